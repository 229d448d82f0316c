package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.MyFavoritesBean;

import java.util.List;

/**
 * Callbacks for the favourites list; the data and the result codes of refresh and load more come
 * separately.
 */
public interface IMyFavoritesActivityView extends IBaseView {

    //列表 刷新
    void setRefreshDates(List<MyFavoritesBean> myFavoritesBeanList);
    //列表 加载更多
    void setLoadMoreDates(List<MyFavoritesBean> myFavoritesBeanList);

    void setRefreshResult(int code, String msg);

    void setLoadMoreResult(int code, String msg);
}
