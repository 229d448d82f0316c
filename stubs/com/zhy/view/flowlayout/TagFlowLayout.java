/* Stand-in for zhy's FlowLayout library (com.zhy:flowlayout-lib), which no registry serves:
 * TagFlowLayout shows the views of its TagAdapter in wrapping rows (see FlowLayout), lets the user
 * select tags by tapping them (at most setMaxSelectCount of them: -1 = no limit, 0 = display-only,
 * 1 = a tap moves the selection) and reports taps and selection changes to its listeners.
 * Selected tags are shown in the checked and selected drawable states. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        // The attribute set goes only to FlowLayout: the library's max_select XML attribute is not
        // read here, so the limit stays -1, meaning no limit, until setMaxSelectCount is called.
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.attach(this);
        }
        onAdapterChanged();
    }

    TagAdapter<?> getAdapter() {
        return mTagAdapter;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
        if (count >= 0 && mSelectedView.size() > count) {
            for (Integer pos : mSelectedView) {
                setTagChecked(pos, false);
            }
            mSelectedView.clear();
        }
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    /** Rebuilds the tag views from the adapter and applies the adapter's preselected positions. */
    void onAdapterChanged() {
        removeAllViews();
        mSelectedView.clear();
        if (mTagAdapter == null) {
            return;
        }
        Set<Integer> preChecked = mTagAdapter.getPreCheckedList();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = createView(mTagAdapter, this, i);
            TagView wrapper = wrap(tagView);
            final int position = i;
            wrapper.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped((TagView) v, position);
                }
            });
            addView(wrapper);
            if (preChecked.contains(i)) {
                wrapper.setChecked(true);
                mSelectedView.add(i);
            }
        }
    }

    private static <T> View createView(TagAdapter<T> adapter, FlowLayout parent, int position) {
        return adapter.getView(parent, position, adapter.getItem(position));
    }

    /** Puts the adapter's view in a checkable frame that takes over its margins and touches. */
    private TagView wrap(View tagView) {
        TagView wrapper = new TagView(getContext());
        LayoutParams lp = tagView.getLayoutParams();
        MarginLayoutParams outer;
        if (lp instanceof MarginLayoutParams) {
            outer = new MarginLayoutParams((MarginLayoutParams) lp);
        } else if (lp != null) {
            outer = new MarginLayoutParams(lp);
        } else {
            outer = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        wrapper.setLayoutParams(outer);
        tagView.setDuplicateParentStateEnabled(true);
        wrapper.addView(tagView, new FrameLayout.LayoutParams(outer.width, outer.height));
        return wrapper;
    }

    private void onTagTapped(TagView tag, int position) {
        if (mSelectedMax != 0) {
            boolean changed = true;
            if (tag.isChecked()) {
                tag.setChecked(false);
                mSelectedView.remove(position);
            } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Integer previous = mSelectedView.iterator().next();
                setTagChecked(previous, false);
                mSelectedView.clear();
                tag.setChecked(true);
                mSelectedView.add(position);
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                changed = false;
            } else {
                tag.setChecked(true);
                mSelectedView.add(position);
            }
            if (changed && mOnSelectListener != null) {
                mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
            }
        }
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tag.getChildAt(0), position, this);
        }
    }

    private void setTagChecked(int position, boolean checked) {
        if (position >= 0 && position < getChildCount()) {
            ((TagView) getChildAt(position)).setChecked(checked);
        }
    }

    /** Frame around one tag: carries the checked state and receives the taps for the tag. */
    private static class TagView extends FrameLayout implements Checkable {

        private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
        private boolean mChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return true;
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (mChecked) {
                mergeDrawableStates(states, CHECKED_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (mChecked != checked) {
                mChecked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return mChecked;
        }

        @Override
        public void toggle() {
            setChecked(!mChecked);
        }
    }
}
