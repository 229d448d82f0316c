/*
 * Declares the two real-name authentication calls: fetch the user's ID review status, and submit
 * ID details for review.
 */
package com.obdania.community.mode;

import com.obdania.community.mode.beans.RealNameAuthenticationBean;

/**
 * 实名认证
 */

public interface RealNameAuthenticationMode {

     void userGetIdReviewStatus(CallBackListener callBackListener);

     void userIdReview(RealNameAuthenticationBean mRealNameAuthenticationBean, final CallBackListener callBackListener);
}
