/*
 * Saves a phone number, password and verification code through LoginMode.updateUserInfo. A
 * progress indicator is shown before the request and dismissed when either callback runs. The
 * server status and message are passed straight to setSaveUserResult.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IBMPNCompleteActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.LoginMode;
import com.obdania.community.mode.LoginModeImpl;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.config.AppConfig;

public class IBMPNCompletePresenter extends BasePresenter<IBMPNCompleteActivityView> {

    /**
     * Created in the constructor and used only by saveUser.
     */
    private LoginMode iLoginMode;

    public IBMPNCompletePresenter(Context context, IBMPNCompleteActivityView iView) {
        super(context, iView);
        iLoginMode = new LoginModeImpl();
    }

    @Override
    public void release() {
    }


    /**
     * The three arguments are copied into a new UserBean as mobile, verify code and password. The
     * bean is the only payload sent.
     */
    public void saveUser(String phoneNumber, String password, String mNewCode) {
        iView.show();
        UserBean mUserBean = new UserBean();
        mUserBean.setMobile(phoneNumber);
        mUserBean.setVerifyCode(mNewCode);
        mUserBean.setPassword(password);
        iLoginMode.updateUserInfo(mUserBean, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                // Progress is dismissed before the reply is inspected, so it is hidden even when
                // the reply is null.
                iView.dismissProgress();
                // A null reply produces no setSaveUserResult call at all.
                if (o != null) {
                    BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                    // Both branches pass the same status and message, so the view must tell
                    // success from failure by the status value.
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.setSaveUserResult(baseBean.getStatus(),baseBean.getMessage());
                    } else {
                        iView.setSaveUserResult(baseBean.getStatus(),baseBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dismissProgress();
                // A network failure is reported as status 0 with the throwable's message.
                iView.setSaveUserResult(0,throwable.getMessage());
            }
        });
    }
}
