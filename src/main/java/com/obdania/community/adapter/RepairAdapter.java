package com.obdania.community.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of repair category texts, one rounded tag per cell, built in code. A selected tag is drawn
 * with an orange outline and text, the others in grey. A tap only reports the position and text to
 * the SelectItemListener; the listener decides what becomes selected (for example clearSelected
 * then toggleSelected for a single choice).
 */
public class RepairAdapter extends DragSelectRecyclerViewAdapter<RepairAdapter.ViewHolder> {
    private static final int SELECTED_COLOR = Color.parseColor("#fc6923");
    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_STROKE_COLOR = Color.parseColor("#dddddd");

    private List<String> mList;
    private SelectItemListener selectItemListener;

    /**
     * Keeps the caller's list by reference. A null list shows no cells.
     */
    public RepairAdapter(List<String> data) {
        mList = data != null ? data : new ArrayList<String>();
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (32 * density + 0.5f)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        int padding = (int) (4 * density + 0.5f);
        textView.setPadding(padding, 0, padding, 0);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final String text = mList.get(position);
        holder.textView.setText(text);
        boolean selected = isIndexSelected(position);
        float density = holder.textView.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        background.setStroke(Math.max(1, (int) (density + 0.5f)), selected ? SELECTED_COLOR : NORMAL_STROKE_COLOR);
        holder.textView.setBackground(background);
        holder.textView.setTextColor(selected ? SELECTED_COLOR : NORMAL_TEXT_COLOR);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's current position is used, in case rows moved since binding.
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    current = position;
                }
                if (selectItemListener != null && current < mList.size()) {
                    selectItemListener.selectOnclick(current, mList.get(current));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface SelectItemListener {
        void selectOnclick(int position, String text);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
