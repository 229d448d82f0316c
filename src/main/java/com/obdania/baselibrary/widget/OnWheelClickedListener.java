package com.obdania.baselibrary.widget;

/**
 * Listener for a click on a WheelView item; itemIndex identifies the clicked item.
 */
public interface OnWheelClickedListener {

    /**
     * 轮cheng数字点击
     * @param wheel the wheel view 轮firstItem相应
     * @param itemIndex 选择你的firstItem指数
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
