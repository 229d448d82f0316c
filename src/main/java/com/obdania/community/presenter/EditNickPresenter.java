/*
 * Saves edited user data through LoginMode.updateUserInfo and reports the outcome through
 * saveEditNick. A progress view opens before the request and closes after the result is reported,
 * on both success and failure paths. The server status and message are forwarded as they are.
 * Status 0 is used when the reply parses to null or the request fails.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IEditNickActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.LoginMode;
import com.obdania.community.mode.LoginModeImpl;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.config.AppConfig;

public class EditNickPresenter extends BasePresenter<IEditNickActivityView> {
    private LoginMode loginMode;
    public EditNickPresenter(Context context, IEditNickActivityView iView) {
        super(context, iView);
        loginMode = new LoginModeImpl();
    }

    @Override
    public void release() {

    }
    public void updateUserInfo(UserBean userBean){
        iView.showProgress();
        loginMode.updateUserInfo(userBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean mBaseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (mBaseBean!=null) {
                    // Both branches make the same call; the status check only separates them and
                    // changes nothing.
                    if (mBaseBean.getStatus()==AppConfig.RESULT_SUCCESS) {
                        //成功
                        iView.saveEditNick(mBaseBean.getStatus(), mBaseBean.getMessage());
                    } else {
                        //不成功
                        iView.saveEditNick(mBaseBean.getStatus(), mBaseBean.getMessage());
                    }
                }else {
                    //不成功
                    iView.saveEditNick(0, "网络异常，请稍后再提交");
                }
                // Placed after the whole status check so that every parsed reply closes the
                // progress view once its result has been delivered.
                iView.dismissProgress();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure the throwable's own message reaches the view in place of a fixed
                // text.
                iView.saveEditNick(0, throwable.getMessage());
                iView.dismissProgress();
            }
        });
    }
}
