package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.CommentBean;

import java.util.List;

/**
 * Callbacks for a shop's reviews: the list (refresh and load more), and the results of publishing
 * and deleting a review.
 */
public interface IShopsReviewCommtentActivityView extends IBaseView {

    void setResultComment(List<CommentBean> commentBeanList, int code, String msg);

    void setResultCommentLoadMoreList(List<CommentBean> commentBeanList, int code, String msg);

    void setResultDeleteComment(int code, String msg, int pos);

    void setResultPublishComment(CommentBean commentBean, int code, String msg);

    void showP(String msg);

    void dimessP();
}
