/*
 * Lays out two TextViews side by side, vertically centred: a grey label sized to its own text and
 * a darker content view taking the rest of the row; callers set both texts through the getters.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标签文本
 * A label followed by its content on one line, e.g. "支付时间：" and the time.
 */
public class LabeText extends LinearLayout {
    private TextView tvLable;
    private TextView tvContext;

    public LabeText(Context context) {
        super(context);
        initView(context);
    }

    public LabeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LabeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvLable = new TextView(context);
        tvLable.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvLable.setTextColor(0xFF909090);
        tvContext = new TextView(context);
        tvContext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvContext.setTextColor(0xFF333333);
        addView(tvLable, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the content all the width left after the label, so long
        // content wraps inside the row instead of pushing past its edge.
        addView(tvContext, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public TextView getTvLable() {
        return tvLable;
    }

    public TextView getTvContext() {
        return tvContext;
    }
}
