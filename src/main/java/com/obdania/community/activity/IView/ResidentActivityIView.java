/*
 * View contract for a resident screen: result codes for user and join-code requests, the
 * RedeemCodebean itself, and show and dismiss pairs for join-code and delete progress.
 */
package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.RedeemCodebean;

public interface ResidentActivityIView extends IBaseView {
    //获取加入用户 返回值
    void setResult(int resultCode, String timeSteap);
    //获取加入Code 返回值
    void setJoinCode(RedeemCodebean code);

    void setJoinCodeResult(int resultCode, String timeSteap);

    void showJoinCodeProgress();

    void dimessJoinCodeProgress();

    void showDeleteProgress();

    void dimessDeleteProgress();


}
