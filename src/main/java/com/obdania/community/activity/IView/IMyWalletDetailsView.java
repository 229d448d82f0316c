/*
 * Receives one wallet record request's code and message together with the record itself.
 */
package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.MyWalletRecordBean;

/**
 * Callback for one wallet record.
 */
public interface IMyWalletDetailsView extends IBaseView {

    void setMyWalletDetailsResult(int code, String msg, MyWalletRecordBean mMyWalletDetails);
}
