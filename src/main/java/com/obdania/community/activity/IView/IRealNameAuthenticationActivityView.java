package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.RealNameAuthenticationBean;

/**
 * Callbacks for real-name authentication: ID photo upload, the review submit and the review
 * status.
 */
public interface IRealNameAuthenticationActivityView extends IBaseView {

    void showP(String msg);

    void dimess();

    void uploadImage(int code, String msg, String accessName);

    void userIdReviewResult(int code, String msg);

    void userGetIdReviewStatusResult(int code, String msg, RealNameAuthenticationBean mRealNameAuthenticationBean);
}
