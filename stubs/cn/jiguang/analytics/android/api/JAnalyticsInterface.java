/* Stand-in for JiGuang analytics (cn.jiguang), a statistics service that is not rebuilt here: every
 * call records nothing. mContext holds the application context given to init() (or to any later
 * call that takes a Context), as the app inflates a view with it. */
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {

    public static Context mContext;

    public static void init(Context context) {
        remember(context);
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void onPageStart(Context context, String pageName) {
        remember(context);
    }

    public static void onPageEnd(Context context, String pageName) {
        remember(context);
    }

    public static void onEvent(Context context, Event event) {
        remember(context);
    }

    private static void remember(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            mContext = app != null ? app : context;
        }
    }
}
