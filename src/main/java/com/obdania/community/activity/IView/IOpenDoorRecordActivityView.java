package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.OpenDoorsRecordBean;

import java.util.List;

/**
 * Callbacks for the door opening records list.
 */
public interface IOpenDoorRecordActivityView extends IBaseView {

    //列表 刷新
    void setOpenDoorRefreshDates(List<OpenDoorsRecordBean> list);
    //列表 加载更多
    void setOpenDoorLoadMoreDates(List<OpenDoorsRecordBean> list);

    void showListViewProgress(int resultCode, String msg);
}
