/* Stand-in for zhy's FlowLayout library (com.zhy:flowlayout-lib), which no registry serves:
 * TagAdapter supplies the tags of a TagFlowLayout from a list of items (one view per item via
 * getView) and the positions that start out selected (setSelectedList), which the attached
 * TagFlowLayout applies right away. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private TagFlowLayout mAttachedLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas != null ? datas : new ArrayList<T>();
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        if (poses != null) {
            for (int pos : poses) {
                set.add(pos);
            }
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyLayout();
    }

    /** Positions set through setSelectedList; read by the TagFlowLayout when it builds its tags. */
    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    void attach(TagFlowLayout layout) {
        mAttachedLayout = layout;
    }

    private void notifyLayout() {
        if (mAttachedLayout != null && mAttachedLayout.getAdapter() == this) {
            mAttachedLayout.onAdapterChanged();
        }
    }
}
