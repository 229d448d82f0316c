package com.obdania.baselibrary.widget;

import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 可禁止滑动的StaggeredGridLayoutManager
 * With scrolling disabled the grid does not scroll itself, leaving the gesture to an enclosing
 * scroll view or popup.
 */
public class CoustomStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    private boolean isScrollEnabled = true;

    public CoustomStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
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
