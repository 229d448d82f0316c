package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.UserBean;

import java.util.List;

/**
 * Callbacks for the list of users who liked a post.
 */
public interface IPointPraiseListView extends IBaseView {

    //列表 刷新
    void setRefreshLikedUserListDynamics(int code, String msg, List<UserBean> userBeanList);
    //列表 加载更多
    void setLoadmoreLikedUserListDynamics(int code, String msg, List<UserBean> userBeanList);
}
