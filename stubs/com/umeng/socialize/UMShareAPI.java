/* Stand-in for UMeng's share and sign-in SDK (com.umeng.socialize), a service that is not rebuilt
 * here: sign-in never leaves the device. doOauthVerify answers on the main thread with onStart,
 * then onComplete carrying a made-up account for the platform: "openid" and "uid" (the platform
 * name plus a UUID, made once per platform and kept in this app's SharedPreferences so the same
 * account comes back) and a fresh "access_token"/"accessToken". deleteOauth answers onStart, then
 * onComplete with null data. isAuthorize is true between a verify and a delete. The other calls do
 * nothing. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class UMShareAPI {

    private static final String PREFS = "umeng_socialize_standin";
    private static UMShareAPI instance;

    private final Context appContext;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    private UMShareAPI(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new UMShareAPI(app != null ? app : context);
            ContextUtil.setContext(instance.appContext);
        }
        return instance;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        synchronized (authorized) {
            return authorized.contains(platform);
        }
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart(platform);
                }
                synchronized (authorized) {
                    authorized.add(platform);
                }
                if (listener != null) {
                    listener.onComplete(platform, UMAuthListener.ACTION_AUTHORIZE, account(platform));
                }
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart(platform);
                }
                synchronized (authorized) {
                    authorized.remove(platform);
                }
                if (listener != null) {
                    listener.onComplete(platform, UMAuthListener.ACTION_DELETE, null);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }

    private Map<String, String> account(SHARE_MEDIA platform) {
        String name = platform.name().toLowerCase(Locale.ROOT);
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("openid_" + name, null);
        if (id == null) {
            id = name + "_" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("openid_" + name, id).apply();
        }
        String token = "token_" + name + "_" + UUID.randomUUID().toString().replace("-", "");
        Map<String, String> data = new HashMap<String, String>();
        data.put("openid", id);
        data.put("uid", id);
        data.put("access_token", token);
        data.put("accessToken", token);
        return data;
    }
}
