package com.obdania.baselibrary.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.obdania.baselibrary.bean.GeoBean;

import java.util.Locale;

/**
 * 基础工具
 */
public class BaseUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    private BaseUtils() {
    }

    /**
     * Whether the given package is installed.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeixinAvilible(Context context) {
        return context != null && isInstalled(context, WECHAT_PACKAGE);
    }

    /**
     * Name of a login type: WX 微信, QQ QQ, WB 微博 (letter case ignored). Other values are
     * returned as given, null as "".
     */
    public static String getAuthTypeToZhString(String authType) {
        if (TextUtils.isEmpty(authType)) {
            return "";
        }
        switch (authType.toUpperCase(Locale.ROOT)) {
            case "WX":
                return "微信";
            case "QQ":
                return "QQ";
            case "WB":
                return "微博";
            default:
                return authType;
        }
    }

    /**
     * Index in lease_type_array for a contract's rent type. Contract rent types start at 1, the
     * array at 0; values below 1 map to the first entry.
     */
    public static int getPostToLeaseType(int rentType) {
        return Math.max(0, rentType - 1);
    }

    /**
     * Counts above 9999 in units of ten thousand with one decimal, e.g. 12345 as "1.2w";
     * smaller counts unchanged.
     */
    public static String getNumOver9999ToW(long count) {
        if (count > 9999) {
            long tenths = count / 1000;
            long whole = tenths / 10;
            long decimal = tenths % 10;
            return decimal == 0 ? whole + "w" : whole + "." + decimal + "w";
        }
        return String.valueOf(count);
    }

    /**
     * Puts the text on the clipboard and confirms with a toast.
     */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }

    private static String encode(String s) {
        return s == null ? "" : Uri.encode(s);
    }

    private static void startView(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "无法打开地图", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 高德导航: a driving route in the AMap app from "from" (null: the current location) to "to",
     * or the AMap web page when the app is not installed. Coordinates are GCJ-02.
     */
    public static void toGaode(Context context, GeoBean from, GeoBean to) {
        if (context == null || to == null) {
            return;
        }
        if (isInstalled(context, AMAP_PACKAGE)) {
            StringBuilder sb = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                    .append(encode(context.getPackageName()));
            if (from != null) {
                sb.append("&slat=").append(from.getLatitude())
                        .append("&slon=").append(from.getLongitude())
                        .append("&sname=").append(encode(from.getAddress()));
            }
            sb.append("&dlat=").append(to.getLatitude())
                    .append("&dlon=").append(to.getLongitude())
                    .append("&dname=").append(encode(to.getAddress()))
                    .append("&dev=0&t=0");
            startView(context, Uri.parse(sb.toString()), AMAP_PACKAGE);
        } else {
            StringBuilder sb = new StringBuilder("https://uri.amap.com/navigation?");
            if (from != null) {
                sb.append("from=").append(from.getLongitude()).append(',').append(from.getLatitude())
                        .append(',').append(encode(from.getAddress())).append('&');
            }
            sb.append("to=").append(to.getLongitude()).append(',').append(to.getLatitude())
                    .append(',').append(encode(to.getAddress()))
                    .append("&mode=car&coordinate=gaode&callnative=1&src=").append(encode(context.getPackageName()));
            startView(context, Uri.parse(sb.toString()), null);
        }
    }

    /**
     * 百度导航: a driving route in the Baidu Map app from "from" (null: the current location) to
     * "to", or the Baidu web page when the app is not installed. Coordinates are GCJ-02.
     */
    public static void toBaidu(Context context, GeoBean from, GeoBean to) {
        if (context == null || to == null) {
            return;
        }
        String origin = from == null ? null
                : "latlng:" + from.getLatitude() + "," + from.getLongitude() + "|name:" + nameOf(from);
        String destination = "latlng:" + to.getLatitude() + "," + to.getLongitude() + "|name:" + nameOf(to);
        if (isInstalled(context, BAIDU_MAP_PACKAGE)) {
            StringBuilder sb = new StringBuilder("baidumap://map/direction?");
            if (origin != null) {
                sb.append("origin=").append(encode(origin)).append('&');
            }
            sb.append("destination=").append(encode(destination))
                    .append("&coord_type=gcj02&mode=driving&src=").append(encode(context.getPackageName()));
            startView(context, Uri.parse(sb.toString()), BAIDU_MAP_PACKAGE);
        } else {
            StringBuilder sb = new StringBuilder("https://api.map.baidu.com/direction?");
            sb.append("origin=").append(encode(origin != null ? origin : "我的位置"))
                    .append("&destination=").append(encode(destination))
                    .append("&mode=driving&coord_type=gcj02&output=html&src=").append(encode(context.getPackageName()));
            startView(context, Uri.parse(sb.toString()), null);
        }
    }

    private static String nameOf(GeoBean geo) {
        return TextUtils.isEmpty(geo.getAddress()) ? "目的地" : geo.getAddress();
    }
}
