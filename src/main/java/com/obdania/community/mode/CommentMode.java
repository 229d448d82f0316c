/*
 * Declares the comment operations: publishing, listing a first page, listing further pages and
 * deleting. Each takes a CommentBean and reports back through a CallBackListener.
 */
package com.obdania.community.mode;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.mode.beans.CommentBean;

/**
 * 评论模块
 */
public interface CommentMode {

    void commentPublish(CommentBean commentBean, CallBackListener callBackListener);

    void getCommentList(CommentBean commentBean, CallBackListener callBackListener);

    void getCommentLoadMoreList(CommentBean commentBean,PagingBean pagingBean, CallBackListener callBackListener);
    void commentDelete(CommentBean commentBean, CallBackListener callBackListener);

}
