/*
 * Receives the real-name review status request's code, message and status bean together in one
 * callback.
 */
package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.RealNameAuthenticationBean;

/**
 * Callback for the real-name review status.
 */
public interface IRealNameAuthenticationResultActivityView extends IBaseView {

    void userGetIdReviewStatusResult(int code, String msg, RealNameAuthenticationBean mRealNameAuthenticationBean);
}
