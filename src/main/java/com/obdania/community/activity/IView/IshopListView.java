package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ShopBean;

import java.util.List;

/**
 * Callbacks for the shop list; the refresh result code comes separately from the data.
 */
public interface IshopListView extends IBaseView {

    //列表 刷新
    void setOnRefreshDatas(List<ShopBean> shopBeanList);

    void setOnRefreshResult(int code, String msg);
    //列表 加载更多
    void setOnLoadMoreDates(List<ShopBean> shopBeanList);
}
