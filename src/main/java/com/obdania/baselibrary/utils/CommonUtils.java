package com.obdania.baselibrary.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 通用工具
 */
public class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Makes page changes of the ViewPager (setCurrentItem with smooth scroll) take the given
     * duration in milliseconds, by replacing its private scroller. If that fails the pager keeps
     * its default speed.
     */
    public static void controlViewPagerSpeed(Context context, ViewPager viewPager, int duration) {
        if (viewPager == null) {
            return;
        }
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Interpolator interpolator = null;
            try {
                Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
                interpolatorField.setAccessible(true);
                interpolator = (Interpolator) interpolatorField.get(null);
            } catch (Exception ignored) {
            }
            field.set(viewPager, new FixedSpeedScroller(context, interpolator, duration));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Scroller that ignores the requested duration and always uses its own.
     */
    private static class FixedSpeedScroller extends Scroller {
        private final int duration;

        FixedSpeedScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
