package com.obdania.community.activity.IView;

/**
 * Callbacks for the feedback screen: image upload and feedback submit share one progress pair.
 */
public interface IFeedBackView extends IBaseView {

    void submitFeedbackResult(String msg, int code);

    void showP(String msg);

    void dimess();

    void uploadFileResult(String msg, int code, String name);
}
