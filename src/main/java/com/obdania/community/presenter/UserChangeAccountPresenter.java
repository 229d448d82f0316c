/*
 * Drives a change of the account's mobile number. sendVerify requests a verification code through
 * IForgetPassMode, saveUser submits the number and code as a profile update through LoginMode, and
 * getUserInfo reloads the profile. Each reply is parsed into a BaseBean envelope, and its status
 * picks the view callback. The hash from sendVerify is only handed to the view, because saveUser
 * sends just the mobile and the code.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IUserChangeAccountIView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ForgetPassModeImpl;
import com.obdania.community.mode.IForgetPassMode;
import com.obdania.community.mode.LoginMode;
import com.obdania.community.mode.LoginModeImpl;
import com.obdania.community.mode.beans.UserBean;
import com.socks.library.KLog;
import com.obdania.community.config.AppConfig;

public class UserChangeAccountPresenter extends BasePresenter<IUserChangeAccountIView> {

    /**
     * Used only by sendVerify, while account reads and writes go through iLoginMode.
     */
    private IForgetPassMode forgetPassMode;
    private LoginMode iLoginMode;

    public UserChangeAccountPresenter(Context mActivity, IUserChangeAccountIView iView) {
        super(mActivity, iView);
        forgetPassMode = new ForgetPassModeImpl();
        iLoginMode = new LoginModeImpl();
    }

    /**
     * mobileZone, mobile and cause are forwarded unchanged, and no progress indicator is shown for
     * this request.
     */
    public void sendVerify(String mobileZone, String mobile, String cause) {

        forgetPassMode.sendVerify(mobileZone, mobile, cause, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                KLog.d("klog", "------sendVerify---->" + object.toString());
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // The result is a nested JSON string, and the view is called only when it
                        // parses to an object holding a hash key; a success without one produces
                        // no callback.
                        JSONObject jsonObject = JSON.parseObject(baseBean.getResult());
                        if (jsonObject != null) {
                            if (jsonObject.containsKey("hash")) {
                                String hash = jsonObject.getString("hash");
                                iView.sendVerify(hash);
                            }
                        }
                    } else {
                        // A non-success status passes the server message straight to setError,
                        // with no check for a blank text.
                        iView.setError(baseBean.getMessage());
                    }
                } else {
                    iView.setError("网络异常");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setError("网络异常");
            }
        });
    }

    /**
     * Builds a UserBean with only the mobile and verification code set. show() runs before the
     * request, and dismissProgress runs first in both callbacks.
     */
    public void saveUser(String phone, String code) {
        iView.show();
        UserBean userBean = new UserBean();
        userBean.setMobile(phone);
        userBean.setVerifyCode(code);
        iLoginMode.updateUserInfo(userBean, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                iView.dismissProgress();
                // A null reply closes the progress but reports nothing. Both status branches make
                // the same call, so the view decides success by reading the status.
                if (o != null) {
                    BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.setSaveUserResult(baseBean.getStatus(), baseBean.getMessage());
                    } else {
                        iView.setSaveUserResult(baseBean.getStatus(), baseBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dismissProgress();
                iView.setSaveUserResult(0, throwable.getMessage());
            }
        });
    }

    /**
     * Only a success status reaches showUserBean. Any other status from a parsed envelope is
     * dropped with no callback, while a null envelope or a transport failure goes to setError.
     */
    public void getUserInfo() {
        iLoginMode.getUserInfo(new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                KLog.d("klog", "--onSuccess---" + object.toString());
                BaseBean baseBean = JSON.parseObject(object.toString(),BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        UserBean userBean = JSON.parseObject(baseBean.getResult(), UserBean.class);
                        iView.showUserBean(baseBean.getStatus(), baseBean.getMessage(), userBean);
                    }
                } else {
                    iView.setError("网络异常");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setError(throwable.getMessage());
            }
        });
    }

    @Override
    public void release() {

    }
}
