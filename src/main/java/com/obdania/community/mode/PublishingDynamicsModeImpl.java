/*
 * Sends dynamics requests (publish, list, detail, liked-user list and delete) to the server as
 * asynchronous xUtils HTTP POSTs. Each method copies only the bean fields that are set into a
 * HashMap, builds RequestParams through BaseRequestParams with an ApiConfig endpoint, and posts
 * it. The raw response string goes to the caller's CallBackListener.onSuccess and any error
 * Throwable goes to onFailure. Cancellation is only logged and onFinished is empty, so a cancelled
 * request never reaches the listener. The class has no fields, so no state is shared between
 * calls.
 */
package com.obdania.community.mode;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.mode.beans.DynamicsParameterBean;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PublishingDynamicsModeImpl implements PublishingDynamicsMode {

    @Override
    public void publishDynamics(DynamicsBean mDynamicsBean, final CallBackListener callBackListener) {
        // Optional fields go into the map only when present: null or empty strings and a null geo
        // are skipped, so an unset field is absent from the map rather than carried as null or
        // empty.
        HashMap<String, Object> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(mDynamicsBean.getType())) {
            paramsMap.put("type", mDynamicsBean.getType());
        }
        if (mDynamicsBean.getGeo() != null) {
            paramsMap.put("geo", mDynamicsBean.getGeo());
        }
        if (!TextUtils.isEmpty(mDynamicsBean.getContent())) {
            paramsMap.put("content", mDynamicsBean.getContent());
        }
        if (!TextUtils.isEmpty(mDynamicsBean.getAttachments())) {
            paramsMap.put("attachments", mDynamicsBean.getAttachments());
        }
        if (!TextUtils.isEmpty(mDynamicsBean.getSourceUrl())) {
            paramsMap.put("sourceUrl", mDynamicsBean.getSourceUrl());
        }

        // The map is logged as JSON before the request is built, so the exact set of keys can be
        // checked in the log.
        KLog.d("params", "-->" + JSON.toJSONString(paramsMap));
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.publishDynamics, paramsMap);
        // The post is asynchronous: the method returns at once, and the listener is called later
        // from the xUtils callback.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                KLog.d("params", "-->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // isOnCallback is not checked, so the listener gets the Throwable whatever its
                // origin.
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation is only logged; the listener gets neither onSuccess nor onFailure.
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });

    }

    @Override
    public void getListDynamics(DynamicsParameterBean mDynamicsParameterBean, final CallBackListener callBackListener) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        if (!TextUtils.isEmpty(mDynamicsParameterBean.getKeyword())) {
            paramsMap.put("keyword", mDynamicsParameterBean.getKeyword());
        }
        // Geo is added only when it is non-null and at least one coordinate is above zero, so a
        // point at latitude 0 and longitude 0 counts as unset and is left out.
        if (mDynamicsParameterBean.getGeo() != null && (mDynamicsParameterBean.getGeo().getLatitude() > 0 || mDynamicsParameterBean.getGeo().getLongitude() > 0)) {
            paramsMap.put("geo", mDynamicsParameterBean.getGeo());
        }
        if (!TextUtils.isEmpty(mDynamicsParameterBean.getMode())) {
            paramsMap.put("mode", mDynamicsParameterBean.getMode());
        }
        if (mDynamicsParameterBean.getPaging() != null) {
            paramsMap.put("paging", mDynamicsParameterBean.getPaging());
        }

        KLog.d("params", "-->" + JSON.toJSONString(paramsMap));
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.getListDynamics, paramsMap);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                KLog.d("params", "-->" + result);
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
    public void getDetailDynamics(DynamicsParameterBean mDynamicsParameterBean, final CallBackListener callBackListener) {

        HashMap<String, Object> paramsMap = new HashMap<>();
        // A wallpostId of zero or less is not put in the map, and the request is still posted with
        // an empty map instead of failing locally.
        if (mDynamicsParameterBean.getWallpostId() > 0) {
            paramsMap.put("wallpostId", mDynamicsParameterBean.getWallpostId());
        }

        KLog.d("params", "-->" + JSON.toJSONString(paramsMap));
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.getDetailDynamics, paramsMap);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                KLog.d("params", "-->" + result);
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
    public void getLikedUserListDynamics(DynamicsParameterBean mDynamicsParameterBean, final CallBackListener callBackListener) {

        HashMap<String, Object> paramsMap = new HashMap<>();
        // The id follows the same rule as the detail call, and paging is added only when non-null,
        // so either key can be missing from the post.
        if (mDynamicsParameterBean.getWallpostId() > 0) {
            paramsMap.put("wallpostId", mDynamicsParameterBean.getWallpostId());
        }
        if (mDynamicsParameterBean.getPaging() != null) {
            paramsMap.put("paging", mDynamicsParameterBean.getPaging());
        }

        KLog.d("params", "-->" + JSON.toJSONString(paramsMap));
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.getLikedUserListDynamics, paramsMap);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                KLog.d("params", "-->" + result);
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
    public void deleteDynamics(DynamicsParameterBean mDynamicsParameterBean, final CallBackListener callBackListener) {

        HashMap<String, Object> paramsMap = new HashMap<>();
        // As in the detail call, an id of zero or less is dropped, and the delete request is still
        // posted.
        if (mDynamicsParameterBean.getWallpostId() > 0) {
            paramsMap.put("wallpostId", mDynamicsParameterBean.getWallpostId());
        }

        KLog.d("params", "-->" + JSON.toJSONString(paramsMap));
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.deleteDynamics, paramsMap);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                KLog.d("params", "-->" + result);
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
