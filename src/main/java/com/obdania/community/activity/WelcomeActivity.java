/*
 * Both permission outcomes lead to the same configuration request, but only a full grant starts
 * map location first, so the geo value sent with the request depends on that branch. Both the
 * success and failure callbacks of the request call next, so a server error never stops startup.
 * next is the only place that leaves this screen.
 */
package com.obdania.community.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.config.AppConfig;
import com.obdania.community.config.SystemPreferences;
import com.obdania.community.mode.CallBackListener2;
import com.obdania.community.mode.CheckUpdateModeImpl;
import com.obdania.community.mode.beans.AppConfigBean;
import com.kcode.permissionslib.main.OnRequestPermissionsCallBack;
import com.kcode.permissionslib.main.PermissionCompat;

/**
 * 启动页: asks for the permissions, fetches the server's start configuration, then opens the
 * guide on the first run, the main screen when logged in, or the login screen.
 */
public class WelcomeActivity extends AppCompatActivity {
    /**
     * Key of the flag that next reads from SystemPreferences to decide whether the guide still has
     * to be shown.
     */
    public static final String GUIDE_SHOWN_KEY = "GuidePageShownKey";

    /**
     * Location, storage and phone-state permissions requested together in one builder call.
     */
    public static String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity_layout);
        PermissionCompat.Builder builder = new PermissionCompat.Builder(this);
        builder.addPermissions(needPermissions);
        builder.addRequestPermissionsCallBack(new OnRequestPermissionsCallBack() {
            @Override
            public void onGrant() {
                // Location is started only on grant, before loadConfig reads getGeo from the
                // application.
                CommunityApplication.getInstance().initMapLocation();
                loadConfig();
            }

            @Override
            public void onDenied(String permission) {
                // A denial still continues into loadConfig, without starting map location.
                loadConfig();
            }
        });
        builder.build().request();
    }

    private void loadConfig() {
        // Stays 0 if the package lookup throws, so the request is then sent with version 0.
        int buildVersion = 0;
        try {
            buildVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sends the build version and the current geo. The success result is cast to AppConfigBean
        // and stored on the application before navigation.
        new CheckUpdateModeImpl().getConfig(buildVersion, CommunityApplication.getInstance().getGeo(), new CallBackListener2() {
            @Override
            public void onSuccess(Object result) {
                CommunityApplication.getInstance().setAppConfigBean((AppConfigBean) result);
                next();
            }

            @Override
            public void onFailure(Object result) {
                // On failure no config is stored, yet navigation proceeds exactly as on success.
                next();
            }
        });
    }

    private void next() {
        // The callback may arrive after the activity began finishing, and this guard avoids
        // starting a screen from a dying activity.
        if (isFinishing()) {
            return;
        }
        // The guide branch takes priority: while the flag is not true, the login check is never
        // reached.
        if (!SystemPreferences.getBoolean(GUIDE_SHOWN_KEY)) {
            startActivity(new Intent(this, GuidePageActivity.class));
            finish();
        } else if (SystemPreferences.getInt(AppConfig.UID_KEY) != 0
                && !TextUtils.isEmpty(CommunityApplication.getInstance().getToke())) {
            // This branch needs both a non-zero UID and a non-empty token from the application.
            MainActivity.toMainActivity(this);
            finish();
        } else {
            // Chosen when the UID is 0 or the token is empty.
            LoginActivity.toLoginActivity(this);
        }
    }
}
