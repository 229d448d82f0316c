/*
 * Sends a password change through the same LoginMode.updateUserInfo call used for nickname
 * editing, passing the user bean unchanged. Each branch closes the progress view before calling
 * result, the reverse order from the nickname presenter. The server status and message pass
 * through unchanged, and 0 marks a reply that parsed to null or a failed request.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IEditUserPassView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.LoginMode;
import com.obdania.community.mode.LoginModeImpl;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.config.AppConfig;

public class EditUserPassPresenter extends BasePresenter<IEditUserPassView>{
    private LoginMode loginMode;
    public EditUserPassPresenter(Context context, IEditUserPassView iView) {
        super(context, iView);
        loginMode = new LoginModeImpl();
    }

    @Override
    public void release() {

    }
    public void updataUserPass(UserBean userBean){
        iView.showProgress();
        loginMode.updateUserInfo(userBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // The success and failure branches below run identical code, so any parsed reply
                // reaches the view in the same way.
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean!=null) {
                    if (baseBean.getStatus()==AppConfig.RESULT_SUCCESS) {
                        //成功
                        iView.dismissProgress();
                        iView.result(baseBean.getStatus(), baseBean.getMessage());
                    } else {
                        //不成功
                        iView.dismissProgress();
                        iView.result(baseBean.getStatus(), baseBean.getMessage());
                    }
                }else {
                    //不成功
                    iView.dismissProgress();
                    iView.result(0, "网络异常，请稍后再提交");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dismissProgress();
                // The throwable message may be null, and it is forwarded to the view as it is.
                iView.result(0, throwable.getMessage());
            }
        });
    }
}
