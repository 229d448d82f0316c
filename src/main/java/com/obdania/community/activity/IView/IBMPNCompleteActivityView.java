package com.obdania.community.activity.IView;

/**
 * Callbacks for completing the bound mobile number: the save result and its progress.
 */
public interface IBMPNCompleteActivityView extends IBaseView {

    void setSaveUserResult(int code, String msg);

    void show();

    void dismissProgress();
}
