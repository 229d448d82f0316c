/*
 * Logs package broadcasts. For the added, removed, changed and replaced actions it prints a line
 * to standard output and writes a debug log under the tag initapk. For the install action it shows
 * a long toast and then logs. Any other action does nothing.
 */
package com.obdania.community.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.socks.library.KLog;

/**
 * 检测应用安装
 */

public class InitApkBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // The first matching branch wins. Because equals is called on the constant, a null action
        // matches no branch and does not throw.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {//接收到Android应用安装广播
            System.out.println("监听到系统广播添加");
            KLog.d("initapk", "监听到系统广播添加");
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {//接收到Android应用卸载广播
            System.out.println("监听到系统广播移除");
            KLog.d("initapk", "监听到系统广播移除");
        } else if (Intent.ACTION_PACKAGE_CHANGED.equals(intent.getAction())) {
            System.out.println("有应用被改变");
            KLog.d("initapk", "有应用被改变");
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            System.out.println("监听到系统广播替换");
            KLog.d("initapk", "监听到系统广播替换");
        }else if(Intent.ACTION_PACKAGE_INSTALL.equals(intent.getAction())){

            // This is the only branch with visible output, and the toast uses the Context the
            // broadcast arrived with.
            Toast.makeText(context, "有应用被安装", Toast.LENGTH_LONG).show();
            KLog.d("initapk", "有应用被安装");
        }
    }
}
