/* Stand-in for the pacific adapter library, which no registry serves: the RecyclerView view holder
 * of a RecyclerAdapter. It finds child views of its row by id (cached) and offers shortcuts to
 * fill them; positions come from RecyclerView.ViewHolder. */
package com.pacific.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerAdapterHelper extends RecyclerView.ViewHolder {
    private final AdapterHelper views;

    public RecyclerAdapterHelper(View itemView) {
        super(itemView);
        views = new AdapterHelper(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    public <V extends View> V getView(int viewId) {
        return views.getView(viewId);
    }

    public RecyclerAdapterHelper setText(int viewId, CharSequence text) {
        views.setText(viewId, text);
        return this;
    }

    public RecyclerAdapterHelper setText(int viewId, int textResId) {
        views.setText(viewId, textResId);
        return this;
    }

    public RecyclerAdapterHelper setTextColor(int viewId, int color) {
        views.setTextColor(viewId, color);
        return this;
    }

    public RecyclerAdapterHelper setImageResource(int viewId, int imageResId) {
        views.setImageResource(viewId, imageResId);
        return this;
    }

    public RecyclerAdapterHelper setBackgroundRes(int viewId, int backgroundResId) {
        views.setBackgroundRes(viewId, backgroundResId);
        return this;
    }

    public RecyclerAdapterHelper setVisible(int viewId, int visibility) {
        views.setVisible(viewId, visibility);
        return this;
    }
}
