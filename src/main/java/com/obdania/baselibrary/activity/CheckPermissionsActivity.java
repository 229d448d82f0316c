/*
 * Requests any of needPermissions that are still denied whenever the activity resumes, and reacts
 * to the user's answer. onResume calls checkPermissions, which asks findDeniedPermissions for the
 * missing ones and passes only those to ActivityCompat.requestPermissions. The answer arrives in
 * onRequestPermissionsResult, which clears isNeedCheck and checks the results with
 * verifyPermissions. On any refusal it shows the dialog whose positive button calls
 * startAppSettings. Subclasses can replace needPermissions, since it is a protected field.
 */
package com.obdania.baselibrary.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查基类(地图页面)
 * Each time the screen resumes it asks for the location, storage and phone-state permissions the
 * map needs, until the user has answered once. If anything was refused, a dialog offers the
 * app's system settings page.
 */
public class CheckPermissionsActivity extends AppCompatActivity {

    /**
     * 需要进行检测的权限数组
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Only results carrying this code are handled in onRequestPermissionsResult; answers to other
     * requests pass through untouched.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * Cleared after the first answer, so a refusal is not asked again on every resume.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        // When everything is already granted, no request is made, so the flag stays true and the
        // check repeats on each resume without showing anything.
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }

    /**
     * Requests those of the given permissions that are not granted yet.
     */
    protected void checkPermissions(String... permissions) {
        List<String> needRequest = findDeniedPermissions(permissions);
        if (!needRequest.isEmpty()) {
            // Only the missing permissions are requested; with just READ_PHONE_STATE denied, the
            // array has one entry.
            ActivityCompat.requestPermissions(this,
                    needRequest.toArray(new String[needRequest.size()]),
                    PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    protected List<String> findDeniedPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        return denied;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    protected boolean verifyPermissions(int[] grantResults) {
        // An empty results array returns true, so no dialog appears.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Cleared whether or not the user granted, and before the dialog, so returning from
            // the dialog or the settings page does not trigger another request.
            isNeedCheck = false;
            if (!verifyPermissions(grantResults)) {
                showMissingPermissionDialog();
            }
        }
    }

    /**
     * 显示提示信息
     */
    protected void showMissingPermissionDialog() {
        // No dialog is built for an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        // Not cancelable, so the user must pick 取消, which only closes it, or 设置.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，部分功能无法使用。\n\n请点击\"设置\"-\"权限\"-打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 启动应用的设置
     */
    protected void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        try {
            startActivity(intent);
        } catch (Exception e) {
            // A failure to open the settings page is only printed.
            e.printStackTrace();
        }
    }
}
