package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.BillManageBean;

import java.util.List;

/**
 * Callbacks for the bill list. The list mode result code comes through showListViewProgress.
 */
public interface IBillManageView extends IBaseView {

    //列表 刷新
    void setRefreshDates(List<BillManageBean> recordBeanList);
    //列表 加载更多
    void setLoadMoreDates(List<BillManageBean> recordBeanList);

    void showListViewProgress(int code, String msg);
}
