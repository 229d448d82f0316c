/*
 * Inflates a header layout into this LinearLayout and caches views found by the building number,
 * room number, address and background ids for callers to fill in through getters. The setters only
 * swap the cached references, leaving the inflated views in place. Each constructor stores the
 * context and calls initView, so the getters return the inflated children right after
 * construction.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.community.R;

public class ContractHeadView extends LinearLayout {

    /**
     * These four fields are package-private, so code in this package can read them directly
     * besides using the getters.
     */
    TextView buildingNumberTv;
    TextView roomNumberTv;
    ImageView roomInfoHeadBg;
    LinearLayout roomNumBg;
    private TextView address;

    private Context mContext;

    public TextView getAddress() {
        return address;
    }

    public void setAddress(TextView address) {
        this.address = address;
    }

    public TextView getBuildingNumberTv() {
        return buildingNumberTv;
    }

    public void setBuildingNumberTv(TextView buildingNumberTv) {
        this.buildingNumberTv = buildingNumberTv;
    }

    public TextView getRoomNumberTv() {
        return roomNumberTv;
    }

    public void setRoomNumberTv(TextView roomNumberTv) {
        this.roomNumberTv = roomNumberTv;
    }

    public ImageView getRoomInfoHeadBg() {
        return roomInfoHeadBg;
    }

    public void setRoomInfoHeadBg(ImageView roomInfoHeadBg) {
        this.roomInfoHeadBg = roomInfoHeadBg;
    }

    public LinearLayout getRoomNumBg() {
        return roomNumBg;
    }

    public void setRoomNumBg(LinearLayout roomNumBg) {
        this.roomNumBg = roomNumBg;
    }

    public ContractHeadView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public ContractHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public ContractHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // With this as root the inflater attaches the layout and returns this view itself, so
        // view.findViewById and plain findViewById below search the same tree.
        View view = LayoutInflater.from(mContext).inflate(R.layout.houe_info_head, this);
        buildingNumberTv = (TextView) view.findViewById(R.id.building_number_tv);
        roomNumberTv = (TextView) view.findViewById(R.id.room_number_tv);
        roomInfoHeadBg = (ImageView) view.findViewById(R.id.room_info_head_bg);
        roomNumBg = (LinearLayout) view.findViewById(R.id.room_num_bg);
        address = (TextView) findViewById(R.id.address);
    }
}
