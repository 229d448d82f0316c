/*
 * Receives a part-time job search's code and message together with the matching jobs as a list.
 */
package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.PartTimeDetailsBean;

import java.util.List;

/**
 * Callback for the part-time job search.
 */
public interface IPartTimeSearchActivityView extends IBaseView {

    void setPartTimeSearchResult(int code, String msg, List<PartTimeDetailsBean> partTimeDetailsBean);
}
