/*
 * Posts an app log event to ApiConfig.AppLogEvent with an xUtils POST. Both public overloads build
 * a listener that parses a successful body as BaseBean and logs it, or logs a failure message.
 * They then hand that listener to the private method, which builds the request map and sends it.
 * The two-argument overload passes a duration of 0, so it never sends a duration field.
 */
package com.obdania.community.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.BaseRequestParams;
import com.obdania.community.mode.CallBackListener;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AppLogEventUtil {
    public static void postAppLogEvent(String error, String Target, long duration) {
        appLogEvent(error, Target, duration, new CallBackListener() {
            @Override
            public void onSuccess(Object data) {
                // data is the raw response string handed on by appLogEvent's onSuccess, so
                // toString gives that body back unchanged.
                BaseBean baseBean = JSON.parseObject(data.toString(), BaseBean.class);
                KLog.d("applog", "applog--->" + JSON.toJSONString(baseBean));
            }

            @Override
            public void onFailure(Throwable throwable) {
                KLog.d("applog", "applog--->" + throwable.getMessage());
            }
        });
    }

    public static void postAppLogEvent(String error, String Target) {
        appLogEvent(error, Target, 0, new CallBackListener() {
            @Override
            public void onSuccess(Object data) {
                BaseBean baseBean = JSON.parseObject(data.toString(), BaseBean.class);
                KLog.d("applog", "applog--->" + JSON.toJSONString(baseBean));
            }

            @Override
            public void onFailure(Throwable throwable) {
                KLog.d("applog", "applog--->" + throwable.getMessage());
            }
        });
    }

    private static void appLogEvent(String error, String Target, long duration, final CallBackListener callBackListener) {

        // A field goes into the map only when it has a value. Null or empty strings and durations
        // of 0 or less are left out, so the server only receives keys that are present.
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(error)) {
            map.put("event", error);
        }
        if (!TextUtils.isEmpty(Target)) {
            map.put("target", Target);
        }
        if (duration > 0) {
            // The duration is divided by 1000 with integer division. For example, 2500 is sent as
            // 2, and any value from 1 to 999 is sent as 0.
            map.put("duration", duration / 1000);
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.AppLogEvent, map);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "result--->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            // Cancellation and finish are left empty, so a cancelled request reaches neither
            // listener method.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }
}
