package com.obdania.community.activity.IView;

/**
 * Callbacks for changing the password.
 */
public interface IEditUserPassView extends IBaseView {

    void result(int code, String msg);

    void showProgress();

    void dismissProgress();
}
