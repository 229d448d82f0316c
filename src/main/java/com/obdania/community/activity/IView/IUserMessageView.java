package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.UserMessageBean;

import java.util.List;

/**
 * Callbacks for the message list: refresh and load more, their empty cases, and deleting or
 * marking messages as read.
 */
public interface IUserMessageView extends IBaseView {

    //列表 刷新
    void setRefreshDates(List<UserMessageBean> list);
    //列表 加载更多
    void setLoadMoreDates(List<UserMessageBean> list);

    void setNotRefreshDates(String msg);

    void setNotLoadMoreDates(String msg);

    void setError(int code, String msg);

    void setDeleteMessages();

    void setReadMessages();

    void showProgress(String msg);

    void dismissProgress();
}
