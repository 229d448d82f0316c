package com.obdania.baselibrary.httpUtils;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * User-Agent 工具
 * Supplies the platform's default User-Agent for request headers.
 */
public class UserAgentInterceptor {

    private UserAgentInterceptor() {
    }

    /**
     * The WebView default User-Agent, or the "http.agent" system property when WebView is not
     * available. Characters outside printable ASCII are removed, since an HTTP header value may
     * not contain them (device names are sometimes localized).
     */
    public static String getUserAgent(Context context) {
        String userAgent = null;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Throwable e) {
            // No WebView provider (or called where WebView cannot start): fall back below.
        }
        if (userAgent == null || userAgent.length() == 0) {
            userAgent = System.getProperty("http.agent");
        }
        if (userAgent == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(userAgent.length());
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if ((c > '\u001f' && c < '\u007f') || c == '\t') {
                sb.append(c);
            }
        }
        return sb.toString().trim();
    }
}
