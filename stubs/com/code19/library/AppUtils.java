/* Stand-in for code19's AndroidCommon library (com.code19.library), which no registry serves:
 * AppUtils reads an installed package's version name from PackageManager. */
package com.code19.library;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    private AppUtils() {
    }

    /** Version name of the package, or null when it is not installed. */
    public static String getAppVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
