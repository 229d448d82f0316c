/*
 * Submits a password reset request built from a mode, account, verification code and new password.
 * It shows the view's progress indicator before the request and hides it on either outcome, then
 * reports success or failure with a message through setResult.
 */
package com.obdania.community.presenter;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.INewPassView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.INewPassMode;
import com.obdania.community.mode.NewPassModeImpl;
import com.socks.library.KLog;
import com.obdania.community.config.AppConfig;

/**
 * Holds only the model, which release clears.
 */
public class NewPassPresenter extends BasePresenter<INewPassView> {
    private INewPassMode newPassMode;

    public NewPassPresenter(Context mContext, INewPassView iView) {
        super(mContext, iView);
        newPassMode = new NewPassModeImpl();
    }

    public void submitNewPass(String mode, String account, String verifyCode, String password) {
        // The progress indicator is shown before the request is sent, so the view must already be
        // laid out.
        iView.setNewpassProgress(View.VISIBLE);

        newPassMode.submitNewPass(mode, account, verifyCode, password, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                // Hidden before parsing, so an exception in parsing leaves it hidden.
                iView.setNewpassProgress(View.GONE);
                KLog.d("devlog", "submitNewPass--->" + o.toString());
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // The server's message is shown in both the success and failure cases.
                        iView.setResult(true, baseBean.getMessage());
                    } else {
                        iView.setResult(false, baseBean.getMessage());
                    }
                } else {
                    // Used when the reply parses to null.
                    iView.setResult(false, "系统故障，重置密码失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // The message is the throwable's own message, which may be null.
                iView.setResult(false, throwable.getMessage());
                iView.setNewpassProgress(View.GONE);
            }
        });
    }


    @Override
    public void release() {
        // After release, a call to submitNewPass throws NullPointerException because the model is
        // gone.
        newPassMode = null;
    }
}
