package com.obdania.community.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp/px conversions without a Context. Values come from the system display
 * metrics, which describe the default display and ignore any per-activity configuration.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    private static DisplayMetrics getDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Logical density, for example 2.0 on an xhdpi screen.
     */
    public static float getDensity() {
        return getDisplayMetrics().density;
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * Screen height in pixels. This excludes system bars the display metrics leave out.
     */
    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    /**
     * dp to px, rounded to the nearest pixel: 15dp at density 2.0 gives 30.
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * getDensity() + 0.5f);
    }

    /**
     * px to dp, rounded to the nearest whole dp: 40px at density 2.0 gives 20.
     */
    public static int px2dip(float pxValue) {
        return (int) (pxValue / getDensity() + 0.5f);
    }
}
