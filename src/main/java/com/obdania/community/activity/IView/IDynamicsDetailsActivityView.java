package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.CommentBean;
import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.mode.beans.UserBean;

import java.util.List;

/**
 * Callbacks for one neighbourhood post: its details with the users who liked it, its comments,
 * and the results of publishing and deleting a comment.
 */
public interface IDynamicsDetailsActivityView extends IBaseView {

    void setDetailDynamics(int code, String msg, DynamicsBean dyBean, List<UserBean> userBeanList);

    void setResultComment(List<CommentBean> commentBeanList, int code, String msg);

    void setResultDeleteComment(int code, String msg, int pos);

    void setResultPublishComment(CommentBean commentBean, int code, String msg);

    void showP(String msg);

    void dimessP();
}
