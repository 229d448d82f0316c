package com.obdania.community.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * Location service and location permission checks.
 */
public class PermissionHelper {

    /**
     * App op mode values, as AppOpsManager defines them.
     */
    private static final int MODE_ALLOWED = 0;
    private static final int MODE_IGNORED = 1;
    private static final int MODE_ERRORED = 2;

    private PermissionHelper() {
    }

    /**
     * True when either the GPS or the network location provider is switched on.
     */
    public static boolean isLocServiceEnable(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        boolean gps = false;
        boolean network = false;
        try {
            gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gps || network;
    }

    /**
     * Asks the app-ops service how this app stands for one operation. 0 means allowed, 1 ignored
     * (the user refused), 2 errored. op is the numeric op code and opString its name, for example
     * "android:fine_location". The numeric check is tried first through the hidden
     * AppOpsManager.checkOpNoThrow(int, int, String); if that is unavailable the public string form
     * is used. When neither can be asked, the plain fine-location permission grant decides between
     * 0 and 1.
     */
    public static int checkOp(Context context, int op, String opString) {
        if (context == null) {
            return MODE_ERRORED;
        }
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int uid = Process.myUid();
        String packageName = context.getPackageName();
        if (appOpsManager != null) {
            try {
                Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
                Object result = method.invoke(appOpsManager, op, uid, packageName);
                if (result instanceof Integer) {
                    return (Integer) result;
                }
            } catch (Exception e) {
                // Hidden API not reachable; fall through to the public string form.
            }
            if (opString != null) {
                try {
                    return appOpsManager.checkOpNoThrow(opString, uid, packageName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        int granted = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        return granted == PackageManager.PERMISSION_GRANTED ? MODE_ALLOWED : MODE_IGNORED;
    }

    /**
     * Opens the system location settings so the user can switch location on. If no screen handles
     * that, the app's own details page in settings is opened instead.
     */
    public static void openGPS(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            details.setData(Uri.fromParts("package", context.getPackageName(), null));
            if (!(context instanceof Activity)) {
                details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(details);
            } catch (ActivityNotFoundException ignored) {
                ignored.printStackTrace();
            }
        }
    }
}
