/*
 * Sends account-password and third-party login requests through a LoginMode and reports the
 * outcome to ILoginView. Each request shows the progress indicator first, and every success and
 * failure branch dismisses it. On success the BaseBean result is parsed into a UserBean for
 * getLoginResult; other statuses pass the server message to setErooer.
 */
package com.obdania.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.CommunityApplication;
import com.obdania.community.activity.IView.ILoginView;
import com.obdania.community.db.UserBeanDao;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.LoginMode;
import com.obdania.community.mode.LoginModeImpl;
import com.obdania.community.mode.beans.UserBean;
import com.socks.library.KLog;

import java.net.SocketTimeoutException;
import com.obdania.community.config.AppConfig;

public class LoginPresenter extends BasePresenter<ILoginView> {
    private LoginMode iLoginMode;

    public LoginPresenter(Context context, ILoginView iView) {
        super(context, iView);
        iLoginMode = new LoginModeImpl();
    }

    public void login(String username, String pass) {
        iView.showProgress();
            // A different account is logging in: clear the stored users
            if (CommunityApplication.getInstance() != null && CommunityApplication.getInstance().getmUserBean() != null && (!TextUtils.isEmpty(CommunityApplication.getInstance().getmUserBean().getAccount())) && !CommunityApplication.getInstance().getmUserBean().getAccount().equals(username)) {
                UserBeanDao.getInstance().deleteAllUsers();
            }
            iLoginMode.login(username, pass, new CallBackListener() {
                @Override
                public void onSuccess(Object o) {
                    KLog.d("dlh", o.toString());
                    BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            UserBean userBean = JSON.parseObject(baseBean.getResult(), UserBean.class);
                            iView.getLoginResult(userBean);
                        } else {
                            iView.setErooer(baseBean.getMessage());
                        }
                    } else {
                        // A reply that parses to a null bean is reported with the same fixed
                        // message as a socket timeout.
                        iView.setErooer("网络请求超时，请稍后重试");
                    }
                    iView.dismissProgress();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    KLog.d("dlh", throwable.getMessage());
                    // SocketTimeoutException gets its own message; any other throwable gets the
                    // general failure message.
                    if (throwable instanceof SocketTimeoutException) {
                        iView.setErooer("网络请求超时，请稍后重试");
                    } else {
                        iView.setErooer("网络请求失败，请稍后重试");
                    }
                    iView.dismissProgress();

                }
            });
    }

    public void thirdPartyLogin(String accountType, String accessToken, String openid, String mobile, String verifyCode) {
        iView.showProgress();
        // accountType, accessToken, openid, mobile and verifyCode are forwarded unchanged; results
        // are handled the same way as in login.
        iLoginMode.thirdPartyLogin(accountType, accessToken, openid, mobile, verifyCode, "", new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                KLog.d("dlh", o.toString());
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        UserBean userBean = JSON.parseObject(baseBean.getResult(), UserBean.class);
                        iView.getLoginResult(userBean);
                    } else {
                        iView.setErooer(baseBean.getMessage());
                    }
                } else {
                    // A null bean here is reported with a different fixed message from the one
                    // login uses.
                    iView.setErooer("网络异常");
                }
                iView.dismissProgress();
            }

            @Override
            public void onFailure(Throwable throwable) {
                KLog.d("dlh", throwable.getMessage());
                if (throwable instanceof SocketTimeoutException) {
                    iView.setErooer("网络请求超时，请稍后重试");
                } else {
                    iView.setErooer("网络请求失败，请稍后重试");
                }
                iView.dismissProgress();
            }
        });
    }

    @Override
    public void release() {
        // Drops the model reference, so login and thirdPartyLogin must not be called after
        // release.
        iLoginMode = null;
    }
}
