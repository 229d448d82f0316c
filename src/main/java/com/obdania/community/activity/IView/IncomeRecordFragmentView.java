package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.MyWalletRecordBean;

import java.util.List;

/**
 * Callbacks for the wallet income and expenditure record lists.
 */
public interface IncomeRecordFragmentView extends IBaseView {

    //列表 刷新
    void setRefresh(int code, String msg, List<MyWalletRecordBean> recordBeanList);
    //列表 加载更多
    void setLoadMore(int code, String msg, List<MyWalletRecordBean> recordBeanList);
}
