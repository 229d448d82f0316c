/* Stand-in for UMeng's share and sign-in SDK (com.umeng.socialize), a service that is not rebuilt
 * here: its logger, handed on to android.util.Log. */
package com.umeng.socialize.utils;

public final class Log {

    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
