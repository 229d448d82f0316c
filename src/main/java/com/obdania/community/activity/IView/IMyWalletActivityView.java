/*
 * Receives the wallet balance request's code, message and balance bean in one call.
 */
package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.MyWalletBean;

/**
 * Callback for the wallet balance.
 */
public interface IMyWalletActivityView extends IBaseView {

    void setCurrentBalance(int code, String msg, MyWalletBean myWalletBean);
}
