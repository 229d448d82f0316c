package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.CommentBean;
import com.obdania.community.mode.beans.FullBean;

import java.util.List;

/**
 * Callbacks for the article page: the article itself, its comments (refresh and load more), and
 * the results of publishing and deleting a comment.
 */
public interface IHomeContentWebView extends IBaseView {

    void setArticleDetail(FullBean fullBean);

    void setResult(int code, String msg);

    void setResultComment(List<CommentBean> commentBeens, int code, String msg);

    void setResultCommentLoadMoreList(List<CommentBean> commentBeanList, int code, String msg);

    void setResultDeleteComment(int code, String msg, int pos);

    void setResultPublishComment(CommentBean commentBean, int code, String msg);

    void showP(String msg);

    void dimessP();
}
