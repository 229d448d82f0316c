/*
 * Static helpers that build, show and return an AlertDialog, so the caller can dismiss it later.
 * Each public variant goes through createBuilder for the title and message, and through showDialog
 * to create and show. The shorter two-button overloads delegate to the overload that takes button
 * texts, passing the default texts.
 */
package com.obdania.baselibrary.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用提示对话框
 * Every dialog has the given title and message. A button whose listener is null simply closes
 * the dialog. Empty button texts fall back to "确定" and "取消".
 */
public class AlertDialogAppShow {

    private static final String DEFAULT_POSITIVE = "确定";
    private static final String DEFAULT_NEGATIVE = "取消";

    private AlertDialogAppShow() {
    }

    /**
     * "确定" runs the listener, "取消" only closes.
     */
    public static AlertDialog show(Context context, String title, String message,
                                   DialogInterface.OnClickListener positiveListener) {
        // A null negative listener leaves 取消 as a plain close button.
        return show(context, title, message, positiveListener, null);
    }

    /**
     * "确定" and "取消" with their own listeners.
     */
    public static AlertDialog show(Context context, String title, String message,
                                   DialogInterface.OnClickListener positiveListener,
                                   DialogInterface.OnClickListener negativeListener) {
        // The defaults pass through textOr unchanged, since neither is empty.
        return show(context, title, message, DEFAULT_POSITIVE, DEFAULT_NEGATIVE, positiveListener, negativeListener);
    }

    /**
     * A single button with the given text, e.g. "我知道了".
     */
    public static AlertDialog show(Context context, String title, String message, String positiveText,
                                   DialogInterface.OnClickListener positiveListener) {
        // No negative button is added, so the dialog has only this one button.
        AlertDialog.Builder builder = createBuilder(context, title, message);
        builder.setPositiveButton(textOr(positiveText, DEFAULT_POSITIVE), positiveListener);
        return showDialog(builder);
    }

    /**
     * Two buttons with the given texts and listeners.
     */
    public static AlertDialog show(Context context, String title, String message,
                                   String positiveText, String negativeText,
                                   DialogInterface.OnClickListener positiveListener,
                                   DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = createBuilder(context, title, message);
        builder.setPositiveButton(textOr(positiveText, DEFAULT_POSITIVE), positiveListener);
        builder.setNegativeButton(textOr(negativeText, DEFAULT_NEGATIVE), negativeListener);
        return showDialog(builder);
    }

    /**
     * "确定" and "取消" with a custom view below the message.
     */
    public static AlertDialog showCustomView(Context context, String title, String message, View view,
                                             DialogInterface.OnClickListener positiveListener,
                                             DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = createBuilder(context, title, message);
        if (view != null) {
            // A view can belong to only one parent, and Android refuses to add a view that still
            // has one. Detaching it first lets the same view be shown again in a new dialog.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            builder.setView(view);
        }
        // These texts are fixed and do not go through textOr.
        builder.setPositiveButton(DEFAULT_POSITIVE, positiveListener);
        builder.setNegativeButton(DEFAULT_NEGATIVE, negativeListener);
        return showDialog(builder);
    }

    private static AlertDialog.Builder createBuilder(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A null or empty title leaves the title area unset; the message is handled the same way.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        return builder;
    }

    private static AlertDialog showDialog(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Both null and "" fall back: textOr(null, "确定") gives "确定", while textOr("好", "确定") gives
     * "好".
     */
    private static String textOr(String text, String fallback) {
        return TextUtils.isEmpty(text) ? fallback : text;
    }
}
