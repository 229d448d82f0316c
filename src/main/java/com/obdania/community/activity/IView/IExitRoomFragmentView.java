package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ExitRoomBean;

/**
 * Callbacks for the check-out page: the room state, the photo upload, and the check-out and
 * its withdrawal, each with its own progress pair.
 */
public interface IExitRoomFragmentView extends IBaseView {

    void showListViewProgress(int resultCode, String msg);

    void setRoomState(ExitRoomBean roomBean);

    void setRoomStateResult(int code, String msg);
    //上传图片，失败时 name 为 null
    void upload(String msg, String name);

    void showP();

    void dismissP();

    void showReturnCheckoutProgressDialog();

    void dismissCheckoutProgressDialog();

    void setReturnCheckoutResult(int code, String msg);
}
