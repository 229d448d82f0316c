/*
 * Receives the code, message and details bean of one part-time job request in a single call.
 */
package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.PartTimeDetailsBean;

/**
 * Callback for one part-time job.
 */
public interface IPartTimeDetailsActivityView extends IBaseView {

    void setPartTimeDetails(int code, String message, PartTimeDetailsBean partTimeDetailsBean);
}
