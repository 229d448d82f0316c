package com.obdania.community.activity.IView;

/**
 * Callbacks for paying a shop bill; result carries the payment data on success.
 */
public interface IShopPayPaymentActivityView extends IBaseView {

    void showP(String msg);

    void dimess();

    void showhrTransferPayReceivResult(int code, String msg, String result);
}
