package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.baselibrary.bean.BaseRedeemBean;
import com.obdania.community.config.ApiConfig;

import java.util.HashMap;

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
        BaseRequestParams.post(ApiConfig.getRedeem, map, callBackListener);
    }

    /**
     * The user's redeems; the request carries no parameters.
     */
    @Override
    public void getSearchRedeem(final CallBackListener callBackListener) {
        BaseRequestParams.post(ApiConfig.searchRedeem, new HashMap<String, Object>(), callBackListener);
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
        BaseRequestParams.post(ApiConfig.refuseRedeem, map, callBackListener);
    }
}
