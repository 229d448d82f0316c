/*
 * Implements the forgotten-password model by posting a verification-code request to the
 * UserSendVerify endpoint and relaying the raw response string or the error to the listener.
 */
package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.community.config.ApiConfig;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ForgetPassModeImpl implements IForgetPassMode{
    @Override
    public boolean isCheck(String phone, CallBackListener listener) {
        return false;
    }

    @Override
    public void sendVerify(String mobileZone, String mobile, String cause, final CallBackListener callBackListener) {
        // Params are built from the endpoint alone, and each field is then added with addParameter
        // instead of through a map.
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.UserSendVerify);
        // An empty or null zone falls back to "86"; any other value is sent as given.
        if (TextUtils.isEmpty(mobileZone)){
            params.addParameter("mobileZone","86");
        }else {
            params.addParameter("mobileZone",mobileZone);
        }
        // mobile and cause are added as passed, with no empty check.
        params.addParameter("mobile",mobile);
        params.addParameter("cause",cause);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            // Cancellation reaches neither listener callback.
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {

            }
        });


    }
}
