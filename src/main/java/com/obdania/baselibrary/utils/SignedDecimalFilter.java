/*
 * Input filter that rejects any edit whose resulting text would not be a plain decimal with an
 * optional leading minus and a cap on fractional digits. Each edit is either refused by returning
 * an empty string or accepted by returning the source as is.
 */
package com.obdania.baselibrary.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 数字正则
 *
 */

public final class SignedDecimalFilter implements InputFilter {

    private final Pattern pattern;

    public SignedDecimalFilter( int min, int numOfDecimals) {
        // Only the sign of min matters. For min 0 and numOfDecimals 2 this builds
        // ^[0-9]*\.?[0-9]{0,2}$, so "12.34" passes and "12.345" fails. A numOfDecimals of 0 or
        // less leaves the fraction length unlimited.
        pattern = Pattern.compile("^" + (min < 0 ? "-?" : "") +
                "[0-9]*\\.?[0-9]" + (numOfDecimals > 0 ? "{0," + numOfDecimals + "}" : "*") + "$");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A dot typed on its own is refused at the start or after a non-digit, so ".5" cannot be
        // started this way.
        if (source.equals(".") && (dstart == 0||dest.charAt(dstart-1)<'0'||dest.charAt(dstart-1)>'9')) {
            source = "";
        }else if(source.equals("0")&&dest.toString().contains(".")&&(dstart==0)){
            source = "";
        }else {
            // Every other edit is tested on the would-be text: the replaced range is removed and
            // the new characters are inserted at dstart.
            StringBuilder builder = new StringBuilder(dest);
            builder.delete(dstart, dend);
            builder.insert(dstart, source);
            if (!pattern.matcher(builder.toString()).matches()) {
                source = "";
            }
        }
        return source;
    }
}
