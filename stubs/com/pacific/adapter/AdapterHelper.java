/* Stand-in for the pacific adapter library, which no registry serves: holds one row view of an
 * Adapter, finds its child views by id (cached) and offers shortcuts to fill them. */
package com.pacific.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class AdapterHelper {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<View>();
    private int position;

    public AdapterHelper(View itemView) {
        this.itemView = itemView;
    }

    void setPosition(int position) {
        this.position = position;
    }

    /** Position of the item bound to this row. */
    public int getPosition() {
        return position;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public AdapterHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public AdapterHelper setText(int viewId, int textResId) {
        TextView view = getView(viewId);
        view.setText(textResId);
        return this;
    }

    public AdapterHelper setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public AdapterHelper setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public AdapterHelper setBackgroundRes(int viewId, int backgroundResId) {
        getView(viewId).setBackgroundResource(backgroundResId);
        return this;
    }

    /** Sets the visibility (View.VISIBLE, INVISIBLE or GONE) of a child view. */
    public AdapterHelper setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
