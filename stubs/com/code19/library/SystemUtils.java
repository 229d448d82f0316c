/* Stand-in for code19's AndroidCommon library (com.code19.library), which no registry serves:
 * SystemUtils shows and hides the soft keyboard through InputMethodManager. */
package com.code19.library;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SystemUtils {

    private SystemUtils() {
    }

    /** Hides the soft keyboard of the activity's focused view (or its window). */
    public static void closeSoftInput(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null && activity.getWindow() != null) {
            view = activity.getWindow().getDecorView();
        }
        if (view != null) {
            hide(context, view);
        }
    }

    /** Focuses the edit text and shows the soft keyboard for it. */
    public static void showSoftInputMethod(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the soft keyboard shown for the edit text. */
    public static void closeSoftInputMethod(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        hide(context, editText);
    }

    private static void hide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
