package com.obdania.community.activity.IView;

/**
 * Callbacks for submitting a repair request.
 */
public interface IRepairActivityView extends IBaseView {

    void show();

    void dismiss();

    void setSubmitResult(String msg, int status);
}
