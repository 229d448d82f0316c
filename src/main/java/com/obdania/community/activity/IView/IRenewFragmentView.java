package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ContractBean;

/**
 * Callbacks for the renew page: the contract's renew state and the results of applying for and
 * confirming a renewal.
 */
public interface IRenewFragmentView extends IBaseView {

    void showListViewProgress(int resultCode, String msg);

    void setRenewState(ContractBean contractBean);

    void setToLogin();

    void setApplycontResult(ContractBean contractBean);

    void setbConfirmContract(String msg);

    void showResultMsg(String msg);

    void showP();

    void dimessP();
}
