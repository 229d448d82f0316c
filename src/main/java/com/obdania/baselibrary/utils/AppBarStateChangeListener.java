/*
 * Maps each AppBarLayout offset to a state and reports only transitions. The state starts at IDLE,
 * so a first offset that is fully expanded or collapsed is reported, while an intermediate first
 * offset is not.
 */
package com.obdania.baselibrary.utils;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 展开/折叠状态监听
 * Turns offset changes into three states and calls onStateChanged only when the state changes.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,   //展开
        COLLAPSED,  //折叠
        IDLE        //中间状态
    }

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
