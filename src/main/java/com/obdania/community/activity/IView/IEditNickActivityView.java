package com.obdania.community.activity.IView;

/**
 * Callbacks for editing the nickname.
 */
public interface IEditNickActivityView extends IBaseView {

    void saveEditNick(int code, String content);

    void showProgress();

    void dismissProgress();
}
