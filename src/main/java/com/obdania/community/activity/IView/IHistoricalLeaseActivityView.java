package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ContractBean;

import java.util.List;

/**
 * Callbacks for the historical lease list. A null list means the request failed.
 */
public interface IHistoricalLeaseActivityView extends IBaseView {

    //列表 刷新
    void setRefreshDates(List<ContractBean> contractBeens);
    //列表 加载更多
    void setLoadMore(List<ContractBean> contractBeens);
}
