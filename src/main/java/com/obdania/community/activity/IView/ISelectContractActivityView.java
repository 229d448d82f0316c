package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ContractBean;

import java.util.List;

/**
 * Callbacks for the contract picker list.
 */
public interface ISelectContractActivityView extends IBaseView {

    //列表 刷新
    void setRefreshContractListResult(List<ContractBean> contractBeanRefreshList);
    //列表 加载更多
    void setLoadMoreContractResult(List<ContractBean> contractBeanLoadMoreList);

    void setResult(String msg, int code);
}
