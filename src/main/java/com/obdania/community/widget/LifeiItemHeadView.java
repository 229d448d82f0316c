/*
 * Every constructor stores the context and then runs initView, which adds the one TextView.
 * getLifeiItemHeadTv returns that view, so callers set the heading text on it directly. Padding
 * values pass through dp, which truncates to whole pixels.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * Section header of a post list, built in code: a single bold line such as the year ("2017年")
 * that starts a new group of posts. Callers set the text and toggle visibility.
 */
public class LifeiItemHeadView extends AutoLinearLayout {
    /**
     * Used by initView to create the TextView and by dp for display metrics; each constructor
     * assigns it before initView runs.
     */
    private Context mContext;
    //分组标题（年份）
    private TextView lifeiItemHeadTv;

    public LifeiItemHeadView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LifeiItemHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public LifeiItemHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public TextView getLifeiItemHeadTv() {
        return lifeiItemHeadTv;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp above and 8dp below the text, with 15dp on each side.
        setPadding(dp(15), dp(12), dp(15), dp(8));

        lifeiItemHeadTv = new TextView(mContext);
        lifeiItemHeadTv.setTextColor(Color.parseColor("#333333"));
        lifeiItemHeadTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        lifeiItemHeadTv.setTypeface(Typeface.DEFAULT_BOLD);
        // Kept to one line; text wider than the row is cut off rather than wrapped.
        lifeiItemHeadTv.setSingleLine(true);
        addView(lifeiItemHeadTv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
    }
}
