/*
 * Backs a registration screen with two calls. register submits mobile, password and code through
 * LoginModeImpl. sendVerify asks ForgetPassModeImpl for a verification code and returns the hash
 * from the reply. register brackets its request with showP and dismissP and reports a UserBean or
 * the server message, while sendVerify reports the hash or a failure text without a dialog.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IRegisterView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ForgetPassModeImpl;
import com.obdania.community.mode.IForgetPassMode;
import com.obdania.community.mode.LoginMode;
import com.obdania.community.mode.LoginModeImpl;
import com.obdania.community.mode.beans.UserBean;
import com.socks.library.KLog;
import com.obdania.community.config.AppConfig;

/**
 * 注册页面的Presenter
 */

public class RegisterPresenter extends BasePresenter<IRegisterView> {
    public RegisterPresenter(Context context, IRegisterView iRegisterView) {
        super(context, iRegisterView);
    }
    /**
     * Both modes are created by field initializers when the presenter is built, so they exist
     * before any method can be called.
     */
    private LoginMode loginMode =new LoginModeImpl();
    private IForgetPassMode forgetPassMode =new ForgetPassModeImpl();

    public void register(String mobile, String password, String code) {
        iView.showP();
        loginMode.register(mobile, password, code, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                BaseBean baseBean=JSON.parseObject(result.toString(),BaseBean.class);
                if(null!=baseBean) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        UserBean userBean = JSON.parseObject(baseBean.getResult(), UserBean.class);
                        // Both branches pass userBean itself, so the view's success callback must
                        // accept null.
                        if (null != userBean) iView.setReusltSuccess(userBean);
                         else   iView.setReusltSuccess(null);
                    }else {
                        iView.setReusltFailure( baseBean.getMessage());
                    }
                }
                // Runs for every parsed reply. A reply that parses to null produces no success or
                // failure callback, only this dismissal, and transport failures likewise only
                // dismiss.
                iView.dismissP();
            }
            @Override
            public void onFailure(Throwable t) {
                iView.dismissP();
            }
        });
    }
    public void sendVerify(String countryCode, String phoneNumber, String cause) {
        forgetPassMode.sendVerify(countryCode, phoneNumber,cause, new CallBackListener() {
            @Override
            public void onSuccess(Object response) {
                // Logs the raw response text before parsing.
                KLog.d("dlh", "------sendVerify---->" + response.toString());
                BaseBean baseBean=JSON.parseObject(response.toString(),BaseBean.class);
                if(null!=baseBean){
                    if(baseBean.getStatus()==AppConfig.RESULT_SUCCESS){
                        JSONObject mJsonObject=JSON.parseObject(baseBean.getResult());
                        // If the success result parses to null or lacks a hash key, neither view
                        // callback is made.
                        if(null!=mJsonObject&&mJsonObject.containsKey("hash")){
                            String hash=mJsonObject.getString("hash");
                            iView.sendVerify(hash);
                        }
                    }else{
                        iView.sendVerifyFailure( baseBean.getMessage());
                    }
                }else{
                    iView.sendVerifyFailure( "网络异常");
                }
            }
            @Override
            public void onFailure(Throwable t) {
                iView.sendVerifyFailure( "网络异常");
            }
        });
    }

    @Override
    public void release() {

    }
}
