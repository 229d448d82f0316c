/*
 * Builds the form for creating a shop transfer bill from a ShopPayTheBillBean and posts it
 * asynchronously through xUtils. It hands the server's raw string reply, or the error, to the
 * caller's CallBackListener. A field is sent only if it passes its check, so an omitted field
 * shows up as a missing key rather than a sentinel value.
 */
package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.ShopPayTheBillBean;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShopPayTheBillModeImpl implements ShopPayTheBillMode {
    @Override
    public void createShopTransferBill(ShopPayTheBillBean mShopPayTheBillBean, final CallBackListener callBackListener) {
        HashMap<String, Object> paramsHashMap = new HashMap<String, Object>();
        // A shopId of zero or below is treated as unset and left out.
        if (mShopPayTheBillBean.getShopId() > 0) {
            paramsHashMap.put("shopId", mShopPayTheBillBean.getShopId());
        }
        // Zero passes this check, so a cost of 0 is sent; only negative costs are dropped.
        if (mShopPayTheBillBean.getCost() >= 0) {
            paramsHashMap.put("cost", mShopPayTheBillBean.getCost());
        }
        if (!TextUtils.isEmpty(mShopPayTheBillBean.getNote())) {
            paramsHashMap.put("note", mShopPayTheBillBean.getNote());
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.createShopTransferBill, paramsHashMap);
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

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
