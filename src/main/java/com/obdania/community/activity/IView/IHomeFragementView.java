/*
 * Receives the home article list and, separately, a result code and message.
 */
package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ArticleBean;

import java.util.List;

/**
 * Callbacks for the home article list.
 */
public interface IHomeFragementView extends IBaseView {

    void setArticleBeanList(List<ArticleBean> articleBeanList);

    void setResult(int code, String msg);
}
