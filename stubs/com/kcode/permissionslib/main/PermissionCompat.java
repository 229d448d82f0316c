/* Stand-in for kcode's permissions library (com.kcode.permissionslib), which no registry serves:
 * PermissionCompat asks for runtime permissions through the platform permission request and reports
 * the outcome to an OnRequestPermissionsCallBack. When every permission is already granted it calls
 * onGrant at once; otherwise it starts PermissionRequestActivity (a transparent helper activity that
 * must be declared in the app manifest) to ask for the missing ones. */
package com.kcode.permissionslib.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionCompat {

    private final Context mContext;
    private final String[] mPermissions;
    private final OnRequestPermissionsCallBack mCallBack;

    private PermissionCompat(Builder builder) {
        mContext = builder.mContext;
        mPermissions = builder.mPermissions.toArray(new String[0]);
        mCallBack = builder.mCallBack;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (mCallBack != null) {
                mCallBack.onGrant();
            }
            return;
        }
        Intent intent = new Intent(mContext, PermissionRequestActivity.class);
        intent.putExtra(PermissionRequestActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        intent.putExtra(PermissionRequestActivity.EXTRA_REQUEST_ID, PermissionRequestActivity.register(mCallBack));
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    public static class Builder {

        private final Context mContext;
        private final List<String> mPermissions = new ArrayList<>();
        private OnRequestPermissionsCallBack mCallBack;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addPermissions(String[] permissions) {
            if (permissions != null) {
                for (String permission : permissions) {
                    if (permission != null && !mPermissions.contains(permission)) {
                        mPermissions.add(permission);
                    }
                }
            }
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            mCallBack = callBack;
            return this;
        }

        public PermissionCompat build() {
            return new PermissionCompat(this);
        }
    }
}
