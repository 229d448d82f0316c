package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.DynamicsBean;

/**
 * Callback for publishing a post to the neighbourhood feed.
 */
public interface IPublishingDynamicsActivityView extends IBaseView {

    void setPublishingResult(int code, String msg, DynamicsBean mDynamicsBean);
}
