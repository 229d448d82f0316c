/*
 * Runs a filtered geographic search. Optional filters are collected into a map, paging gets a
 * default when absent, and the map is posted to the getGeoSearch endpoint. Success, error and
 * cancellation are all reported back through the listener.
 */
package com.obdania.community.mode;

import com.obdania.baselibrary.bean.BaseGeoBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.config.ApiConfig;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GeoSearchModeImpl implements GeoSearchMode {
    @Override
    public void getGeoSearchResult(List<String> types, int communityId, String keyword, BaseGeoBean geo, PagingBean pagingBean, final CallBackListener callBackListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // A null or empty types list is left out of the map entirely.
        if (types != null && types.size() > 0) {
            hashMap.put("types", types);
        }
        if (communityId > 0) {
            hashMap.put("communityId", communityId);
        }
        // keyword is put even when null or empty.
        hashMap.put("keyword", keyword);
        if (geo != null) {
            hashMap.put("geo", geo);
        }
        // The default page starts at index 0 with count -1 and, unlike the contract queries, sets
        // no sort.
        if(pagingBean == null){
            pagingBean = new PagingBean();
            pagingBean.setIndex(0);
            pagingBean.setCount(-1);
        }
        hashMap.put("paging",pagingBean);
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.getGeoSearch, hashMap);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "result-->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            // Cancellation is treated as a failure, so the listener gets onFailure with the
            // CancelledException.
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                callBackListener.onFailure(cex);
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
