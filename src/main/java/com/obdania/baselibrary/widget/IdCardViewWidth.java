/*
 * Inflates a fixed layout into an AutoLinearLayout and exposes four of its child views: a top
 * image, plus a bottom hint row with an icon and text. Callers set the image and the hint through
 * these views. Every constructor routes through initView, which binds the fields from the inflated
 * children.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.zhy.autolayout.AutoLinearLayout;

public class IdCardViewWidth extends AutoLinearLayout {
    private Context mContext;
    /**
     * 顶部视图
     */
    private ImageView imageSrc;
    /**
     * 底部灰色提醒
     */
    private AutoLinearLayout hintLayout;

    public ImageView getImageIcon() {
        return imageIcon;
    }

    /**
     * Setters only replace the stored reference; they neither add the given view to the layout nor
     * remove the inflated one, so later getters can return a view that is not on screen.
     */
    public void setImageIcon(ImageView imageIcon) {
        this.imageIcon = imageIcon;
    }

    public TextView getIvTvHint() {
        return ivTvHint;
    }

    public void setIvTvHint(TextView ivTvHint) {
        this.ivTvHint = ivTvHint;
    }

    /**
     * 底部提示图标
     */
    private ImageView imageIcon;
    /**
     * 底部提示文字
     */
    private TextView ivTvHint;

    public ImageView getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(ImageView imageSrc) {
        this.imageSrc = imageSrc;
    }

    public AutoLinearLayout getHintLayout() {
        return hintLayout;
    }

    public void setHintLayout(AutoLinearLayout hintLayout) {
        this.hintLayout = hintLayout;
    }

    public IdCardViewWidth(Context context) {
        super(context);
        initView(context);
    }

    public IdCardViewWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IdCardViewWidth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public IdCardViewWidth(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The layout is attached to this view, so findViewById searches its own children; the ids must
     * exist in the layout or the fields stay null.
     */
    protected void initView(Context context) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.id_card_view_width_layout, this);
        imageSrc = (ImageView) findViewById(R.id.image_src);
        hintLayout = (AutoLinearLayout) findViewById(R.id.hint_layout);
        imageIcon = (ImageView) findViewById(R.id.image_icon);
        ivTvHint = (TextView) findViewById(R.id.iv_tv_hint);
    }
}
