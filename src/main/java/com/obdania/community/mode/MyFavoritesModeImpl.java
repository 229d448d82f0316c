package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.MyFavoritesParameterBean;

import java.util.HashMap;

/**
 * 我的收藏. Both lists use the same endpoint. The reply's result is an array of
 * {targetType, target, createTime, likeId}, where target is the favourited object itself.
 */
public class MyFavoritesModeImpl implements MyFavoritesMode {

    /**
     * All kinds of favourites in one list. A null paging is left out.
     */
    @Override
    public void getMyFavorites(PagingBean pagingBean, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (pagingBean != null) {
            map.put("paging", pagingBean);
        }
        BaseRequestParams.post(ApiConfig.UserGetFavorites, map, callBackListener);
    }

    /**
     * One kind of favourite per tab: the bean's mode (SHOP, WALLPOST, PARTTIME, HOUSE_LEASE,
     * ARTICLE) is sent as targetType, the same name UserSetFavorite uses. An empty mode lists all
     * kinds.
     */
    @Override
    public void getNewMyFavorites(MyFavoritesParameterBean myFavoritesParameterBean, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (myFavoritesParameterBean != null) {
            if (!TextUtils.isEmpty(myFavoritesParameterBean.getMode())) {
                map.put("targetType", myFavoritesParameterBean.getMode());
            }
            if (myFavoritesParameterBean.getPagingBean() != null) {
                map.put("paging", myFavoritesParameterBean.getPagingBean());
            }
        }
        BaseRequestParams.post(ApiConfig.UserGetFavorites, map, callBackListener);
    }
}
