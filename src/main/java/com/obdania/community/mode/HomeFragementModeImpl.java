/*
 * Sends the home screen's requests. Each method fills a fresh map and hands it, with the caller's
 * listener, to BaseRequestParams.post for one endpoint; nothing is kept between calls. getFullList
 * and getFullListByPage both hit ArticleGetFullList and differ only in whether a paging entry is
 * sent.
 */
package com.obdania.community.mode;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.ShopWareRecommendParam;

import java.util.HashMap;

/**
 * 首页: articles, games, likes, shop recommendations and usage logging.
 */
public class HomeFragementModeImpl implements IHomeFragementMode {
    @Override
    public void getFullList(CallBackListener callBackListener) {
        // The empty map carries no paging, so the server chooses what the full list holds.
        BaseRequestParams.post(ApiConfig.ArticleGetFullList, new HashMap<String, Object>(), callBackListener);
    }

    @Override
    public void getGameList(CallBackListener callBackListener) {
        BaseRequestParams.post(ApiConfig.GameGetList, new HashMap<String, Object>(), callBackListener);
    }

    @Override
    public void setLike(String targetType, String targetId, int liked, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike the other request builders, this one applies no empty checks: all three values
        // are put as given, null included.
        map.put("targetType", targetType);
        map.put("targetId", targetId);
        map.put("liked", liked);
        BaseRequestParams.post(ApiConfig.UserSetLike, map, callBackListener);
    }

    /**
     * useTime is in milliseconds and is sent as whole seconds; 0 or less leaves it out.
     */
    @Override
    public void appLogEvent(String userId, String activity, long useTime, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        // The user id goes under the key "event" and the activity name under "target".
        map.put("event", userId);
        map.put("target", activity);
        if (useTime > 0) {
            // Integer division truncates: 2500 ms is sent as 2, while 999 ms passes the check
            // above and is sent as 0.
            map.put("duration", useTime / 1000);
        }
        BaseRequestParams.post(ApiConfig.AppLogEvent, map, callBackListener);
    }

    @Override
    public void getShopWareRecommends(ShopWareRecommendParam shopWareRecommendParam, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        // The parameter is read without a null check, so a null argument throws
        // NullPointerException before any request is made.
        map.put("communityId", shopWareRecommendParam.getCommunityId());
        map.put("geo", shopWareRecommendParam.getGeo());
        BaseRequestParams.post(ApiConfig.ShopWareRecommends, map, callBackListener);
    }

    @Override
    public void getFullListByPage(PagingBean pagingBean, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        // The paging entry is put even when pagingBean is null.
        map.put("paging", pagingBean);
        BaseRequestParams.post(ApiConfig.ArticleGetFullList, map, callBackListener);
    }
}
