package com.obdania.baselibrary.dragselectrecyclerview;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 支持拖动多选的适配器基类
 * Keeps the set of selected positions. Subclasses call super.onBindViewHolder and read
 * isIndexSelected(position) to draw the state; every change to the selection is reported to the
 * SelectionListener with the new count.
 */
public abstract class DragSelectRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface SelectionListener {
        void onDragSelectionChanged(int count);
    }

    private final ArrayList<Integer> selectedIndices = new ArrayList<>();
    private SelectionListener selectionListener;

    protected DragSelectRecyclerViewAdapter() {
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Marks the bound view as activated when its position is selected.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setActivated(isIndexSelected(position));
    }

    /**
     * Subclasses may refuse selection of some rows.
     */
    protected boolean isIndexSelectable(int index) {
        return true;
    }

    private void fireSelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onDragSelectionChanged(selectedIndices.size());
        }
    }

    /**
     * Changes one position without notifying; returns whether anything changed.
     */
    private boolean setSelectedInternal(int index, boolean selected) {
        if (selected) {
            if (!selectedIndices.contains(index) && isIndexSelectable(index)) {
                selectedIndices.add(index);
                return true;
            }
        } else if (selectedIndices.remove(Integer.valueOf(index))) {
            return true;
        }
        return false;
    }

    public void setSelected(int index, boolean selected) {
        if (setSelectedInternal(index, selected)) {
            notifyItemChanged(index);
            fireSelectionChanged();
        }
    }

    /**
     * Flips one position and returns its new state.
     */
    public boolean toggleSelected(int index) {
        boolean selected = !isIndexSelected(index);
        setSelected(index, selected);
        return isIndexSelected(index);
    }

    /**
     * Drag selection: every position between from and to is selected, and positions in
     * [min, max] (the extent reached earlier in the same drag) outside that span are released.
     */
    public void selectRange(int from, int to, int min, int max) {
        int lo = Math.min(from, to);
        int hi = Math.max(from, to);
        boolean changed = false;
        for (int i = Math.min(min, lo); i <= Math.max(max, hi); i++) {
            boolean inside = i >= lo && i <= hi;
            if (setSelectedInternal(i, inside)) {
                notifyItemChanged(i);
                changed = true;
            }
        }
        if (changed) {
            fireSelectionChanged();
        }
    }

    public void selectAll() {
        int count = getItemCount();
        selectedIndices.clear();
        for (int i = 0; i < count; i++) {
            if (isIndexSelectable(i)) {
                selectedIndices.add(i);
            }
        }
        notifyDataSetChanged();
        fireSelectionChanged();
    }

    public void clearSelected() {
        selectedIndices.clear();
        notifyDataSetChanged();
        fireSelectionChanged();
    }

    public int getSelectedCount() {
        return selectedIndices.size();
    }

    /**
     * The selected positions in ascending order.
     */
    public Integer[] getSelectedIndices() {
        List<Integer> sorted = new ArrayList<>(selectedIndices);
        Collections.sort(sorted);
        return sorted.toArray(new Integer[sorted.size()]);
    }

    public boolean isIndexSelected(int index) {
        return selectedIndices.contains(index);
    }
}
