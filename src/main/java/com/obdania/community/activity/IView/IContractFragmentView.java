package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ContractBean;

/**
 * Callbacks for the contract page: the current contract, contract updates, the renew and update
 * replies and a progress pair.
 */
public interface IContractFragmentView extends IBaseView {

    void setToLogin();

    void setResult(int code, String msg, ContractBean contractBean);

    void setUpdataContractResult(int code, String msg, ContractBean newContractBean, ContractBean oldContractBean);

    void show(String msg);

    void dimess();

    void setUpdateReply();

    void setRenewReply();
}
