/*
 * Renew list screens implement this to receive a refresh's state code, message and contract list.
 */
package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ContractBean;

import java.util.List;

/**
 * Callback for the renew list.
 */
public interface IRenewListFragmentView extends IBaseView {

    void setRefreshData(int state, String msg, List<ContractBean> contractBeanList);
}
