package com.obdania.community.activity.IView;

/**
 * Callback for reporting a merchant.
 */
public interface IMerchantReportActivityView extends IBaseView {

    void setappTipOffResult(int code, String msg);
}
