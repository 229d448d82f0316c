/*
 * Keeps a row of tab TextViews in step with a ViewPager. setViewPager registers a page listener
 * and calls notifyDataSetChanged, which rebuilds one tab per adapter page. While the pager
 * scrolls, currentPosition and currentPositionOffset record where it is between two pages; onDraw
 * reads them to slide the underline and scrollToChild uses the same values to move the strip.
 * selectedPosition is separate and changes only when a page is selected, so tab colours switch at
 * once while the underline glides.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 标签栏
 * One tab per page, titled by the adapter's getPageTitle. The current tab is highlighted and
 * underlined, the underline follows the pager while it scrolls, and the strip scrolls to keep
 * the current tab in view. Tapping a tab selects its page; tapping the current tab reports a
 * reselection.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    private static final int COLOR_SELECTED = 0xFFFC6923;
    private static final int COLOR_NORMAL = 0xFF646464;

    /**
     * The scroll view's only child; setFillViewport makes it at least as wide as the strip, so a
     * short row of tabs leaves the extra width after the last tab.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private int currentPosition;
    private float currentPositionOffset;
    private int selectedPosition;
    private OnTabReselectedListener onTabReselectedListener;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        // Makes sure onDraw runs, since the underline is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(COLOR_SELECTED);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnTabReselectedListener(OnTabReselectedListener onTabReselectedListener) {
        this.onTabReselectedListener = onTabReselectedListener;
    }

    /**
     * Builds the tabs from the pager's adapter, which must be set first.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            // notifyDataSetChanged reads the adapter, so it must be set before this call;
            // otherwise the exception is thrown before any listener is added.
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                if (position < tabsContainer.getChildCount()) {
                    View tab = tabsContainer.getChildAt(position);
                    // The offset is that fraction of the current tab's width, so the strip follows
                    // the swipe; halfway past a 200px tab adds 100px.
                    scrollToChild(position, (int) (positionOffset * tab.getWidth()));
                }
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // When a swipe settles, the strip snaps to the page actually shown, dropping
                    // any leftover offset.
                    scrollToChild(PagerSlidingTabStrip.this.pager.getCurrentItem(), 0);
                }
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs after the adapter's pages changed.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title);
        }
        // Resets scroll state to the pager's current page so the colours and underline match it
        // after a rebuild.
        currentPosition = selectedPosition = pager.getCurrentItem();
        currentPositionOffset = 0;
        updateTabStyles();
        // Deferred with post because the tabs just added have not been measured or laid out yet,
        // so their left and width are still zero.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(currentPosition, 0);
            }
        });
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setPadding(dp(12), 0, dp(12), 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed per tab when it is created, which is why notifyDataSetChanged
                // rebuilds every tab when pages change.
                if (pager.getCurrentItem() != position) {
                    pager.setCurrentItem(position);
                } else if (onTabReselectedListener != null) {
                    onTabReselectedListener.onTabReselected(position);
                }
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(i == selectedPosition ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        // keep the tab centred where the strip can scroll
        int target = child.getLeft() + offset - (getWidth() - child.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // Nothing is drawn while the pager position lies past the tabs, e.g. before a rebuild
        // catches up with a changed adapter.
        if (isInEditMode() || count == 0 || currentPosition >= count) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // Linear interpolation of both edges toward the next tab; offset 0.25 from a tab
            // spanning 0–200 to one spanning 200–360 gives left 50 and right 240.
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // The underline is 2dp tall along the strip's bottom edge.
        canvas.drawRect(left, height - dp(2), right, height, indicatorPaint);
    }
}
