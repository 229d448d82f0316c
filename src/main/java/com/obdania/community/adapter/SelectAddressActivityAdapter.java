/*
 * Feeds a RecyclerView with an optional header view followed by a list of Entity rows. Each row is
 * either an index row showing getFirstWord or a content row showing a name and a location icon.
 * getItemViewType decides the row kind, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. All three read mList at position minus one, because the header
 * occupies position 0. Taps on a content row's name or icon go to the OnItemAdapterLister present
 * at bind time.
 */
package com.obdania.community.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdania.community.R;
import com.obdania.community.mode.beans.Entity;
import com.obdania.community.mode.beans.SeeRentingAddressChildBean;

import java.util.List;

public class SelectAddressActivityAdapter extends RecyclerView.Adapter {

    private OnItemAdapterLister onItemAdapterLister;

    public OnItemAdapterLister getOnItemAdapterLister() {
        return onItemAdapterLister;
    }

    public void setOnItemAdapterLister(OnItemAdapterLister onItemAdapterLister) {
        this.onItemAdapterLister = onItemAdapterLister;
    }

    /**
     * Callbacks for content rows: the first fires when the name text is tapped and the second when
     * the location icon is tapped. Both receive the adapter position, which counts the header,
     * together with the Entity at that position minus one.
     */
    public interface OnItemAdapterLister {
        void OnItemClickListener(int position, Entity data);

        void onItemClickLocationLister(int position, Entity data);
    }

    private List<Entity> mList;

    /**
     * Keeps the caller's list reference, so later changes to that list show up here once the
     * adapter is notified.
     */
    public SelectAddressActivityAdapter(List<Entity> list) {
        mList = list;
    }

    private View mHeaderView;

    /**
     * Announces an insertion at position 0, so RecyclerView shifts the existing rows down by one
     * instead of rebinding everything.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public static final int VIEW_HEAD = 0;
    public static final int VIEW_INDEX = 1;
    public static final int VIEW_CONTENT = 2;


    @Override
    public int getItemViewType(int position) {
        // With a header set, position 0 is the header and position p maps to list entry p-1. For
        // example, position 3 reads mList.get(2) and is an index row when that entry's isIndex()
        // is true.
        if (mHeaderView == null || position == 0) {
            return VIEW_HEAD;
        }
        if (mList.get(position - 1).isIndex()) {
            return VIEW_INDEX;
        } else {
            return VIEW_CONTENT;
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v;
        if (viewType == VIEW_HEAD) {
            // The header holder wraps the single shared header view rather than inflating a new
            // layout.
            holder = new HeadHolder(mHeaderView);
            return holder;
        }
        if (viewType == VIEW_INDEX) {
            v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_index, parent, false);
            holder = new IndexViewHolder(v);
            ((IndexViewHolder) holder).tvIndex = (TextView) v.findViewById(R.id.tv_index);
            return holder;
        }
        v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_content, parent, false);
        holder = new ContentViewHolder(v);
        ((ContentViewHolder) holder).tvName = (TextView) v.findViewById(R.id.tv_name);
        ((ContentViewHolder) holder).locationIconIv = (ImageView) v.findViewById(R.id.location_icon_iv);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == VIEW_HEAD) {
            // Header rows and index rows get no click handler.
            holder.itemView.setOnClickListener(null);
        } else if (getItemViewType(position) == VIEW_INDEX) {
            ((IndexViewHolder) holder).tvIndex.setText(mList.get(position - 1).getFirstWord());
            holder.itemView.setOnClickListener(null);
        } else {
            final ContentViewHolder mholder = (ContentViewHolder) holder;
            SeeRentingAddressChildBean seeRentingAddressChildBean = mList.get(position - 1).getMeeRentingAddressChildBean();
            //根据记录的lbs值判断是否要显示定位角标
            if (seeRentingAddressChildBean != null && seeRentingAddressChildBean.getLbsSupport() > 0) {
                mholder.locationIconIv.setVisibility(View.VISIBLE);
            } else {
                mholder.locationIconIv.setVisibility(View.GONE);
            }
            mholder.tvName.setText(mList.get(position - 1).getName());
            // Handlers are attached only when a listener exists at bind time. Each one captures
            // this bind's position and looks the entry up again when it is tapped.
            if (onItemAdapterLister != null) {
                ((ContentViewHolder) holder).tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemAdapterLister.OnItemClickListener(position, mList.get(position - 1));
                    }
                });

                ((ContentViewHolder) holder).locationIconIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemAdapterLister.onItemClickLocationLister(position, mList.get(position - 1));
                    }
                });

            }


        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header when it is set; for example, 10 entries plus a header give
        // 11 rows.
        return mHeaderView == null ? mList.size() : mList.size() + 1;
    }


    private static class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView tvIndex;

        IndexViewHolder(View itemView) {
            super(itemView);


        }
    }

    private static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView locationIconIv;

        ContentViewHolder(View itemView) {
            super(itemView);

        }
    }

    private static class HeadHolder extends RecyclerView.ViewHolder {
        public HeadHolder(View itemView) {
            super(itemView);
        }
    }

}
