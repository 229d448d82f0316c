/*
 * Turns message-list, delete and mark-as-read requests into form parameters and posts each
 * asynchronously with xUtils to its ApiConfig endpoint. The raw string reply goes to the caller's
 * CallBackListener, or the Throwable on error. Every request map passes through
 * BaseRequestParams.getHttpRequestParams before posting. The refresh and load-more calls build
 * identical requests and differ only in what they log, so the page returned depends on the index
 * the caller passes. onCancelled only logs and onFinished is empty, so neither calls the listener.
 */
package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.StringUtils;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UserMessageModeImpl implements UserMessageMode {
    @Override
    public void getRefreshDates(int type,
                                int index,
                                int count,
                                int unreads,
                                final CallBackListener callBackListener) {
        //加入接口请求数据
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // The int category is converted by AppRentUtils.toMessageType before sending; the
        // interface calls this parameter category, but here it is named type.
        objectHashMap.put("category", AppRentUtils.toMessageType(type));
        // An unread count of 0 leaves the key out; any other value, e.g. 3, is sent as the string
        // "3".
        if (unreads != 0) {
            objectHashMap.put("unreads", String.valueOf(unreads));
        }
        // Index and count travel together in a PagingBean under the single key paging, not as
        // separate top-level fields.
        PagingBean pagingBean = new PagingBean();
        pagingBean.setIndex(index);
        pagingBean.setCount(count);
        objectHashMap.put("paging", pagingBean);

        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.MessageList, objectHashMap);
        KLog.d("dlh", "getRefreshDates--->index-->" + index + "---count-->" + count+"--params---"+params.getBodyParams());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess--->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getLoadMoreDates(int type,
                                 int index,
                                 int count,
                                 int unreads,
                                 final CallBackListener callBackListener) {
        //加入接口请求数据
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // Same request as getRefreshDates; a load-more call differs only by the index the caller
        // passes.
        objectHashMap.put("category", AppRentUtils.toMessageType(type));
        if (unreads != 0) {
            objectHashMap.put("unreads", String.valueOf(unreads));
        }
        PagingBean pagingBean = new PagingBean();
        pagingBean.setIndex(index);
        pagingBean.setCount(count);
        objectHashMap.put("paging", pagingBean);
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.MessageList, objectHashMap);
        KLog.d("dlh", "getLoadMoreDates--->index-->" + index + "---count-->" + count);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void deleteMessages(List<Integer> integers, final CallBackListener callBackListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // integers must not be null, since toString is called on it. A list such as [4, 7] is
        // rendered by List.toString, and that text passes through StringUtils.removeBracket before
        // being sent. An empty list still produces a messageIds entry.
        hashMap.put("messageIds", StringUtils.removeBracket(integers.toString()));
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.MessageDelete, hashMap);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void setReadMessages(String scope, String category, List<Integer> integers, final CallBackListener callBackListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Message ids are sent only when the list is non-null and non-empty. A null or empty list
        // leaves the request with only scope and, if given, category.
        if (integers != null && integers.size() > 0) {
            hashMap.put("messageIds", StringUtils.removeBracket(integers.toString()));
        }
        // A null or empty scope falls back to "list", so scope is always present in the request.
        if (!TextUtils.isEmpty(scope)) {
            hashMap.put("scope", scope);
        }else {
            hashMap.put("scope","list");
        }
        // Unlike in the list calls, category is passed through as the caller's string with no
        // conversion, and it is omitted when empty.
        if (!TextUtils.isEmpty(category)) {
            hashMap.put("category", category);
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.MessageSetRead, hashMap);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });

    }
}
