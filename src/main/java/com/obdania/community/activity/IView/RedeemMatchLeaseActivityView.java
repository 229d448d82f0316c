/*
 * View contract that receives a result code, a time string and a ContractBean, plus two display
 * callbacks.
 */
package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ContractBean;

public interface RedeemMatchLeaseActivityView extends IBaseView {

    void setResult(int resultCode, String timeSteap, ContractBean contractBean);

    void dimess();

    void showP( String message);
}
