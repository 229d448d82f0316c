/*
 * Builds a FrameLayout holding one ImageView that fills it; each constructor calls initView, so
 * the image exists before any caller asks for it through getGuideIv.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 引导页
 * One full-size guide image; the caller sets the picture through getGuideIv().
 */
public class GuidePageHintView extends FrameLayout {
    private ImageView guideIv;

    public GuidePageHintView(Context context) {
        super(context);
        initView(context);
    }

    public GuidePageHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GuidePageHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        guideIv = new ImageView(context);
        // FIT_XY stretches the picture to the view's exact size, so a guide image made for another
        // aspect ratio is distorted rather than cropped or letterboxed.
        guideIv.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(guideIv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getGuideIv() {
        return guideIv;
    }
}
