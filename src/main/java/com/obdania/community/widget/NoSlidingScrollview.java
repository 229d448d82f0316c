package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that the user cannot drag or fling. Touches pass straight to the children (for
 * example a list that scrolls itself), while code can still move it with scrollTo and scrollBy,
 * such as lifting content above the soft keyboard.
 */
public class NoSlidingScrollview extends ScrollView {

    public NoSlidingScrollview(Context context) {
        super(context);
    }

    public NoSlidingScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSlidingScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never take over a gesture from the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that reach this view itself do not scroll it.
        return false;
    }
}
