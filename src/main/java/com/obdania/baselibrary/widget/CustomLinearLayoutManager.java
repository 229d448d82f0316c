package com.obdania.baselibrary.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可禁止滑动的LinearLayoutManager
 * With scrolling disabled the list does not scroll itself, leaving the gesture to an enclosing
 * scroll view.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
