package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.community.config.ApiConfig;

import java.util.HashMap;

/**
 * 第三方帐号绑定: lists, binds and unbinds the QQ / WeChat / Weibo accounts linked to the user.
 */
public class AccountBindingModeImpl implements AccountBindingMode {

    @Override
    public void getTpAccounts(CallBackListener listener) {
        // The user is known from the token; the request carries no parameters.
        BaseRequestParams.post(ApiConfig.UserGetTpAccounts, new HashMap<String, Object>(), listener);
    }

    /**
     * The caller (AccountBindingActivityBasePresenter) passes (accountType, accessToken, openid)
     * in this order, although the interface names them (openId, uniId, platformType). They are
     * sent under the same keys as the third-party login, and empty values are left out.
     */
    @Override
    public void bindTpAccount(String accountType, String accessToken, String openid, CallBackListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tunnel", "APP");
        if (!TextUtils.isEmpty(accountType)) {
            map.put("accountType", accountType);
        }
        if (!TextUtils.isEmpty(accessToken)) {
            map.put("accessToken", accessToken);
        }
        if (!TextUtils.isEmpty(openid)) {
            map.put("openid", openid);
        }
        BaseRequestParams.post(ApiConfig.UserBindTpAccount, map, listener);
    }

    /**
     * bindId is the AccountBingBean's bindId (the interface calls it linkId).
     */
    @Override
    public void unbindTpAccount(int bindId, CallBackListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bindId", bindId);
        BaseRequestParams.post(ApiConfig.UserUnbindTpAccount, map, listener);
    }
}
