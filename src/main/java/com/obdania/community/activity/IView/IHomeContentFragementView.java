package com.obdania.community.activity.IView;

/**
 * Callback for liking an item on the home content page; pos is the row that was liked.
 */
public interface IHomeContentFragementView extends IBaseView {

    void setLikeResult(int code, String msg, int like, int pos);
}
