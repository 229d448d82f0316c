/* Stand-in for the pacific adapter library, which no registry serves: a BaseAdapter for
 * ListView/GridView over a list of items. Rows are inflated from the given layout ids and reused;
 * each bind calls convert(helper, item). The list-changing methods refresh the attached view.
 * A given ArrayList is used as is (not copied); other lists are copied. */
package com.pacific.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class Adapter<T> extends BaseAdapter {
    protected final Context context;
    protected final int[] layoutResIds;
    protected final ArrayList<T> data;

    public Adapter(Context context, int... layoutResIds) {
        this(context, null, layoutResIds);
    }

    public Adapter(Context context, List<T> data, int... layoutResIds) {
        this.context = context;
        this.layoutResIds = layoutResIds;
        if (data instanceof ArrayList) {
            this.data = (ArrayList<T>) data;
        } else {
            this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
        }
    }

    protected abstract void convert(AdapterHelper helper, T item);

    /** Layout of the row for this item; the first layout id unless overridden. */
    protected int getLayoutResId(T item) {
        return layoutResIds[0];
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, layoutResIds.length);
    }

    @Override
    public int getItemViewType(int position) {
        int layout = getLayoutResId(getItem(position));
        for (int i = 0; i < layoutResIds.length; i++) {
            if (layoutResIds[i] == layout) return i;
        }
        return 0;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        AdapterHelper helper;
        if (convertView != null && convertView.getTag() instanceof AdapterHelper) {
            helper = (AdapterHelper) convertView.getTag();
        } else {
            View view = LayoutInflater.from(context).inflate(getLayoutResId(item), parent, false);
            helper = new AdapterHelper(view);
            view.setTag(helper);
        }
        helper.setPosition(position);
        convert(helper, item);
        return helper.getItemView();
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

    public void replaceAll(List<T> items) {
        ArrayList<T> copy = items == null ? new ArrayList<T>() : new ArrayList<T>(items);
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
