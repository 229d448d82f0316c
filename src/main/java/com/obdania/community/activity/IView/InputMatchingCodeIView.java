package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ContractBean;

/**
 * Callbacks for finding a lease by its matching code.
 */
public interface InputMatchingCodeIView extends IBaseView {

    void showDialog();

    void dimessDialog();

    void setResult(String msg, int code, ContractBean contractBean);
}
