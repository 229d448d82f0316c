package com.obdania.community.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * GridView that can show header views above the items and footer views below them, each across
 * the full width.
 * <p>
 * The adapter passed to setAdapter is wrapped. Every header or footer takes one whole row: the
 * first cell holds the view, stretched to the grid's width, and the other cells of that row are
 * invisible spacers of the same height. When footers exist, the last row of items is padded with
 * invisible cells so the footers start on a new row. Positions seen by the grid (setSelection,
 * getFirstVisiblePosition, getChildAt, item clicks) therefore count the header rows: with 2 columns
 * and one header, item 0 is at position 2. Header, footer and padding cells are not enabled, so
 * they are not reported as item clicks; the header views themselves still receive their touches.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    private final List<FixedViewInfo> mHeaderViewInfos = new ArrayList<FixedViewInfo>();
    private final List<FixedViewInfo> mFooterViewInfos = new ArrayList<FixedViewInfo>();
    private HeaderFooterAdapter mWrapperAdapter;
    private int mLastNumColumns = -1;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds a view shown above the items, below any header added earlier. It can be added before or
     * after setAdapter. The view must not already have a parent.
     */
    public void addHeaderView(View v) {
        mHeaderViewInfos.add(new FixedViewInfo(v, null));
        onFixedViewsChanged();
    }

    /**
     * Adds a view shown below the items, below any footer added earlier, laid out with params
     * inside its full-width row (a fixed height in params fixes the row height). params may be null
     * for full width and wrapped height. The view must not already have a parent.
     */
    public void addFooterView(View v, ViewGroup.LayoutParams params) {
        mFooterViewInfos.add(new FixedViewInfo(v, params));
        onFixedViewsChanged();
    }

    private void onFixedViewsChanged() {
        if (mWrapperAdapter != null) {
            mWrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter == null && mHeaderViewInfos.isEmpty() && mFooterViewInfos.isEmpty()) {
            mWrapperAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapperAdapter = new HeaderFooterAdapter(adapter);
        super.setAdapter(mWrapperAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is only known after measuring (auto_fit) and may change with the width;
        // the cell layout of header, footer and padding rows depends on it.
        int numColumns = getNumColumns();
        if (numColumns != mLastNumColumns) {
            mLastNumColumns = numColumns;
            if (mWrapperAdapter != null) {
                mWrapperAdapter.notifyDataSetChanged();
            }
        }
    }

    private int getColumnCount() {
        return Math.max(1, getNumColumns());
    }

    /**
     * Width of a full row: the grid's width without its padding.
     */
    private int getRowWidth(int fallback) {
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        return width > 0 ? width : fallback;
    }

    /**
     * One header or footer: the caller's view inside a full-width container, plus the invisible
     * spacers that fill the rest of its row.
     */
    private class FixedViewInfo {
        final FullWidthLayout container;
        final List<SpacerView> spacers = new ArrayList<SpacerView>();

        FixedViewInfo(View view, ViewGroup.LayoutParams params) {
            container = new FullWidthLayout(getContext(), this);
            if (params == null) {
                params = view.getLayoutParams();
            }
            if (params == null) {
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            container.addView(view, params);
        }

        SpacerView getSpacer(int index) {
            while (spacers.size() <= index) {
                spacers.add(new SpacerView(getContext(), this));
            }
            return spacers.get(index);
        }
    }

    /**
     * Holds a header or footer view and measures itself at the grid's full width, although the grid
     * offers it only one column. Its spacers are told to measure again when its height changes.
     */
    private class FullWidthLayout extends FrameLayout {
        private final FixedViewInfo info;

        FullWidthLayout(Context context, FixedViewInfo info) {
            super(context);
            this.info = info;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int oldHeight = getMeasuredHeight();
            int width = getRowWidth(MeasureSpec.getSize(widthMeasureSpec));
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            if (getMeasuredHeight() != oldHeight) {
                for (SpacerView spacer : info.spacers) {
                    spacer.forceLayout();
                }
            }
        }
    }

    /**
     * Invisible cell beside a header or footer, as tall as it so the row below starts under it.
     */
    private class SpacerView extends View {
        private final FixedViewInfo info;

        SpacerView(Context context, FixedViewInfo info) {
            super(context);
            this.info = info;
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), info.container.getMeasuredHeight());
        }
    }

    /**
     * Invisible cell that completes the last row of items before the footers. It is as tall as the
     * tallest item to its left in the same row, so the footer row starts below that row.
     */
    private class PaddingView extends View {
        private final int position;
        private final HeaderFooterAdapter adapter;

        PaddingView(Context context, HeaderFooterAdapter adapter, int position) {
            super(context);
            this.adapter = adapter;
            this.position = position;
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int columns = getColumnCount();
            int rowStart = position - position % columns;
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Integer boundPosition = adapter.mBoundPositions.get(child);
                if (boundPosition != null && boundPosition >= rowStart && boundPosition < position) {
                    height = Math.max(height, child.getMeasuredHeight());
                }
            }
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    /**
     * Lays the header rows, the caller's items, the padding cells and the footer rows out as one
     * list of grid cells. Changes reported by the wrapped adapter reach the grid directly.
     */
    private class HeaderFooterAdapter extends BaseAdapter implements WrapperListAdapter, Filterable {
        private final ListAdapter mAdapter;
        /**
         * Item views by the grid position they were last bound to, used by the padding cells.
         */
        final Map<View, Integer> mBoundPositions = new WeakHashMap<View, Integer>();

        HeaderFooterAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        private int getHeaderCellCount() {
            return mHeaderViewInfos.size() * getColumnCount();
        }

        private int getAdapterCount() {
            return mAdapter == null ? 0 : mAdapter.getCount();
        }

        private int getPaddingCellCount() {
            if (mFooterViewInfos.isEmpty()) {
                return 0;
            }
            int columns = getColumnCount();
            int remainder = getAdapterCount() % columns;
            return remainder == 0 ? 0 : columns - remainder;
        }

        private int getFooterCellCount() {
            return mFooterViewInfos.size() * getColumnCount();
        }

        /**
         * Index into the wrapped adapter, or -1 when the position is a header, padding or footer
         * cell.
         */
        private int toAdapterPosition(int position) {
            int adjusted = position - getHeaderCellCount();
            if (adjusted >= 0 && adjusted < getAdapterCount()) {
                return adjusted;
            }
            return -1;
        }

        @Override
        public int getCount() {
            return getHeaderCellCount() + getAdapterCount() + getPaddingCellCount() + getFooterCellCount();
        }

        @Override
        public Object getItem(int position) {
            int adapterPosition = toAdapterPosition(position);
            return adapterPosition >= 0 ? mAdapter.getItem(adapterPosition) : null;
        }

        @Override
        public long getItemId(int position) {
            int adapterPosition = toAdapterPosition(position);
            return adapterPosition >= 0 ? mAdapter.getItemId(adapterPosition) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter != null && mAdapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter == null ? 1 : Math.max(1, mAdapter.getViewTypeCount());
        }

        @Override
        public int getItemViewType(int position) {
            int adapterPosition = toAdapterPosition(position);
            if (adapterPosition >= 0) {
                return mAdapter.getItemViewType(adapterPosition);
            }
            // Header, footer and padding cells are never recycled into item views.
            return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mHeaderViewInfos.isEmpty() && mFooterViewInfos.isEmpty()
                    && (mAdapter == null || mAdapter.areAllItemsEnabled());
        }

        @Override
        public boolean isEnabled(int position) {
            int adapterPosition = toAdapterPosition(position);
            return adapterPosition >= 0 && mAdapter.isEnabled(adapterPosition);
        }

        @Override
        public boolean isEmpty() {
            return mAdapter == null || mAdapter.isEmpty();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int columns = getColumnCount();
            int headerCells = getHeaderCellCount();
            if (position < headerCells) {
                return getFixedCell(mHeaderViewInfos.get(position / columns), position % columns);
            }
            int adapterPosition = position - headerCells;
            int adapterCount = getAdapterCount();
            if (adapterPosition < adapterCount) {
                View view = mAdapter.getView(adapterPosition, convertView, parent);
                mBoundPositions.put(view, position);
                return view;
            }
            int paddingCells = getPaddingCellCount();
            if (adapterPosition < adapterCount + paddingCells) {
                return new PaddingView(getContext(), this, position);
            }
            int footerCell = adapterPosition - adapterCount - paddingCells;
            return getFixedCell(mFooterViewInfos.get(footerCell / columns), footerCell % columns);
        }

        private View getFixedCell(FixedViewInfo info, int column) {
            return column == 0 ? info.container : info.getSpacer(column - 1);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            if (mAdapter != null) {
                mAdapter.registerDataSetObserver(observer);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            if (mAdapter != null) {
                mAdapter.unregisterDataSetObserver(observer);
            }
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public Filter getFilter() {
            if (mAdapter instanceof Filterable) {
                return ((Filterable) mAdapter).getFilter();
            }
            return null;
        }
    }
}
