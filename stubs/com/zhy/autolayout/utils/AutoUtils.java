/* Stand-in for the AutoLayout library (com.zhy:autolayout), which no registry serves:
 * AutoUtils.autoSize sizes a view (typically a list item) for the screen. The stand-in Auto*Layout
 * classes lay out like the plain Android layouts, so sizes are passed through unscaled: the view
 * keeps its declared layout params and is simply asked to lay out again. */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    private AutoUtils() {
    }

    /**
     * Applies the (1:1) auto sizing to the view and schedules a new layout pass for it.
     */
    public static void autoSize(View view) {
        if (view == null) {
            return;
        }
        // Pass-through scaling: the declared sizes are already the on-screen sizes.
        view.requestLayout();
    }
}
