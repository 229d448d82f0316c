package com.obdania.baselibrary.widget;

/**
 * Listener for a WheelView; oldValue and newValue come together, so no earlier value needs
 * storing.
 */
public interface OnWheelChangedListener {

    /**
     *轮cheng数字改变事件
     * @param wheel 这个轮数字改变
     * @param oldValue 旧值
     * @param newValue 新值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
