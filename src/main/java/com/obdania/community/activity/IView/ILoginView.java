/*
 * Receives login outcomes: an error message or the logged-in user, plus progress show and hide.
 */
package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.UserBean;

/**
 * Callbacks for the login screen.
 */
public interface ILoginView extends IBaseView {

    void setErooer(String msg);

    void getLoginResult(UserBean userBean);

    void showProgress();

    void dismissProgress();
}
