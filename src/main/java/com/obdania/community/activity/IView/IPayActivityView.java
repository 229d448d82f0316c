package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ReceivAccountBean;

import java.util.List;

/**
 * Callbacks for the rent payment screen: the receiving accounts (bank and WeChat/Alipay apart),
 * and the results of the transfer and state change requests.
 */
public interface IPayActivityView extends IBaseView {

    void setRemtAccountDates(List<ReceivAccountBean> receivAccountList);

    void lodingRemtAccountResult(int code, String message);

    void saveAccountResult(int code, String message);

    void changeStateTo3Result(int code, String message);

    void showWechatAliResult(List<ReceivAccountBean> wechatAliResult);

    void showhrTransferPayReceivResult(int code, String result);
}
