/*
 * Inflates three_grid_vertical_view into itself and caches three text views and two line views.
 * They are exposed only through getters, so the references cannot be swapped after construction.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.community.R;

public class ThreeGridVerticalView extends LinearLayout {

    private Context mContext;
    private View linebootom;



    private TextView roomyajinjinetv;
    private TextView roomtenantnametv;
    private TextView roominfonumbertv;
    private View linetop;

    public View getLinetop() {
        return linetop;
    }

    public TextView getRoominfonumbertv() {
        return roominfonumbertv;
    }

    public TextView getRoomtenantnametv() {
        return roomtenantnametv;
    }

    public TextView getRoomyajinjinetv() {
        return roomyajinjinetv;
    }

    public View getLinebootom() {
        return linebootom;
    }

    public ThreeGridVerticalView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ThreeGridVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public ThreeGridVerticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // With this as root, inflate returns this view, so view.findViewById searches the tree
        // just attached; an absent id leaves its field null.
        View view = LayoutInflater.from(mContext).inflate(R.layout.three_grid_vertical_view, this);
        linebootom = view.findViewById(R.id.line_bootom);


        // Only the text views are cast. The two lines stay plain View, so any view type works at
        // those ids.
        roomyajinjinetv = (TextView) view.findViewById(R.id.room_yajinjine_tv);

        roomtenantnametv = (TextView) view.findViewById(R.id.room_tenantname_tv);


        roominfonumbertv = (TextView) view.findViewById(R.id.room_info_number_tv);

        linetop=view.findViewById(R.id.line_top);
    }
}
