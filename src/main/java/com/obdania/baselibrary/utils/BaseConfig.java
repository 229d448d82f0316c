package com.obdania.baselibrary.utils;

import android.text.TextUtils;

/**
 * 基础配置
 * Server addresses and shared constants. The release server is the system property
 * "community.server" (the server's root URL, as in the app's ApiConfig); the test server is
 * "community.test.server", which falls back to the release one when unset.
 */
public class BaseConfig {

    private BaseConfig() {
    }

    /**
     * 动态类型
     */
    public static final String DYNAMICS_IMAGE = "IMAGE";
    public static final String DYNAMICS_VIDEO = "VIDEO";
    public static final String DYNAMICS_MUSIC = "MUSIC";
    public static final String DYNAMICS_URL = "URL";

    private static final String DEFAULT_SERVER = "http://localhost:8880";

    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * Root of the server, without a trailing slash, e.g. for "/docs/app/terms.html".
     *
     * @param isTest true for the test server
     */
    public static String getApi(boolean isTest) {
        String release = System.getProperty("community.server", DEFAULT_SERVER);
        String api = isTest ? System.getProperty("community.test.server", release) : release;
        return trimSlash(api);
    }

    /**
     * Root of the shared web pages, e.g. for "/wallpost/12.html"; the pages live on the same
     * server as the API.
     *
     * @param isTest true for the test server
     */
    public static String getShareApi(boolean isTest) {
        return getApi(isTest);
    }

    /**
     * Display name of a transfer account type: alipay/ALI as 支付宝, wechat/WX as 微信,
     * bank as 银行卡, cash as 现金 (letter case ignored). Any other value is returned as given.
     */
    public static String getTransferAccount(String transferAccount) {
        if (TextUtils.isEmpty(transferAccount)) {
            return "";
        }
        String type = transferAccount.trim().toLowerCase();
        switch (type) {
            case "alipay":
            case "ali":
                return "支付宝";
            case "wechat":
            case "wx":
                return "微信";
            case "bank":
                return "银行卡";
            case "cash":
                return "现金";
            default:
                return transferAccount;
        }
    }
}
