/*
 * Builds its row entirely in code, with no layout resource, so all three constructors end in the
 * same initView call, and any XML attributes reach only the LinearLayout itself. The four children
 * are created once, in the order checkbox, hint, first title, second title, and the getters hand
 * out those same views for callers to fill in.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 协议控件
 * One line: a checkbox, a hint ("已阅读并同意"), and up to two clickable agreement titles. The
 * second title starts hidden. Texts, colours and click handlers are set by callers through the
 * getters.
 */
public class AgreementView extends LinearLayout {
    private CheckBox checkbox;
    private TextView tvHint;
    private TextView tvClick;
    private TextView tvClickTwo;

    public AgreementView(Context context) {
        super(context);
        initView(context);
    }

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        checkbox = new CheckBox(context);
        tvHint = createText(context, 0xFF999999);
        tvClick = createText(context, 0xFFFC6923);
        tvClickTwo = createText(context, 0xFFFC6923);
        // GONE rather than INVISIBLE, so the hidden title takes no width and the row wraps only
        // the other three views until a caller shows it.
        tvClickTwo.setVisibility(View.GONE);
        addView(checkbox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvClick, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvClickTwo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shared factory for the three texts: all are 12sp, and the hint differs from the two titles
     * only in its colour.
     */
    private static TextView createText(Context context, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setTextColor(color);
        return tv;
    }

    /**
     * Each getter returns the live child view, so a caller's text, colour, listener or visibility
     * change applies directly to the row.
     */
    public CheckBox getCheckbox() {
        return checkbox;
    }

    public TextView getTvHint() {
        return tvHint;
    }

    public TextView getTvClick() {
        return tvClick;
    }

    public TextView getTvClickTwo() {
        return tvClickTwo;
    }
}
