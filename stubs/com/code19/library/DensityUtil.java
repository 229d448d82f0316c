/* Stand-in for code19's AndroidCommon library (com.code19.library), which no registry serves:
 * DensityUtil converts dp to px and reads the screen width from the context's DisplayMetrics. */
package com.code19.library;

import android.content.Context;

public class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
