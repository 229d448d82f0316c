/* Stand-in for the pacific adapter library, which no registry serves: a RecyclerView.Adapter over
 * a list of items. Rows are inflated from the given layout ids; each bind calls
 * convert(helper, item). The list-changing methods refresh the attached view.
 * A given ArrayList is used as is (not copied); other lists are copied. */
package com.pacific.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapterHelper> {
    protected final Context context;
    protected final int[] layoutResIds;
    protected final ArrayList<T> data;

    public RecyclerAdapter(Context context, List<T> data, int... layoutResIds) {
        this.context = context;
        this.layoutResIds = layoutResIds;
        if (data instanceof ArrayList) {
            this.data = (ArrayList<T>) data;
        } else {
            this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        }
    }

    protected abstract void convert(RecyclerAdapterHelper helper, T item);

    /** Layout of the row for this item; the first layout id unless overridden. */
    protected int getLayoutResId(T item) {
        return layoutResIds[0];
    }

    @Override
    public int getItemViewType(int position) {
        int layout = getLayoutResId(data.get(position));
        for (int i = 0; i < layoutResIds.length; i++) {
            if (layoutResIds[i] == layout) return i;
        }
        return 0;
    }

    @Override
    public RecyclerAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResIds[viewType], parent, false);
        return new RecyclerAdapterHelper(view);
    }

    @Override
    public void onBindViewHolder(RecyclerAdapterHelper helper, int position) {
        convert(helper, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T get(int position) {
        return data.get(position);
    }

    public ArrayList<T> getAll() {
        return data;
    }

    public int getSize() {
        return data.size();
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addAt(int position, T item) {
        data.add(position, item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items != null) data.addAll(new ArrayList<T>(items));
        notifyDataSetChanged();
    }

    public void remove(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void replaceAt(int position, T item) {
        data.set(position, item);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
