/*
 * Fetches the full advertisement list. Only the bean's placement is read, and when it is non-empty
 * it is the single parameter posted to the AdvertisementGetFullList endpoint. The raw response
 * string or the error goes to the listener.
 */
package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.baselibrary.bean.AdvertisementFullParamBean;
import com.obdania.community.config.ApiConfig;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @Description:新版首页
 */
public class HomeNewFragmentModeImpl implements HomeNewFragmentMode {
    @Override
    public void getAdvertisementFullList(AdvertisementFullParamBean mAdvertisementFullParamBean, final CallBackListener callBackListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The bean must not be null, since getPlacement is called on it directly. An empty
        // placement leaves the map empty, so the request carries no placement key.
        if (!TextUtils.isEmpty(mAdvertisementFullParamBean.getPlacement())) {
            hashMap.put("placement", mAdvertisementFullParamBean.getPlacement());
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.AdvertisementGetFullList, hashMap);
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

            // Cancellation is only logged; the listener is not called.
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
