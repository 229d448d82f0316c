/* Stand-in for SmartRefreshLayout 1.0.x, which no registry serves: a layout that holds one content
 * view (plus an optional ClassicsHeader child shown above it). Dragging down while the content is
 * at its top starts a refresh, dragging up while it is at its bottom starts a load-more, and with
 * auto load-more on, reaching the bottom by scrolling starts one too. The listeners get this layout;
 * finishRefresh()/finishLoadmore() end those states and slide the content back. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private static final float DRAG_RATE = 0.5f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int defaultTrigger;

    private int state = IDLE;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = false;
    private boolean manualLoadmore = false;
    private boolean enableAutoLoadmore = true;
    private boolean loadmoreFinished = false;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private float downX;
    private float downY;
    private float dragStartY;
    private boolean dragging;
    private boolean draggingDown;
    private float offset;
    private ValueAnimator animator;
    private boolean lastCanScrollDown;

    private final Runnable pendingRefresh = new Runnable() {
        @Override
        public void run() {
            if (state == REFRESHING) notifyRefresh();
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoadmore();
        }
    };

    private final RecyclerView.OnScrollListener recyclerWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            checkAutoLoadmore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = DensityUtil.dp2px(60);
    }

    // ---- settings -------------------------------------------------------------------------

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        manualLoadmore = true;
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        if (finished && state == LOADING) finishLoadmore();
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns load-more on unless setEnableLoadmore was called. */
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        if (!manualLoadmore) enableLoadmore = listener != null;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadmoreListener(listener);
        return this;
    }

    // ---- states ---------------------------------------------------------------------------

    @Override
    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return state == LOADING;
    }

    /** Shows the header and starts a refresh; the listener is called on the next main-loop turn. */
    @Override
    public boolean autoRefresh() {
        if (state != IDLE || !enableRefresh) return false;
        state = REFRESHING;
        setHeaderState(ClassicsHeader.STATE_REFRESHING);
        animateTo(triggerHeight());
        handler.removeCallbacks(pendingRefresh);
        handler.post(pendingRefresh);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(final boolean success) {
        if (runLaterOnMain(new Runnable() {
            @Override
            public void run() {
                finishRefresh(success);
            }
        })) return this;
        handler.removeCallbacks(pendingRefresh);
        if (state == REFRESHING) {
            state = IDLE;
            setHeaderState(success ? ClassicsHeader.STATE_SUCCESS : ClassicsHeader.STATE_FAILED);
            animateTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(final boolean success) {
        if (runLaterOnMain(new Runnable() {
            @Override
            public void run() {
                finishLoadmore(success);
            }
        })) return this;
        if (state == LOADING) {
            state = IDLE;
            animateTo(0);
        }
        return this;
    }

    /** Views may only change on the main thread; calls from elsewhere are posted there. */
    private boolean runLaterOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) return false;
        handler.post(action);
        return true;
    }

    private void startRefresh() {
        state = REFRESHING;
        setHeaderState(ClassicsHeader.STATE_REFRESHING);
        animateTo(triggerHeight());
        notifyRefresh();
    }

    private void notifyRefresh() {
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    /**
     * A load-more in this stub only slides the content back to zero offset and calls the listener,
     * so nothing is shown while it loads; the SmartRefreshLayout library shows a footer view below
     * the content during a load-more.
     */
    private void startLoadmore() {
        state = LOADING;
        animateTo(0);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        } else {
            finishLoadmore();
        }
    }

    private boolean canLoadmore() {
        return enableLoadmore && !loadmoreFinished;
    }

    private void checkAutoLoadmore() {
        View content = getContent();
        boolean canScrollDown = content != null && canScroll(content, 1);
        boolean reachedBottom = lastCanScrollDown && !canScrollDown;
        lastCanScrollDown = canScrollDown;
        if (reachedBottom && state == IDLE && !dragging && enableAutoLoadmore && canLoadmore()
                && loadmoreListener != null && isShown()) {
            startLoadmore();
        }
    }

    // ---- children -------------------------------------------------------------------------

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getHeader() == null) {
            addView(new ClassicsHeader(getContext()), 0,
                    new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private ClassicsHeader getHeader() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClassicsHeader) return (ClassicsHeader) getChildAt(i);
        }
        return null;
    }

    /**
     * Only a ClassicsHeader child counts as a header in this stub, so any other header view placed
     * first becomes the content; the SmartRefreshLayout library also recognizes other header
     * classes through its RefreshHeader interface.
     */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof ClassicsHeader)) return child;
        }
        return null;
    }

    private void setHeaderState(int headerState) {
        ClassicsHeader header = getHeader();
        if (header != null) header.updateState(headerState);
    }

    private int triggerHeight() {
        ClassicsHeader header = getHeader();
        if (header != null && header.getVisibility() != GONE && header.getMeasuredHeight() > 0) {
            return header.getMeasuredHeight();
        }
        return defaultTrigger;
    }

    /** True when the view, or any shown view inside it, can still scroll in that direction. */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) return true;
            }
        }
        return false;
    }

    // ---- measuring and layout ---------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            if (child == content) {
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getContent();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int cl = left + lp.leftMargin;
            int ct;
            if (child instanceof ClassicsHeader) {
                ct = top - lp.bottomMargin - h;          // hidden above the top edge
            } else if (child == content) {
                ct = top + lp.topMargin;
            } else {
                ct = bottom + lp.topMargin;              // anything else waits below the bottom edge
            }
            child.layout(cl, ct, cl + w, ct + h);
            child.setTranslationY(offset);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
        View content = getContent();
        if (content != null) watchRecyclerViews(content);
    }

    /** RecyclerViews report their scrolling directly, which also covers scrolling done in code. */
    private void watchRecyclerViews(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).removeOnScrollListener(recyclerWatcher);
            ((RecyclerView) view).addOnScrollListener(recyclerWatcher);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) watchRecyclerViews(group.getChildAt(i));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        handler.removeCallbacks(pendingRefresh);
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    // ---- dragging -------------------------------------------------------------------------

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            checkAutoLoadmore();
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || state != IDLE) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) startDragIfPulled(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return state == IDLE;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (state != IDLE || !startDragIfPulled(ev)) return true;
                }
                float dy = (ev.getY() - dragStartY) * DRAG_RATE;
                float newOffset = draggingDown ? Math.max(0, dy) : Math.min(0, dy);
                applyOffset(newOffset);
                if (draggingDown) {
                    setHeaderState(newOffset >= triggerHeight() ? ClassicsHeader.STATE_RELEASE : ClassicsHeader.STATE_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
        }
        return true;
    }

    private boolean startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) return false;
        View content = getContent();
        if (content == null) return false;
        if (dy > 0 && enableRefresh && !canScroll(content, -1)) {
            draggingDown = true;
        } else if (dy < 0 && canLoadmore() && !canScroll(content, 1)) {
            draggingDown = false;
        } else {
            return false;
        }
        dragging = true;
        dragStartY = ev.getY();
        if (animator != null) animator.cancel();
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private void release(boolean byFinger) {
        int trigger = triggerHeight();
        if (byFinger && draggingDown && offset >= trigger) {
            startRefresh();
        } else if (byFinger && !draggingDown && -offset >= defaultTrigger) {
            startLoadmore();
        } else {
            setHeaderState(ClassicsHeader.STATE_PULL);
            animateTo(0);
        }
    }

    private void applyOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        if (offset == target) return;
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
