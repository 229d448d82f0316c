/*
 * Saves edits to the user's profile and uploads a new avatar, both through LoginMode, and turns
 * each JSON reply into a status and message for the view. updateUserInfo does not open a progress
 * indicator, but it closes one after any parsed reply. uploadHead shows its own head progress and
 * hides it on both outcomes.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IUserInfoView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.LoginMode;
import com.obdania.community.mode.LoginModeImpl;
import com.obdania.community.mode.beans.UserBean;
import com.socks.library.KLog;
import com.obdania.community.config.AppConfig;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> {
    private LoginMode loginMode;

    public UserInfoPresenter(Context mContext, IUserInfoView iView) {
        super(mContext, iView);
        loginMode = new LoginModeImpl();
    }

    /**
     * The caller's bean goes to the model unchanged. Both status branches call result identically,
     * so the view compares the status to decide success.
     */
    public void updateUserInfo(UserBean userBean) {
        loginMode.updateUserInfo(userBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.result(baseBean.getStatus(), baseBean.getMessage());
                    } else {
                        iView.result(baseBean.getStatus(), baseBean.getMessage());
                    }
                } else {
                    // A null envelope is reported as status 0 with a fixed retry text.
                    iView.result(0, "网络异常，请稍后再提交");
                }
                iView.dismissProgress();

            }

            @Override
            public void onFailure(Throwable throwable) {
                // The throwable's message is passed through as is, and it may be null.
                iView.result(0, throwable.getMessage());
            }
        });
    }


    /**
     * Uploads filePath with an empty second argument, wrapped in showHeadProgress and
     * dimessHeadProgress.
     */
    public void uploadHead(String filePath) {
        iView.showHeadProgress();
        loginMode.uploadHead(filePath, "", new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                KLog.d("klog", "----uploadHead---onSuccess---" + object.toString());
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // The result is a nested JSON string whose accessName value goes to the
                        // view with a fixed success text; any other status sends an empty name.
                        JSONObject jsonObject = JSON.parseObject(baseBean.getResult());
                        iView.uploadHeadPhoto(baseBean.getStatus(), "上传成功", jsonObject.getString("accessName"));
                    } else {
                        iView.uploadHeadPhoto(baseBean.getStatus(), baseBean.getMessage(), "");
                    }
                } else {
                    iView.uploadHeadPhoto(0, "上传失败", "");
                }
                iView.dimessHeadProgress();
            }

            @Override
            public void onFailure(Throwable throwable) {
                KLog.d("klog", "----uploadHead--onFailure---" + throwable.getMessage());
                iView.uploadHeadPhoto(0, "上传失败", "");
                iView.dimessHeadProgress();
            }
        });
    }

    @Override
    public void release() {

    }
}
