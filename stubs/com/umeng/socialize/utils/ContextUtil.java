/* Stand-in for UMeng's share and sign-in SDK (com.umeng.socialize), a service that is not rebuilt
 * here: holds the application context that UMShareAPI.get(Context) (or setContext) was given. */
package com.umeng.socialize.utils;

import android.content.Context;

public final class ContextUtil {

    private static Context context;

    private ContextUtil() {
    }

    public static void setContext(Context c) {
        if (c != null) {
            Context app = c.getApplicationContext();
            context = app != null ? app : c;
        }
    }

    /** The app's package name, or null before any context was given. */
    public static String getPackageName() {
        return context != null ? context.getPackageName() : null;
    }
}
