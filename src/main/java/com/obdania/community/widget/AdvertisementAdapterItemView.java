/*
 * Each constructor stores the context and then calls initView, which turns this layout into a
 * vertical, white, clickable column and adds the picture, title and description in that order.
 * Callers then fill those views through the getters. Sizes in dp pass through the dp helper, which
 * converts them with the display density of the stored context.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * One advertisement card, built in code: a picture filling the top, then a one-line title and a
 * description of at most two lines. Callers fill the three views through the getters.
 */
public class AdvertisementAdapterItemView extends AutoLinearLayout {
    /**
     * Kept so that initView and dp can create views and read the display metrics after the super
     * constructor has run.
     */
    private Context mContext;
    //广告图片
    private ImageView imageview;
    //标题
    private TextView title;
    //描述
    private TextView description;

    public AdvertisementAdapterItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public AdvertisementAdapterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public AdvertisementAdapterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public ImageView getImageview() {
        return imageview;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDescription() {
        return description;
    }

    /**
     * Converts dp to whole pixels, truncating toward zero; at density 1.5, dp(12) gives 18 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * Must run after mContext is set, because dp and the view constructors read it. The order of
     * the addView calls fixes the top-to-bottom order of the card.
     */
    private void initView() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setClickable(true);

        imageview = new ImageView(mContext);
        imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The picture takes whatever height the texts leave.
        addView(imageview, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        title = new TextView(mContext);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // A single line with an end ellipsis cuts a long title with "…" instead of wrapping it and
        // pushing the description down.
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // No bottom margin here; the description's 4 dp top margin makes the gap between the two
        // texts.
        titleParams.setMargins(dp(12), dp(10), dp(12), 0);
        addView(title, titleParams);

        description = new TextView(mContext);
        description.setTextColor(Color.parseColor("#999999"));
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        description.setMaxLines(2);
        description.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The 12 dp bottom margin is the only space below the text inside the card.
        descriptionParams.setMargins(dp(12), dp(4), dp(12), dp(12));
        addView(description, descriptionParams);
    }
}
