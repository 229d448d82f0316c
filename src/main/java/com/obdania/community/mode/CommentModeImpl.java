/*
 * Sends CommentMode's requests as asynchronous xUtils HTTP POSTs. Each method copies fields from
 * the CommentBean into a parameter map, logs the map as JSON through fastjson, and has
 * BaseRequestParams build the request for an ApiConfig endpoint. Success hands the raw response
 * string to the listener and an error hands over the Throwable. A cancellation is only logged, so
 * the listener hears nothing in that case. getCommentList and getCommentLoadMoreList post to the
 * same endpoint and differ only in where the paging object comes from.
 */
package com.obdania.community.mode;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.CommentBean;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 评论模块
 */
public class CommentModeImpl implements CommentMode {
    @Override
    public void commentPublish(CommentBean commentBean, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetType", commentBean.getTargetType());
        params.put("targetId", commentBean.getTargetId());
        // replyCommentId is sent only when it is positive, so 0 or a negative id leaves the key
        // out of the request entirely.
        if (commentBean.getReplyCommentId() > 0) {
            params.put("replyCommentId", commentBean.getReplyCommentId());
        }
        params.put("content", commentBean.getContent());
        KLog.d("params","-->"+ JSON.toJSONString(params));
        RequestParams requestParams = BaseRequestParams.getHttpRequestParams(ApiConfig.publishComment, params);
        // The post returns at once and the callbacks run later, so the caller has no result when
        // this method returns.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                KLog.d("getCommunityInfos", "-->" + response);
                // The string is forwarded unparsed, and any status carried inside the body is left
                // for the listener to read.
                callBackListener.onSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // The boolean from xUtils is dropped, so the listener cannot tell whether the
                // error was raised inside a callback.
                callBackListener.onFailure(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                KLog.d("dlh", e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getCommentList(CommentBean commentBean, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetType", commentBean.getTargetType());
        params.put("targetId", commentBean.getTargetId());
        PagingBean pagingBean;
        // Without paging on the bean, a fresh PagingBean with index 0 and count -1 is sent instead
        // of leaving the key out, so this request always carries paging.
        if (commentBean.getPagingBean() == null) {
            pagingBean = new PagingBean();
            pagingBean.setIndex(0);
            pagingBean.setCount(-1);
            params.put("paging", pagingBean);
        } else {
            // An existing PagingBean is sent unchanged, with whatever index and count the caller
            // set.
            params.put("paging", commentBean.getPagingBean());
        }
        KLog.d("params","-->"+ JSON.toJSONString(params));
        RequestParams requestParams = BaseRequestParams.getHttpRequestParams(ApiConfig.getCommentList, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                KLog.d("getCommunityInfos", "-->" + response);
                callBackListener.onSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callBackListener.onFailure(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                KLog.d("dlh", e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getCommentLoadMoreList(CommentBean commentBean,PagingBean pagingBean, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("targetType", commentBean.getTargetType());
        params.put("targetId", commentBean.getTargetId());
        // Paging comes only from the argument, and the bean's own paging is ignored. A null
        // pagingBean goes into the map as null, with no default like the one in getCommentList.
        params.put("paging", pagingBean);
        KLog.d("params","-->"+ JSON.toJSONString(params));
        RequestParams requestParams = BaseRequestParams.getHttpRequestParams(ApiConfig.getCommentList, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                KLog.d("getCommunityInfos", "-->" + response);
                callBackListener.onSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callBackListener.onFailure(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                KLog.d("dlh", e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void commentDelete(CommentBean commentBean, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        // Only the comment id is sent, and the target fields of the bean play no part in deletion.
        params.put("commentId", commentBean.getCommentId());
        KLog.d("params","-->"+ JSON.toJSONString(params));
        RequestParams requestParams = BaseRequestParams.getHttpRequestParams(ApiConfig.DeleteComment, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                KLog.d("getCommunityInfos", "-->" + response);
                callBackListener.onSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callBackListener.onFailure(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                KLog.d("dlh", e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
