package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ReceivAccountBean;

/**
 * Callbacks for withdrawing from the wallet: the bound receiving account, the verification hash,
 * the withdraw result and binding or deleting the account.
 */
public interface IWalletWithDrawActivityView extends IBaseView {

    void setMyWalletWxStateStep(int code, String msg, int Groupid, ReceivAccountBean receivAccountBean);

    void sendVerify(String msg, int code, String mHash);

    void setWalletWithdraw(int code, String msg);

    void showP(String msg);

    void dimess();

    void saveAccountResult(int code, String msg);

    void setBindAccount(String msg, int code, ReceivAccountBean receivAccount);
}
