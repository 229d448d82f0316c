/*
 * Builds confirmation dialogs that send the user to location, permission or app settings pages.
 * showOpenGPSDialog and showGetPermissionDialog are gated by one flag stored in SystemPreferences
 * under tag, while the variants ending in 1 always appear. All four GPS and permission variants
 * write that same flag when confirmed. Because the key is shared, confirming any of them
 * suppresses both gated dialogs afterwards. The permission dialogs hand
 * WelcomeActivity.needPermissions to PermissionCompat and only log the outcome.
 */
package com.obdania.community.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.obdania.community.R;
import com.obdania.community.activity.WelcomeActivity;
import com.obdania.community.config.SystemPreferences;
import com.kcode.permissionslib.main.OnRequestPermissionsCallBack;
import com.kcode.permissionslib.main.PermissionCompat;
import com.socks.library.KLog;
import com.umeng.socialize.utils.ContextUtil;

public class DlgUtils {
    /**
     * The class name serves as both key and value in SystemPreferences; any non-empty stored
     * string means a gated dialog has already been answered.
     */
    public static final String tag = DlgUtils.class.getName();

    /**
     * 显示只是设置位置，不定位的提示框.<br>
     *
     * @param context
     */
    public static void showLocServiceDialog(final Context context) {
        // Always shown. The cancel button has no listener and just closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.hint))
                .setMessage("请先开启定位服务，开启后您的位置将不会显示在发布消息内")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        // Tries the location source settings first. NEW_TASK is set because the
                        // context may not be an Activity.
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            // If no activity handles location settings, the same intent is retried
                            // with the general settings action; a second failure is only printed.
                            intent.setAction(Settings.ACTION_SETTINGS);
                            try {
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).show();
    }


    public static void showOpenGPSDialog1(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.hint))
                .setMessage("请先开启定位服务，开启后您的位置将不会显示在发布消息内")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The flag is saved before PermissionHelper.openGPS is called, so
                                // the gated dialogs stay hidden even if opening GPS settings
                                // fails.
                                SystemPreferences.save(tag, tag);
                                PermissionHelper.openGPS(context);
                            }
                        }).show();
    }

    public static void showOpenGPSDialog(final Context context) {
        // Shown only while nothing is stored under tag. Once either button writes the flag, later
        // calls do nothing.
        if (TextUtils.isEmpty(SystemPreferences.getString(tag))) {
            new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.hint))
                    .setMessage("请先开启定位服务，开启后您的位置将不会显示在发布消息内")
                    .setNegativeButton("取消", new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Cancel also stores the flag, so a declined dialog is not
                                    // shown again. Closing it with Back, which the builder allows
                                    // by default, stores nothing and lets it reappear.
                                    SystemPreferences.save(tag, tag);
                                }
                            }).setPositiveButton("确定", new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SystemPreferences.save(tag, tag);
                                    PermissionHelper.openGPS(context);
                                }
                            }).show();
        }
    }


    public static void showGetPermissionDialog1(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.hint))
                .setMessage("请先开启定位服务，开启后您的位置将不会显示在发布消息内")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming stores the flag, then builds a permission request for
                                // the same list that WelcomeActivity uses.
                                SystemPreferences.save(tag, tag);
                                PermissionCompat.Builder build = new PermissionCompat
                                        .Builder(context);
                                build.addPermissions(WelcomeActivity.needPermissions);
                                build.addRequestPermissionsCallBack(new
                                                                            OnRequestPermissionsCallBack() {
                                                                                @Override
                                                                                public void onGrant() {
                                                                                    // Grant and denial are only logged; the caller
                                                                                    // receives no result.
                                                                                    KLog.d("showGetPermissionDialog", "onGrant");
                                                                                }

                                                                                @Override
                                                                                public void
                                                                                onDenied(String permissions) {
                                                                                    KLog.d("showGetPermissionDialogs", "permission");
                                                                                    KLog.d("showGetPermissionDialog", permissions);
                                                                                }
                                                                            });
                                // The request is made after the flag is saved, so the gated
                                // dialogs stay suppressed whatever the user answers.
                                build.build().request();
                            }
                        }).show();
    }

    public static void showGetPermissionDialog(final Context context) {
        // Uses the same gate and shared key as showOpenGPSDialog, so answering either gated dialog
        // hides both.
        if (TextUtils.isEmpty(SystemPreferences.getString(tag))) {
            new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.hint))
                    .setMessage("请先开启定位服务，开启后您的位置将不会显示在发布消息内")
                    .setNegativeButton("取消", new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Cancel stores the flag too; only Back leaves it unset.
                                    SystemPreferences.save(tag, tag);
                                }
                            }).setPositiveButton("确定", new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    SystemPreferences.save(tag, tag);
                                    PermissionCompat.Builder build = new PermissionCompat
                                            .Builder(context);
                                    build.addPermissions(WelcomeActivity.needPermissions);
                                    build.addRequestPermissionsCallBack(new
                                                                                OnRequestPermissionsCallBack() {
                                                                                    @Override
                                                                                    public void onGrant() {
                                                                                        KLog.d("showGetPermissionDialog", "onGrant");
                                                                                    }

                                                                                    @Override
                                                                                    public void
                                                                                    onDenied(String permissions) {
                                                                                        KLog.d("showGetPermissionDialogs", "permission");
                                                                                        KLog.d("showGetPermissionDialog", permissions);
                                                                                    }
                                                                                });
                                    build.build().request();
                                }
                            }).show();
        }
    }

    /**
     * 提示并跳转到本应用的设置详情页
     */
    public static void showLocIgnoredDialog(final Context context) {
        // Not gated by the flag and never writes it, so it appears on every call.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.hint));
        builder.setMessage("请先开启定位服务，开启后您的位置将不会显示在发布消息内");
        builder.setPositiveButton("确定", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // API 9 and later open the platform app details screen for this package
                        // through a package: URI. Older levels name the settings component
                        // directly and pass the package as an extra.
                        if (Build.VERSION.SDK_INT >= 9) {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            localIntent.setAction(Intent.ACTION_VIEW);
                            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                            localIntent.putExtra("com.android.settings.ApplicationPkgName", ContextUtil.getPackageName());
                        }
                        context.startActivity(localIntent);
                    }
                });
        builder.setNegativeButton("取消", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        // Cancelable, so Back closes it without opening settings.
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
