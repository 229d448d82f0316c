package com.obdania.community.activity.IView;

/**
 * Callbacks for the profile screen: the avatar upload and the result of saving the profile.
 */
public interface IUserInfoView extends IBaseView {

    void uploadHeadPhoto(int code, String msg, String url);

    void showHeadProgress();

    void dimessHeadProgress();

    void result(int result, String msg);

    void showProgress();

    void dismissProgress();
}
