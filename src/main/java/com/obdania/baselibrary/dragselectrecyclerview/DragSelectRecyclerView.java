package com.obdania.baselibrary.dragselectrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 支持拖动多选的RecyclerView
 * After setDragSelectActive(true, position) (usually from an item long press), moving the finger
 * over rows selects every row between the start row and the row under the finger, through the
 * DragSelectRecyclerViewAdapter set on this view. Lifting the finger ends the drag.
 */
public class DragSelectRecyclerView extends RecyclerView {

    private boolean dragSelectActive;
    private int initialSelection = NO_POSITION;
    private int lastDraggedIndex = NO_POSITION;
    private int minReached = NO_POSITION;
    private int maxReached = NO_POSITION;

    public DragSelectRecyclerView(Context context) {
        super(context);
    }

    public DragSelectRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragSelectRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private DragSelectRecyclerViewAdapter<?> getDragSelectAdapter() {
        Adapter adapter = getAdapter();
        return adapter instanceof DragSelectRecyclerViewAdapter ? (DragSelectRecyclerViewAdapter<?>) adapter : null;
    }

    /**
     * Starts (or stops) drag selection from the given row, selecting that row at once.
     * Returns false when there is no drag-select adapter or the row is not valid.
     */
    public boolean setDragSelectActive(boolean active, int initialSelection) {
        DragSelectRecyclerViewAdapter<?> adapter = getDragSelectAdapter();
        if (!active) {
            dragSelectActive = false;
            return true;
        }
        if (adapter == null || initialSelection < 0 || initialSelection >= adapter.getItemCount()) {
            return false;
        }
        adapter.setSelected(initialSelection, true);
        this.dragSelectActive = true;
        this.initialSelection = initialSelection;
        this.lastDraggedIndex = initialSelection;
        this.minReached = initialSelection;
        this.maxReached = initialSelection;
        return true;
    }

    public boolean isDragSelectActive() {
        return dragSelectActive;
    }

    private int getItemPosition(MotionEvent e) {
        View child = findChildViewUnder(e.getX(), e.getY());
        if (child == null) {
            return NO_POSITION;
        }
        return getChildAdapterPosition(child);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        DragSelectRecyclerViewAdapter<?> adapter = getDragSelectAdapter();
        if (!dragSelectActive || adapter == null || adapter.getItemCount() == 0) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int index = getItemPosition(e);
                if (index != NO_POSITION && index != lastDraggedIndex) {
                    lastDraggedIndex = index;
                    minReached = Math.min(minReached, index);
                    maxReached = Math.max(maxReached, index);
                    adapter.selectRange(initialSelection, index, minReached, maxReached);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragSelectActive = false;
                return true;
            default:
                return true;
        }
    }
}
