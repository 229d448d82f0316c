package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.AccountBingBean;

import java.util.List;

/**
 * Callbacks for the account binding screen: the list of bound third-party accounts, and the
 * results of binding and unbinding one, each bracketed by a progress show and dismiss.
 */
public interface AccountBindingActivityView extends IBaseView {

    //已绑定的第三方帐号列表
    void setTpAccounts(List<AccountBingBean> accountBingBeans);
    //绑定结果
    void setResultCode(String msg, int resultCode);

    void setAccountBingBean(AccountBingBean accountBingBean);

    void showP(String msg);

    void dimessP();
    //解绑结果，type 为解绑的帐号类型
    void setUnbResultCode(int resultCode, String msg, String type);
}
