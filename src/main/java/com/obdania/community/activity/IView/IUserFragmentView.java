package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.UserBean;

/**
 * Callbacks for the user page: the profile, a re-login request, unread message counts per message
 * type and the avatar upload.
 */
public interface IUserFragmentView extends IBaseView {

    //userBean 为 null 表示获取失败
    void setUserInfo(int code, UserBean userBean);
    //登录失效，需重新登录
    void setReLogin();
    //messageType 为请求时传入的消息类型
    void setUnreadMessage(int messageType, int count);

    void showHeadProgress();

    void uploadHeadPhoto(int code, String msg, String url);

    void dimessHeadProgress();
}
