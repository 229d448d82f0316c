/*
 * Posts the channel "ANDROID_USER" and the build number to the update-check and app-config
 * endpoints and turns the replies into beans. Each reply is first parsed as a BaseBean envelope.
 * Only when its status equals AppConfig.RESULT_SUCCESS is its result string parsed a second time,
 * into CheckUpdateBean or AppConfigBean, and passed to onSuccess. Otherwise onFailure receives the
 * string "失败". Because the listener is a raw CallBackListener2, onFailure gets either that string
 * or a network Throwable, so callers must check its type.
 */
package com.obdania.community.mode;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.AppConfigBean;
import com.obdania.community.mode.beans.CheckUpdateBean;
import com.obdania.community.mode.beans.LocationGeoBean;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;
import com.obdania.community.config.AppConfig;

public class CheckUpdateModeImpl {

    public void checkUpdate(int buildVersionInt, final CallBackListener2 callBackListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("channel", "ANDROID_USER");
        hashMap.put("buildVersion", buildVersionInt);

        KLog.d("params", "-->"+JSON.toJSONString(hashMap));
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.checkUpdate, hashMap);

        x.http().post(params, new Callback. CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("checkUpdate", "-->"+result);
                // No try surrounds this parsing, so a malformed reply throws out of onSuccess
                // instead of being reported to the listener as "失败".
                BaseBean baseBean=JSON.parseObject(result, BaseBean.class);
                if (baseBean.getStatus()==AppConfig.RESULT_SUCCESS) {
                    // The envelope's result holds the payload as JSON text, which is why it is
                    // parsed again into the target bean.
                    CheckUpdateBean checkUpdateBean= JSON.parseObject(baseBean.getResult(), CheckUpdateBean.class);
                    callBackListener.onSuccess(checkUpdateBean);
                } else {
                    callBackListener.onFailure("失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors pass the Throwable itself into a callback whose other failure
                // path passes a String.
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }


    public void getConfig(int buildVersionInt, LocationGeoBean locationGeoBean, final CallBackListener2 callBackListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("channel", "ANDROID_USER");
        hashMap.put("buildVersion", buildVersionInt);
        // The location bean is serialized as a nested "geo" object beside the channel and build
        // number.
        hashMap.put("geo", locationGeoBean);

        KLog.d("params", "-->"+JSON.toJSONString(hashMap));
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.AppGetConfig, hashMap);
        x.http().post(params, new Callback. CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("checkUpdate", "-->"+result);
                // The catch covers parsing and the listener call alike. If the listener's own
                // onSuccess throws, onFailure("失败") follows after onSuccess has already run.
                try {
                    BaseBean baseBean=JSON.parseObject(result, BaseBean.class);
                    if (baseBean.getStatus()==AppConfig.RESULT_SUCCESS) {
                        AppConfigBean appConfigBean= JSON.parseObject(baseBean.getResult(), AppConfigBean.class);
                        callBackListener.onSuccess(appConfigBean);
                    } else {
                        callBackListener.onFailure("失败");
                    }
                } catch (Exception e) {
                    callBackListener.onFailure("失败");
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
