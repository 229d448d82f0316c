package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.AdvertisementBean;
import com.obdania.community.mode.beans.DynamicsBean;

import java.util.List;

/**
 * Callbacks for the neighbourhood feed lists. The refresh comes in two forms: with or without the
 * banner list.
 */
public interface ILifeiCrcleView extends IBaseView {

    //列表 刷新
    void setRefreshData(int code, String msg, List<DynamicsBean> mRefreshDatas);
    //列表 刷新，带广告
    void setRefreshData(int code, String msg, List<AdvertisementBean> advertisementBeanList, List<DynamicsBean> mRefreshDatas);
    //列表 加载更多
    void setLoadmoreData(int code, String msg, List<DynamicsBean> mLoadmoreDatas);
}
