/* Stand-in for kcode's permissions library (com.kcode.permissionslib), which no registry serves:
 * the outcome of a PermissionCompat request, either every permission granted or the first one the
 * user refused. */
package com.kcode.permissionslib.main;

public interface OnRequestPermissionsCallBack {

    void onGrant();

    void onDenied(String permission);
}
