package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ContractBean;

/**
 * Callbacks for adding a contract by code.
 */
public interface IInputCodeToContractView extends IBaseView {

    void showP();

    void dimessP();

    void setResult(String msg, int code, ContractBean contractBean);
}
