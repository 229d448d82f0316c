package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.UserBean;

/**
 * Callbacks for changing the account's mobile number: the verification hash, the save result and
 * the current user.
 */
public interface IUserChangeAccountIView extends IBaseView {

    void sendVerify(String hash);

    void setError(String msg);

    void setSaveUserResult(int code, String msg);

    void show();

    void dismissProgress();

    void showUserBean(int code, String msg, UserBean userBean);
}
