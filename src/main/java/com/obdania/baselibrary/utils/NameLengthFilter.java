package com.obdania.baselibrary.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 姓名长度输入过滤
 * Limits the length counted with every Chinese character as 2 and any other character as 1, so
 * a limit of 16 allows 8 Chinese characters or 16 letters. Input that does not fit is cut to what
 * fits, and the hint is shown as a toast.
 */
public class NameLengthFilter implements InputFilter {

    private final int maxLength;
    private final Context context;
    private final String hint;

    public NameLengthFilter(int maxLength, Context context, String hint) {
        this.maxLength = maxLength;
        this.context = context;
        this.hint = hint;
    }

    private static boolean isChinese(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    private static int weight(char c) {
        return isChinese(c) ? 2 : 1;
    }

    private static int measure(CharSequence text, int start, int end) {
        int length = 0;
        for (int i = start; i < end; i++) {
            length += weight(text.charAt(i));
        }
        return length;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = measure(dest, 0, dstart) + measure(dest, dend, dest.length());
        int available = maxLength - kept;
        int needed = measure(source, start, end);
        if (needed <= available) {
            return null;
        }
        showHint();
        if (available <= 0) {
            return "";
        }
        int used = 0;
        int i = start;
        while (i < end && used + weight(source.charAt(i)) <= available) {
            used += weight(source.charAt(i));
            i++;
        }
        return source.subSequence(start, i);
    }

    private void showHint() {
        if (context != null && !TextUtils.isEmpty(hint)) {
            Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
        }
    }
}
