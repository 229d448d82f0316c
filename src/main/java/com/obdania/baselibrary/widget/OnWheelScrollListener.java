package com.obdania.baselibrary.widget;

/**
 * Paired callbacks: the first runs when the wheel begins scrolling, the second when it stops.
 */
public interface OnWheelScrollListener {
    /**
     * 滚动时的回调方法
     * @param wheel
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 滚动结束后的回调方法
     * @param wheel
     */
     void onScrollingFinished(WheelView wheel);
}
