/*
 * Lists report reasons as text rows with a check image, using the selection state of the
 * drag-select base adapter. A tap clears any current selection and then toggles the tapped row, so
 * a tap never adds to an existing selection. onBindViewHolder draws the checked or unchecked image
 * from isIndexSelected. The list can be replaced with an ArrayList or a String array, and both
 * paths end in notifyDataSetChanged.
 */
package com.obdania.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerViewAdapter;
import com.obdania.community.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class MerchantReportAdapter extends DragSelectRecyclerViewAdapter<MerchantReportAdapter.ViewHolder> {
    public ArrayList<String> mList;

    public MerchantReportAdapter() {
        mList = new ArrayList<>();
    }

    public MerchantReportAdapter(ArrayList<String> data) {
        mList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.merchant_report_adapter_item, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The base class's bind step runs before this class sets the tag, text and check image.
        super.onBindViewHolder(holder, position);
        holder.itemView.setTag(getItem(position));
        final String string = (String) getItem(position);
        holder.merchantRepotName.setText(string);
        if (isIndexSelected(position)) {
            holder.merchantRepotCheckbox.setImageResource(R.drawable.checked);
        }else {
            holder.merchantRepotCheckbox.setImageResource(R.drawable.unchecked);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing before toggling makes each tap leave at most one selected row. position
                // is captured at bind time and is refreshed whenever the row is bound again.
                clearSelected();
                toggleSelected(position) ;
            }
        });
    }

    public Object getItem(int index) {
        return mList.get(index);
    }

    @Override
    public int getItemCount() {
        // A null list, which setList(null) can produce, counts as zero rows.
        return mList != null ? mList.size() : 0;
    }

    public void setList(ArrayList<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public ArrayList<String> getList() {
        return mList;
    }

    public void setList(String[] list) {
        // Copies the array into a new ArrayList of the same length and delegates, so the adapter
        // holds a list rather than the array itself.
        ArrayList<String> arrayList = new ArrayList<>(list.length);
        for (String t : list) {
            arrayList.add(t);
        }
        setList(arrayList);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView merchantRepotName;
        public ImageView merchantRepotCheckbox;
        public View merchantRepotDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            // Rescales the inflated row for the screen before its child views are looked up.
            AutoUtils.autoSize(itemView);

            merchantRepotName = (TextView) itemView.findViewById(R.id.merchant_repot_name);
            merchantRepotCheckbox =(ImageView)itemView.findViewById(R.id.merchant_repot_checkbox);
            merchantRepotDivider = itemView.findViewById(R.id.merchant_repot_divider);
        }
    }

}
