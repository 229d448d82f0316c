/*
 * Requests a verification code for a mobile number through IForgetPassMode and hands the hash from
 * the reply to IForgetPassView. Otherwise it reports an error text through setError. There is no
 * progress display around the request, and only sendVerify and setError are called on the view.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IForgetPassView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ForgetPassModeImpl;
import com.obdania.community.mode.IForgetPassMode;
import com.socks.library.KLog;
import com.obdania.community.config.AppConfig;

public class ForgetPassPresenter extends BasePresenter<IForgetPassView>{
    private IForgetPassMode forgetPassMode =new ForgetPassModeImpl();

    public ForgetPassPresenter(Context context, IForgetPassView iView) {
        super(context, iView);
    }

    public void sendVerify(String mobileZone,String mobile,String cause){
        forgetPassMode.sendVerify(mobileZone, mobile, cause, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                KLog.d("dlh","------sendVerify---->"+object.toString());
                BaseBean baseBean= JSON.parseObject(object.toString(),BaseBean.class);
                if (baseBean!=null){
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS){
                        JSONObject jsonObject= JSON.parseObject(baseBean.getResult());
                        // A success reply whose result is missing or has no hash key produces no
                        // view call at all.
                        if (jsonObject!=null&&jsonObject.containsKey("hash")){
                            String hash=jsonObject.getString("hash");
                            iView.sendVerify(hash);
                        }
                    }else {
                        // Any non-success status shows the server's message as it is, which may be
                        // null or empty.
                        iView.setError(baseBean.getMessage());
                    }
                }else {
                    // An unparsable reply and a transport failure both show the same network error
                    // text.
                    iView.setError("网络异常");
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setError("网络异常");

            }
        });
    }

    @Override
    public void release() {

    }
}
