/*
 * Fetches shop lists from the single getShopList endpoint through xUtils POST, with one method for
 * refreshing and one for loading more. Both methods copy type and subType when non-empty and
 * communityId when above zero, and always add keyword and the caller's PagingBean. Each passes the
 * raw response string or the error Throwable to CallBackListener. The two differ only in that
 * refresh also puts geo. Cancel and finish callbacks are empty, so a cancelled request is neither
 * logged nor reported.
 */
package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.ShopListParameterBean;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShopListModeImpl implements ShopListMode {

    @Override
    public void getShopRefreshData(ShopListParameterBean mShopListParameterBean, PagingBean pagingBean, final CallBackListener callBackListener) {
        HashMap<String, Object> paramsHashMap = new HashMap<>();
        if (!TextUtils.isEmpty(mShopListParameterBean.getType())) {
            paramsHashMap.put("type", mShopListParameterBean.getType());
        }

        if (!TextUtils.isEmpty(mShopListParameterBean.getSubType())) {
            paramsHashMap.put("subType", mShopListParameterBean.getSubType());
        }
        if (mShopListParameterBean.getCommunityId() > 0) {
            paramsHashMap.put("communityId", mShopListParameterBean.getCommunityId());
        }

        // Unlike the filtered fields above, geo and keyword are put even when null; HashMap
        // accepts null values.
        paramsHashMap.put("geo", mShopListParameterBean.getGeo());
        paramsHashMap.put("keyword", mShopListParameterBean.getKeyword());
        // The PagingBean is passed through as given, and nothing here changes its index or count.
        paramsHashMap.put("paging", pagingBean);
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.getShopList, paramsHashMap);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
              KLog.d("dlh","result-->"+result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public void getShopLoadMoreData(ShopListParameterBean mShopListParameterBean, PagingBean pagingBean, final CallBackListener callBackListener) {
        HashMap<String, Object> paramsHashMap = new HashMap<>();
        if (!TextUtils.isEmpty(mShopListParameterBean.getType())) {
            paramsHashMap.put("type", mShopListParameterBean.getType());
        }

        if (!TextUtils.isEmpty(mShopListParameterBean.getSubType())) {
            paramsHashMap.put("subType", mShopListParameterBean.getSubType());
        }
        if (mShopListParameterBean.getCommunityId() > 0) {
            paramsHashMap.put("communityId", mShopListParameterBean.getCommunityId());
        }
        // No geo is put here, unlike the refresh call; keyword and paging still go in
        // unconditionally.
        paramsHashMap.put("keyword", mShopListParameterBean.getKeyword());
        paramsHashMap.put("paging", pagingBean);
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.getShopList, paramsHashMap);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                KLog.d("dlh","result-->"+result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


}
