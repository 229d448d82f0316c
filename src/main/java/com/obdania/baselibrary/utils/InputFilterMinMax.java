package com.obdania.baselibrary.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 数值范围输入过滤
 * Rejects an edit when the resulting text is not a number within [MIN, MAX]. An empty result is
 * allowed so the field can be cleared; a lone "." is rejected.
 */
public class InputFilterMinMax implements InputFilter {

    public static final double MIN = 0;
    public static final double MAX = 999999999;

    private final double min;
    private final double max;

    public InputFilterMinMax() {
        this.min = MIN;
        this.max = MAX;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = new StringBuilder(dest);
        builder.replace(dstart, dend, source.subSequence(start, end).toString());
        String result = builder.toString();
        if (result.length() == 0) {
            return null;
        }
        try {
            double value = Double.parseDouble(result);
            if (!Double.isNaN(value) && !Double.isInfinite(value) && value >= min && value <= max
                    && !result.contains("e") && !result.contains("E")) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
