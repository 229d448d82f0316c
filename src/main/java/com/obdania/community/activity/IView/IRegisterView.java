package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.UserBean;

/**
 * Callbacks for registering and binding a mobile number: the verification hash and the result.
 */
public interface IRegisterView extends IBaseView {

    void showP();

    void dismissP();

    void setReusltSuccess(UserBean userBean);

    void setReusltFailure(String msg);

    void sendVerify(String hash);

    void sendVerifyFailure(String msg);
}
