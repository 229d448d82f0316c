/*
 * A WebView that passes each scroll change to one optional listener, sorted into three cases: the
 * visible bottom has reached the end of the content, the top is at zero, or any other position.
 * The check runs after the superclass has handled the scroll, so exactly one listener method is
 * called per change, and none when no listener is set.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 可监听滚动位置的WebView
 * Each scroll is reported as reaching the page end, reaching the top, or an ordinary change.
 */
public class ScrollWebView extends WebView {

    public interface OnScrollChangeListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangeListener mOnScrollChangeListener;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangeListener == null) {
            return;
        }
        // content height is in CSS pixels; scale it to view pixels
        float contentHeight = getContentHeight() * getResources().getDisplayMetrics().density;
        // Bottom of the viewport, in view pixels measured from the content's top.
        float bottom = t + getHeight();
        // Page end is checked first, so a page no taller than the view reports end even at t == 0;
        // the 1-pixel slack absorbs rounding of the scaled height, and a content height of 0 never
        // counts as an end.
        if (contentHeight > 0 && contentHeight - bottom <= 1) {
            mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (t == 0) {
            mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else {
            mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
