/* Stand-in for kcode's permissions library (com.kcode.permissionslib), which no registry serves:
 * a transparent helper activity started by PermissionCompat. It asks for the permissions in its
 * intent through ActivityCompat.requestPermissions, hands the result to the callback registered
 * for its request id, and finishes.
 * It must be declared in the app manifest, e.g.
 *   <activity android:name="com.kcode.permissionslib.main.PermissionRequestActivity"
 *       android:exported="false"
 *       android:theme="@android:style/Theme.Translucent.NoTitleBar" />
 */
package com.kcode.permissionslib.main;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

public class PermissionRequestActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "com.kcode.permissionslib.main.PERMISSIONS";
    static final String EXTRA_REQUEST_ID = "com.kcode.permissionslib.main.REQUEST_ID";

    private static final int REQUEST_CODE = 0x4b43;
    private static final Map<Integer, OnRequestPermissionsCallBack> CALLBACKS = new HashMap<>();
    private static int sNextId = 1;

    /** Keeps the callback until the helper activity reports; returns the id to put in the intent. */
    static synchronized int register(OnRequestPermissionsCallBack callBack) {
        int id = sNextId++;
        CALLBACKS.put(id, callBack);
        return id;
    }

    private static synchronized OnRequestPermissionsCallBack take(int id) {
        return CALLBACKS.remove(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the request is showing: its result still comes to this activity.
            return;
        }
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            report(null);
            return;
        }
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        String denied = null;
        if (grantResults == null || grantResults.length == 0) {
            // The request was interrupted: nothing was granted.
            String[] requested = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
            denied = requested != null && requested.length > 0 ? requested[0] : "";
        } else {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied = permissions[i];
                    break;
                }
            }
        }
        report(denied);
    }

    /** Finishes and tells the waiting callback: onGrant when denied is null, else onDenied. */
    private void report(String denied) {
        OnRequestPermissionsCallBack callBack = take(getIntent().getIntExtra(EXTRA_REQUEST_ID, 0));
        finish();
        overridePendingTransition(0, 0);
        if (callBack == null) {
            return;
        }
        if (denied == null) {
            callBack.onGrant();
        } else {
            callBack.onDenied(denied);
        }
    }
}
