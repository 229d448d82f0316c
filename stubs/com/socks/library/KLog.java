/* Stand-in for the KLog library (com.github.zhaokaiqiang.klog), which no registry serves:
 * KLog writes log lines through android.util.Log. A call is either (message), logged under the
 * tag "KLog", or (tag, values...), where the values are joined with spaces and a Throwable value
 * is written as its stack trace. */
package com.socks.library;

import android.text.TextUtils;
import android.util.Log;

public final class KLog {

    private static final String DEFAULT_TAG = "KLog";

    private KLog() {
    }

    public static void d(Object msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object... objects) {
        Log.d(tagOf(tag), messageOf(objects));
    }

    public static void i(String tag, Object... objects) {
        Log.i(tagOf(tag), messageOf(objects));
    }

    public static void w(String tag, Object... objects) {
        Log.w(tagOf(tag), messageOf(objects));
    }

    public static void e(String tag, Object... objects) {
        Log.e(tagOf(tag), messageOf(objects));
    }

    private static String tagOf(String tag) {
        return TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }

    private static String messageOf(Object... objects) {
        if (objects == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object object : objects) {
            if (object instanceof Throwable) {
                sb.append('\n').append(Log.getStackTraceString((Throwable) object));
            } else {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(object);
            }
        }
        return sb.toString();
    }
}
