/*
 * Sends a feedback form to the server. The five fields of a FeedbackBean are copied into a map,
 * turned into request parameters for the AppFeedBack endpoint and posted with xUtils. The response
 * string or the error is passed on to the caller's CallBackListener.
 */
package com.obdania.community.mode;

import com.obdania.baselibrary.bean.FeedbackBean;
import com.obdania.community.config.ApiConfig;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class FeedbackModeImpl implements FeedbackMode {
    @Override
    public void submitFeedback(FeedbackBean bean, final CallBackListener callBackListener) {
        // All five fields are put unconditionally, so null or empty values from the bean still
        // appear as keys. A null bean throws a NullPointerException here before any request is
        // made.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("name", bean.getName());
        hashMap.put("contact", bean.getContact());
        hashMap.put("title", bean.getTitle());
        hashMap.put("description", bean.getDescription());
        hashMap.put("attachment", bean.getAttachment());
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.AppFeedBack, hashMap);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(final String result) {
                KLog.d("dlh", "result-->" + result);
                callBackListener.onSuccess(result);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            // Cancellation is swallowed, with no log line and no listener call.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
