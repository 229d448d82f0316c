/*
 * Sends two xUtils form posts for article content: one fetches an article's detail and one sets a
 * favorite on a target. Each method copies its arguments into a HashMap, leaving out ids of zero
 * or less and empty strings. It hands the map with an ApiConfig endpoint to BaseRequestParams and
 * posts it asynchronously. The raw response string goes to CallBackListener.onSuccess and any
 * error goes to onFailure. A cancelled request is only logged, so the listener hears neither.
 */
package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.community.config.ApiConfig;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class IHomeContentWebViewModeImpl implements IHomeContentWebViewMode {

    @Override
    public void getArticleDetail(int articleId, CallBackListener callBackListener) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        // An articleId of 0 or less is left out, so the post goes out with no articleId at all.
        if (articleId > 0) {
            objectHashMap.put("articleId", articleId);
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.GetArticleDetail, objectHashMap);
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
    public void setFavorite(String targetType, int targetId, int liked, CallBackListener callBackListener) {
        HashMap<String, Object> objectHashMap = new HashMap<>();
        if (!TextUtils.isEmpty(targetType)) {
            objectHashMap.put("targetType", targetType);
        }
        if (targetId > 0) {
            objectHashMap.put("targetId", targetId);
        }
        // liked is always sent, even when it is 0. targetType and targetId are dropped when null,
        // empty or not positive.
        objectHashMap.put("liked", liked);
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.UserSetFavorite, objectHashMap);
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

}
