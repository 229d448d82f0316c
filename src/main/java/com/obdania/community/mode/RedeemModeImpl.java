package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.baselibrary.bean.BaseRedeemBean;
import com.obdania.community.config.ApiConfig;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 兑换卷: the invitation (redeem) by which a landlord offers a lease to a tenant.
 */
public class RedeemModeImpl implements RedeemMode {

    /**
     * Current state of the redeem, answered with a BaseRedeemBean {state, redeemId, contractId}.
     * Only the redeemId of the given bean is sent.
     */
    @Override
    public void getRedeem(BaseRedeemBean redeemBean, final CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (redeemBean != null && redeemBean.getRedeemId() > 0) {
            map.put("redeemId", redeemBean.getRedeemId());
        }
        post(ApiConfig.getRedeem, map, callBackListener);
    }

    /**
     * The user's redeems; the request carries no parameters.
     */
    @Override
    public void getSearchRedeem(final CallBackListener callBackListener) {
        post(ApiConfig.searchRedeem, new HashMap<String, Object>(), callBackListener);
    }

    /**
     * Refuses the redeem. refuseCause is the reason picked by the user and is left out when empty.
     */
    @Override
    public void getSefuseRedeem(BaseRedeemBean redeemBean, final CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (redeemBean != null) {
            if (redeemBean.getRedeemId() > 0) {
                map.put("redeemId", redeemBean.getRedeemId());
            }
            if (!TextUtils.isEmpty(redeemBean.getRefuseCause())) {
                map.put("refuseCause", redeemBean.getRefuseCause());
            }
        }
        post(ApiConfig.refuseRedeem, map, callBackListener);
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
                KLog.d("dlh", "onCancelled-->" + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
