/*
 * Builds xUtils RequestParams for the app's HTTP API and offers one posting helper. Every builder
 * sets UTF-8 and a 5-second connect timeout. Each also adds a User-Agent made of the device agent
 * followed by " ddcom/" and the app version. When the application holds a non-empty token, it adds
 * an "Authorization: Bearer <token>" header as well. The map and object overloads also serialize
 * their argument to a JSON body with fastjson, and post joins the map builder to a callback that
 * forwards to a CallBackListener.
 */
package com.obdania.community.mode;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.httpUtils.UserAgentInterceptor;
import com.obdania.community.CommunityApplication;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BaseRequestParams {
    /**
     * Sets no body, for calls whose endpoint needs no JSON payload.
     */
    public static RequestParams getHttpRequestParams(String uri) {
        RequestParams params = new RequestParams(uri);
        params.setCharset("utf-8");
        //设置连接超时时间
        params.setConnectTimeout(5 * 1000);
        //设置请求头
        if (!TextUtils.isEmpty(CommunityApplication.getInstance().getToke())) {
            params.addHeader("Authorization", "Bearer "+CommunityApplication.getInstance().getToke());
        }
        // The result has the form "<device agent> ddcom/<AppVersion>", so the server can tell
        // which app build sent the request.
        params.addHeader("User-Agent", UserAgentInterceptor.getUserAgent(CommunityApplication.getInstance()) +" ddcom/" +CommunityApplication.AppVersion);

        KLog.d("dlh","setBodyContent------"+params.getBodyContent());
        // Only "***" or "" is logged, so the token itself never reaches the log.
        KLog.d("dlh","toke------"+(TextUtils.isEmpty(CommunityApplication.getInstance().getToke()) ? "" : "***"));
        return params;
    }

    public static RequestParams getHttpRequestParams(String uri, HashMap<String, Object> map){
        RequestParams params = new RequestParams(uri);
        params.setCharset("utf-8");
        //设置连接超时时间
        params.setConnectTimeout(5 * 1000);

        // Nested beans in the map become nested JSON objects; for example, a map holding billId 5
        // becomes {"billId":5}.
        params.setBodyContent(JSON.toJSONString(map));
        KLog.d("params", "-->"+JSON.toJSONString(map));

        //设置请求头
        if (!TextUtils.isEmpty(CommunityApplication.getInstance().getToke())) {
            params.addHeader("Authorization", "Bearer "+CommunityApplication.getInstance().getToke());
        }
        params.addHeader("User-Agent", UserAgentInterceptor.getUserAgent(CommunityApplication.getInstance()) +" ddcom/" +CommunityApplication.AppVersion);

        KLog.d("dlh","setBodyContent------"+params.getBodyContent());
        KLog.d("dlh","toke------"+(TextUtils.isEmpty(CommunityApplication.getInstance().getToke()) ? "" : "***"));
        return params;
    }

    /**
     * Same as the map overload, but it serializes any bean; a HashMap whose static type is HashMap
     * binds to the map overload instead, with the same JSON result.
     */
    public static RequestParams getHttpRequestParams(String uri, Object object){
        RequestParams params = new RequestParams(uri);
        params.setCharset("utf-8");
        //设置连接超时时间
        params.setConnectTimeout(5 * 1000);

        params.setBodyContent(JSON.toJSONString(object));
        KLog.d("params", "-->"+JSON.toJSONString(object));

        //设置请求头
        if (!TextUtils.isEmpty(CommunityApplication.getInstance().getToke())) {
            params.addHeader("Authorization", "Bearer "+CommunityApplication.getInstance().getToke());
        }
        params.addHeader("User-Agent", UserAgentInterceptor.getUserAgent(CommunityApplication.getInstance()) +" ddcom/" +CommunityApplication.AppVersion);

        KLog.d("dlh","setBodyContent------"+params.getBodyContent());
        KLog.d("dlh","toke------"+(TextUtils.isEmpty(CommunityApplication.getInstance().getToke()) ? "" : "***"));
        return params;
    }

    /**
     * Posts the map as the JSON body; the reply's text goes to onSuccess, an error to onFailure
     * (a cancel to neither).
     */
    public static void post(String uri, HashMap<String, Object> map, final CallBackListener callBackListener) {
        // The listener is used raw and receives the response body as a String, unparsed.
        x.http().post(getHttpRequestParams(uri, map), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess--->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // isOnCallback is not passed on, so the listener cannot tell where the error
                // arose.
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                // A cancel is only logged, so the listener gets neither callback and must not wait
                // for one.
                KLog.d("dlh", "onCancelled-->" + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
