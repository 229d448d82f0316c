package com.obdania.community.activity.IView;

/**
 * Callbacks for the access request check: photo upload with its progress, and the submit result.
 */
public interface ICheckAccessRequestView extends IBaseView {

    void uploadImage(int code, String msg, String urlName);

    void showImageProgress(String msg);

    void dimessImageProgress();

    void setCheckAccessRequest(int code, String msg);
}
