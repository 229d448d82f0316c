package com.obdania.community.mode;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.ShopWareRecommendParam;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 首页: articles, games, likes, shop recommendations and usage logging.
 */
public class HomeFragementModeImpl implements IHomeFragementMode {
    @Override
    public void getFullList(CallBackListener callBackListener) {
        post(ApiConfig.ArticleGetFullList, new HashMap<String, Object>(), callBackListener);
    }

    @Override
    public void getGameList(CallBackListener callBackListener) {
        post(ApiConfig.GameGetList, new HashMap<String, Object>(), callBackListener);
    }

    @Override
    public void setLike(String targetType, String targetId, int liked, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("targetType", targetType);
        map.put("targetId", targetId);
        map.put("liked", liked);
        post(ApiConfig.UserSetLike, map, callBackListener);
    }

    /**
     * useTime is in milliseconds and is sent as whole seconds; 0 or less leaves it out.
     */
    @Override
    public void appLogEvent(String userId, String activity, long useTime, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("event", userId);
        map.put("target", activity);
        if (useTime > 0) {
            map.put("duration", useTime / 1000);
        }
        post(ApiConfig.AppLogEvent, map, callBackListener);
    }

    @Override
    public void getShopWareRecommends(ShopWareRecommendParam shopWareRecommendParam, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("communityId", shopWareRecommendParam.getCommunityId());
        map.put("geo", shopWareRecommendParam.getGeo());
        post(ApiConfig.ShopWareRecommends, map, callBackListener);
    }

    @Override
    public void getFullListByPage(PagingBean pagingBean, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("paging", pagingBean);
        post(ApiConfig.ArticleGetFullList, map, callBackListener);
    }

    private void post(String url, HashMap<String, Object> map, final CallBackListener callBackListener) {
        RequestParams params = BaseRequestParams.getHttpRequestParams(url, map);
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
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
