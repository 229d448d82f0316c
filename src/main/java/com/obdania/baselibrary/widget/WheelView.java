/*
 * Draws a vertical wheel of rows from a WheelViewAdapter, with the current item centred between
 * two lines. The rows sit in a LinearLayout that is never added as a child: buildItems fills and
 * lays it out, onMeasure sizes the view from it, and onDraw translates and paints it. Touch moves,
 * and the Scroller through computeScroll, feed pixel deltas to doScroll, which turns whole rows of
 * offset into changes of currentItem through setCurrentItem. A drag or fling ends in justify,
 * which animates the leftover offset to zero before the scroll is reported finished.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件
 * Shows visibleItems rows from a WheelViewAdapter with the current item in the middle between
 * two lines. Dragging or flinging scrolls the rows and always settles on a whole item; tapping a
 * row above or below the middle scrolls to it. With cyclic on, the list wraps around at its ends.
 * Changes of the current item go to the OnWheelChangedListeners, the start and end of every
 * scroll to the OnWheelScrollListeners, and taps to the OnWheelClickedListeners.
 */
public class WheelView extends View {

    private static final int SCROLL_DURATION = 300;
    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean isCyclic = false;

    private final LinearLayout itemsLayout;
    /**
     * Adapter index of the first row in itemsLayout; onDraw subtracts it from currentItem to find
     * the current row.
     */
    private int firstItemIndex;
    /**
     * True when the rows no longer match currentItem, the adapter or the size; onDraw then
     * rebuilds them.
     */
    private boolean itemsDirty = true;
    /**
     * Row height in pixels from the last build; 0 means unknown, and getItemHeight then builds the
     * rows to learn it.
     */
    private int itemHeight = 0;
    /**
     * Pixel shift of the rows from rest; positive moves them down towards earlier items, and
     * justify animates it back to 0.
     */
    private int scrollingOffset = 0;

    private final Scroller scroller;
    /**
     * Scroller Y at the previous frame, so computeScroll passes only the change to doScroll; every
     * scroller run starts at 0, so this is reset first.
     */
    private int lastScrollerY;
    /**
     * True while a fling runs, so the scroller's end leads to justify and doScroll may cut the
     * fling short.
     */
    private boolean isFlinging;
    /**
     * True between the started and finished notifications, so each is sent once per scroll.
     */
    private boolean isScrollingPerformed;
    private boolean isDragging;
    private android.view.VelocityTracker velocityTracker;
    /**
     * Y of the last applied move; moves that truncate to 0 pixels leave it unchanged, so they add
     * up.
     */
    private float lastTouchY;
    private float downY;
    private final int touchSlop;
    private final int minFlingVelocity;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    /**
     * Adapter changes only mark the rows stale; the next draw rebuilds them.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateItems();
        }

        @Override
        public void onInvalidated() {
            invalidateItems();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context, new DecelerateInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    // ----- adapter and state -----

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // Detach from the old adapter so its data changes no longer invalidate this wheel.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = adapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        int count = getItemsCount();
        // Clamps an index set earlier into range, e.g. 10 with 5 items becomes 4; with no items it
        // stays as is.
        if (count > 0 && (currentItem < 0 || currentItem >= count)) {
            currentItem = Math.max(0, Math.min(currentItem, count - 1));
        }
        invalidateItems();
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes the index the current item without animation. Out-of-range indexes wrap when cyclic
     * and are ignored otherwise. Without an adapter the index is kept for later.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // Without items the index is kept as is; setViewAdapter clamps it later.
        if (count == 0) {
            currentItem = index;
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Wraps negatives too: -1 with 5 items gives ((-1 % 5) + 5) % 5 = 4.
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // The new item rests in the middle, so any offset is dropped; doScroll saves and
            // restores its own offset around this call.
            scrollingOffset = 0;
            notifyChangingListeners(old, currentItem);
            invalidateItems();
        }
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    /**
     * Number of rows shown; an even number shows one row more so the middle row is centred.
     */
    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        invalidateItems();
        requestLayout();
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidateItems();
    }

    // ----- listeners -----

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates over a copy so a listener may add or remove listeners during its callback.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    protected void notifyScrollingListenersAboutStart() {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingListenersAboutEnd() {
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }

    protected void notifyClickListenersAboutClick(int item) {
        for (OnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
            listener.onItemClicked(this, item);
        }
    }

    // ----- item views -----

    private void invalidateItems() {
        itemsDirty = true;
        invalidate();
    }

    private int halfVisible() {
        // Rows built on each side of the current one: half the visible rows plus a spare that
        // scrolls into view, e.g. 3 for 5 visible, 7 rows in all.
        return visibleItems / 2 + 1;
    }

    private View getItemView(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return null;
        }
        if (isCyclic) {
            index = ((index % count) + count) % count;
            return viewAdapter.getItem(index, null, itemsLayout);
        }
        if (index < 0 || index >= count) {
            // Outside a non-cyclic list, the rows above the first and below the last item are the
            // adapter's empty rows.
            return viewAdapter.getEmptyItem(null, itemsLayout);
        }
        return viewAdapter.getItem(index, null, itemsLayout);
    }

    /**
     * Rebuilds the rows around the current item (one extra on each side for scrolling) and lays
     * them out for the given content width.
     */
    private void buildItems(int contentWidth, boolean exactWidth) {
        itemsLayout.removeAllViews();
        firstItemIndex = currentItem - halfVisible();
        int last = currentItem + halfVisible();
        for (int i = firstItemIndex; i <= last; i++) {
            View view = getItemView(i);
            if (view != null) {
                // A view can have only one parent, so one still attached elsewhere is removed
                // before addView.
                if (view.getParent() != null) {
                    ((android.view.ViewGroup) view.getParent()).removeView(view);
                }
                itemsLayout.addView(view);
            }
        }
        // Without a known width the rows are measured unconstrained, giving the natural width that
        // onMeasure reads.
        int widthSpec = exactWidth
                ? MeasureSpec.makeMeasureSpec(Math.max(0, contentWidth), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        itemsLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
        // Row height comes from the first row; if that measures 0 the previous height is kept, or
        // 40 density units, rounded, when none is known yet.
        if (itemsLayout.getChildCount() > 0 && itemsLayout.getChildAt(0).getMeasuredHeight() > 0) {
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        } else if (itemHeight == 0) {
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density + 0.5f);
        }
        itemsDirty = false;
    }

    private int getItemHeight() {
        if (itemHeight == 0) {
            // Builds at the current content width, exact only once the view has a width.
            buildItems(getWidth() - getPaddingLeft() - getPaddingRight(), getWidth() > 0);
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        boolean exact = widthMode == MeasureSpec.EXACTLY;
        buildItems(widthSize - paddingH, exact);
        int width;
        if (exact) {
            width = widthSize;
        } else {
            width = Math.max(itemsLayout.getMeasuredWidth() + paddingH, getSuggestedMinimumWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
            // Rebuild at the chosen width so the rows are laid out as they will be drawn.
            buildItems(width - paddingH, true);
        }
        int desiredHeight = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(Math.max(desiredHeight, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        itemsDirty = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getItemsCount() == 0) {
            return;
        }
        if (itemsDirty) {
            buildItems(getWidth() - getPaddingLeft() - getPaddingRight(), true);
        }
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float currentTopInLayout = (currentItem - firstItemIndex) * itemHeight;
        // Puts the current row's centre on centerY, shifted by the scroll offset. Example without
        // padding: view 200 px, rows 40 px, 5 visible: centerY 100, current row top 3 × 40 = 120,
        // dy = 100 - 120 - 20 + offset = -40 + offset, so at rest it spans 80 to 120.
        float dy = centerY - currentTopInLayout - itemHeight / 2f + scrollingOffset;

        canvas.save();
        // The spare rows lie outside the padded area, so drawing is clipped to it.
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.translate(getPaddingLeft(), dy);
        itemsLayout.draw(canvas);
        canvas.restore();

        float half = itemHeight / 2f;
        // The two lines bound the middle row at centerY plus and minus half a row.
        canvas.drawLine(getPaddingLeft(), centerY - half, getWidth() - getPaddingRight(), centerY - half, linePaint);
        canvas.drawLine(getPaddingLeft(), centerY + half, getWidth() - getPaddingRight(), centerY + half, linePaint);
    }

    // ----- scrolling -----

    /**
     * Moves the rows by delta pixels (positive moves them down, towards earlier items) and makes
     * the item nearest the middle current.
     */
    private void doScroll(int delta) {
        int height = getItemHeight();
        int count = getItemsCount();
        if (height <= 0 || count == 0) {
            return;
        }
        scrollingOffset += delta;

        // Whole rows passed, and the remainder decides on one more. Rows of 40 and an offset of 65
        // give itemsToScroll 1 and fixPos 25; that is over half a row, so the branch below moves
        // one more, pos becomes currentItem - 2 and the offset 65 - 80 = -15.
        int itemsToScroll = scrollingOffset / height;
        int pos = currentItem - itemsToScroll;
        int fixPos = scrollingOffset % height;
        // A remainder up to half a row keeps the item nearer the middle: an offset of 50 moves one
        // item and leaves 10.
        if (Math.abs(fixPos) <= height / 2) {
            fixPos = 0;
        }
        if (isCyclic) {
            if (fixPos > 0) {
                pos--;
                itemsToScroll++;
            } else if (fixPos < 0) {
                pos++;
                itemsToScroll--;
            }
            pos = ((pos % count) + count) % count;
        } else {
            // A non-cyclic list stops at its first or last item; the offset then keeps the extra
            // pixels, which the overscroll limit below cuts to one row.
            if (pos < 0) {
                itemsToScroll = currentItem;
                pos = 0;
            } else if (pos >= count) {
                itemsToScroll = currentItem - count + 1;
                pos = count - 1;
            } else if (pos > 0 && fixPos > 0) {
                pos--;
                itemsToScroll++;
            } else if (pos < count - 1 && fixPos < 0) {
                pos++;
                itemsToScroll--;
            }
        }

        // setCurrentItem zeroes scrollingOffset, so it is saved first and the passed rows are
        // subtracted afterwards.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        scrollingOffset = offset - itemsToScroll * height;

        if (!isCyclic) {
            // no more than one row of overscroll past either end
            if (currentItem == 0 && scrollingOffset > height) {
                scrollingOffset = height;
                stopFling();
            } else if (currentItem == count - 1 && scrollingOffset < -height) {
                scrollingOffset = -height;
                stopFling();
            }
        }
        invalidate();
    }

    private void stopFling() {
        if (isFlinging && !scroller.isFinished()) {
            scroller.forceFinished(true);
        }
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            notifyScrollingListenersAboutStart();
        }
    }

    /**
     * Animates the remaining offset away so the current item sits exactly in the middle.
     */
    private void justify() {
        // The fling, if any, is over, so the end of this animation no longer takes the fling
        // branch in computeScroll.
        isFlinging = false;
        if (scrollingOffset != 0) {
            lastScrollerY = 0;
            // Runs from 0 to -scrollingOffset: an offset of -15 scrolls 15 pixels down, which
            // doScroll adds back to reach 0.
            scroller.startScroll(0, 0, 0, -scrollingOffset, SCROLL_DURATION);
            postInvalidateOnAnimation();
        } else {
            finishScrolling();
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            notifyScrollingListenersAboutEnd();
        }
        invalidate();
    }

    /**
     * Animated scroll by the given number of items (positive goes to later items).
     */
    private void scroll(int itemsToScroll, int time) {
        int height = getItemHeight();
        if (height <= 0) {
            return;
        }
        scroller.forceFinished(true);
        startScrolling();
        isFlinging = false;
        lastScrollerY = 0;
        // Distance to the target item's rest position: rows of 40, two items on and an offset of
        // 10 give -2 × 40 - 10 = -90, moving the rows up 90 px.
        scroller.startScroll(0, 0, 0, -itemsToScroll * height - scrollingOffset, time);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // While dragging, the finger alone moves the rows.
        if (isDragging) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollerY;
            lastScrollerY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        } else if (!isScrollingPerformed) {
            return;
        }
        // After a fling, or an animation that left an offset, snap to the nearest row; otherwise
        // the scroll is over.
        if (isFlinging) {
            justify();
        } else if (scrollingOffset != 0 && scroller.isFinished()) {
            justify();
        } else if (scroller.isFinished()) {
            finishScrolling();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = android.view.VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                isFlinging = false;
                isDragging = true;
                lastTouchY = downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getY() - lastTouchY);
                // Movement counts only past the touch slop from the down point, or once a scroll
                // is under way, so small jitters stay a tap.
                if (delta != 0 && (isScrollingPerformed || Math.abs(event.getY() - downY) >= touchSlop)) {
                    startScrolling();
                    doScroll(delta);
                    lastTouchY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                velocityTracker.computeCurrentVelocity(1000);
                float velocityY = velocityTracker.getYVelocity();
                if (!isScrollingPerformed && Math.abs(event.getY() - downY) < touchSlop) {
                    performClick();
                    // Rows from the middle to the tap, rounded: with a 200 px view and 40 px rows,
                    // a tap at y 170 gives floor(70 / 40 + 0.5) = 2.
                    int distance = (int) Math.floor((event.getY() - getHeight() / 2f) / getItemHeight() + 0.5f);
                    int target = currentItem + distance;
                    // Taps on the empty rows past a non-cyclic list's ends are neither reported
                    // nor scrolled to.
                    if (isCyclic || (target >= 0 && target < getItemsCount())) {
                        int count = getItemsCount();
                        // Cyclic taps past either end are wrapped into 0..count-1 for the
                        // listeners.
                        notifyClickListenersAboutClick(((target % count) + count) % count);
                        if (distance != 0) {
                            scroll(distance, SCROLL_DURATION);
                        }
                    }
                } else if (Math.abs(velocityY) > minFlingVelocity) {
                    startScrolling();
                    isFlinging = true;
                    lastScrollerY = 0;
                    // The bounds are wide enough that the scroller never stops the fling itself;
                    // doScroll's overscroll limit does so at a list end.
                    scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF / 2, 0x7FFFFFFF / 2);
                    postInvalidateOnAnimation();
                } else {
                    // A slow release still counts as a scroll, so its end is reported after
                    // justify.
                    startScrolling();
                    justify();
                }
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                releaseVelocityTracker();
                justify();
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            // Recycled after each release or cancel; the next event obtains a new one.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
