package com.obdania.baselibrary.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 小数位数输入过滤
 * Allows at most the given number of digits after the decimal point and only one point, e.g.
 * with 2 "12.34" is accepted and "12.345" is not. A point typed first becomes "0.".
 */
public class PointLengthFilter implements InputFilter {

    private final int decimalDigits;

    public PointLengthFilter(int decimalDigits) {
        this.decimalDigits = Math.max(0, decimalDigits);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        StringBuilder builder = new StringBuilder(dest);
        builder.replace(dstart, dend, input);
        String result = builder.toString();

        int point = result.indexOf('.');
        if (point < 0) {
            return null;
        }
        if (decimalDigits == 0 || result.indexOf('.', point + 1) >= 0) {
            return "";
        }
        if (result.length() - point - 1 > decimalDigits) {
            return "";
        }
        if (point == 0 && input.equals(".") && dstart == 0) {
            return "0.";
        }
        return null;
    }
}
