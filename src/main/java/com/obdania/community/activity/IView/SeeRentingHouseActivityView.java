/*
 * View contract for a rental-house list: refresh and load-more each deliver a list of
 * SeeRentionBaseHouseBean, separate result-code callbacks report each load, and
 * setCommunityDescription passes five contact and notice strings.
 */
package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.SeeRentionBaseHouseBean;

import java.util.List;

public interface SeeRentingHouseActivityView extends IBaseView {
    //列表 加载更多
    void setLoadMoreDates( List<SeeRentionBaseHouseBean> houseListBeanList);
    //列表 刷新
     void setRefreshDates(List<SeeRentionBaseHouseBean> houseListBeanList);


    void setResultCode(int rid, String timeSteap);
    void setMoreResultCode(int resultCode, String timeSteap);
    void setCommunityDescription(String contactName,String businessName,String businessTel,String businessAdress,String notice);
}
