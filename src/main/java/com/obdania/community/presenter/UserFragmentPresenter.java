/*
 * Feeds the user page: getUserInfo loads the profile, getUnreadMessage reads an unread count for
 * one message type, and uploadHead sends a new avatar image. All three parse the reply into a
 * BaseBean envelope with fastjson and compare its status with AppConfig codes. Failures are folded
 * into neutral values (status 0, a null user, a count of 0 or an empty name), so each branch
 * produces a view callback. The exception is RESULT_CODE_102 in getUserInfo, which calls
 * setReLogin instead.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.activity.IView.IUserFragmentView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.LoginMode;
import com.obdania.community.mode.LoginModeImpl;
import com.obdania.community.mode.beans.UserBean;
import com.socks.library.KLog;
import com.obdania.community.config.AppConfig;

public class UserFragmentPresenter extends BasePresenter<IUserFragmentView> {
    private LoginMode loginMode;

    public UserFragmentPresenter(Context mContext, IUserFragmentView iView) {
        super(mContext, iView);
        loginMode = new LoginModeImpl();
    }

    public void getUserInfo() {
        loginMode.getUserInfo(new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                KLog.d("klog", "--onSuccess---" + object.toString());
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        UserBean userBean = JSON.parseObject(baseBean.getResult(), UserBean.class);
                        iView.setUserInfo(baseBean.getStatus(), userBean);
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        // In this branch the view gets setReLogin and no setUserInfo call.
                        iView.setReLogin();
                    } else {
                        // Other statuses pass the server status with a null user, so the view can
                        // tell them from the status 0 used for a null envelope or a transport
                        // failure.
                        iView.setUserInfo(baseBean.getStatus(), null);
                    }
                } else {
                    iView.setUserInfo(0, null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setUserInfo(0, null);
            }
        });
    }

    /**
     * unread is forwarded to the model as given. The count comes from the envelope's paging total
     * rather than its result, and messageType is echoed back: a type 1 request whose paging total
     * is 5 yields setUnreadMessage(1, 5).
     */
    public void getUnreadMessage(int messageType, int unread) {
        loginMode.getUnreadMessage(messageType, unread, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        PagingBean pagingBean = baseBean.getPaging();
                        iView.setUnreadMessage(messageType, pagingBean.getTotal());
                    } else {
                        iView.setUnreadMessage(messageType, 0);
                    }
                } else {
                    iView.setUnreadMessage(messageType, 0);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setUnreadMessage(messageType, 0);
            }
        });
    }

    /**
     * The head progress is shown before the upload and hidden only after the result has been
     * reported, on both the success and failure paths. The second argument is passed as an empty
     * string.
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
                        // On success the result string is parsed again, and its accessName value
                        // goes to the view with the status and a fixed success text.
                        JSONObject jsonObject = JSON.parseObject(baseBean.getResult());
                        iView.uploadHeadPhoto(baseBean.getStatus(), "上传成功", jsonObject.getString("accessName"));
                    } else {
                        // On a non-success status the view gets the server's status and message
                        // with an empty name.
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
