/*
 * Every constructor first stores the context and then runs initView, which creates both children
 * once and adds them in order, image first. The two getters return those same views, so whatever
 * callers set on them afterwards (picture, text, listeners) is what the row shows. All sizes go
 * through dp.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * Shared-link box of a neighbourhood post, built in code: a square thumbnail on the left and the
 * link title, at most two lines, on the right, over a light grey background. Callers load the
 * thumbnail, set the title and handle clicks.
 */
public class LifeiCrcleUrlView extends AutoLinearLayout {
    /**
     * Needed by initView to create the children and by dp to read display metrics; each
     * constructor sets it before calling initView.
     */
    private Context mContext;
    //链接缩略图
    private ImageView mUrlIv;
    //链接标题
    private TextView mUrlTv;

    public LifeiCrcleUrlView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public LifeiCrcleUrlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public LifeiCrcleUrlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public ImageView getmUrlIv() {
        return mUrlIv;
    }

    public TextView getmUrlTv() {
        return mUrlTv;
    }

    /**
     * Converts density-independent pixels to pixels and truncates toward zero: at density 1.5,
     * dp(8) is 12 and dp(50) is 75.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.parseColor("#f5f5f5"));
        setPadding(dp(8), dp(8), dp(8), dp(8));
        // Clickable so the whole box, not only its children, reacts to the caller's click listener
        // and shows press states.
        setClickable(true);

        mUrlIv = new ImageView(mContext);
        mUrlIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A fixed square; CENTER_CROP fills it and cuts off whatever overflows.
        addView(mUrlIv, new LinearLayout.LayoutParams(dp(50), dp(50)));

        mUrlTv = new TextView(mContext);
        mUrlTv.setTextColor(Color.parseColor("#333333"));
        mUrlTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mUrlTv.setMaxLines(2);
        mUrlTv.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the title all width left after padding, thumbnail and
        // margin, so long titles wrap inside it and are ellipsized after the second line.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.leftMargin = dp(10);
        addView(mUrlTv, textParams);
    }
}
