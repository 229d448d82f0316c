/*
 * Each constructor stores the context and then calls initView, which adds one content layout
 * filling this view, with the title and the content text inside it. The content text is placed to
 * the right of the title through the title's generated id, so the title must get that id before
 * the content's layout rules are built. Callers recolor or fill the parts through the getters.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.autolayout.AutoRelativeLayout;

/**
 * One page of the vertical headline pager, built in code: a short bold title (the category) on the
 * left and a single line of content text after it, both on a content layout whose background the
 * caller may color. Defaults are a white background and an orange title.
 */
public class DingdangVerticalViewpagerItemView extends AutoRelativeLayout {
    /**
     * Kept so that initView and dp can create views and read the display metrics after the super
     * constructor has run.
     */
    private Context mContext;
    //内容布局，可设置背景色
    private AutoRelativeLayout contentAutoRelativeLayout;
    //标题（分类）
    private TextView titleTv;
    //内容
    private TextView contentTv;

    public DingdangVerticalViewpagerItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public DingdangVerticalViewpagerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public DingdangVerticalViewpagerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public AutoRelativeLayout getContentAutoRelativeLayout() {
        return contentAutoRelativeLayout;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getContentTv() {
        return contentTv;
    }

    /**
     * Converts dp to whole pixels, truncating toward zero; at density 2.0, dp(12) gives 24 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    private void initView() {
        contentAutoRelativeLayout = new AutoRelativeLayout(mContext);
        contentAutoRelativeLayout.setBackgroundColor(Color.WHITE);
        // Only horizontal padding is set, so both texts can center vertically over the full height
        // of the page.
        contentAutoRelativeLayout.setPadding(dp(12), 0, dp(12), 0);
        addView(contentAutoRelativeLayout, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        titleTv = new TextView(mContext);
        // The generated id is what the RIGHT_OF rule on the content text refers to; without it,
        // that rule would have no view to anchor to.
        titleTv.setId(View.generateViewId());
        titleTv.setTextColor(Color.parseColor("#fc6923"));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        // The title has no ellipsis, so it keeps its full width, and the content text gets
        // whatever space remains.
        titleTv.setSingleLine(true);
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        contentAutoRelativeLayout.addView(titleTv, titleParams);

        contentTv = new TextView(mContext);
        contentTv.setTextColor(Color.parseColor("#333333"));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setSingleLine(true);
        contentTv.setEllipsize(TextUtils.TruncateAt.END);
        contentTv.setGravity(Gravity.CENTER_VERTICAL);
        // MATCH_PARENT together with RIGHT_OF stretches the text from the title to the right
        // padding edge, so a long content line is cut at its end.
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.RIGHT_OF, titleTv.getId());
        contentParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Leaves a 10 dp gap between the title and the content text.
        contentParams.leftMargin = dp(10);
        contentAutoRelativeLayout.addView(contentTv, contentParams);
    }
}
