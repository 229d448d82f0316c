/* Stand-in for kcode's permissions library utilities (com.kcode.lib.utils), which no registry
 * serves: ToastUtils.show puts up a short platform Toast with the text. */
package com.kcode.lib.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
