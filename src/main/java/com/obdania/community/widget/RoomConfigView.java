/*
 * Inflates room_config_layout into itself and caches four text views and two
 * HouseRoomConfigItemView rows, which callers fill through the getters. Each constructor stores
 * the context and then runs initView. The class holds no data of its own, so all content goes
 * through the returned views.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.baselibrary.widget.HouseRoomConfigItemView;
import com.obdania.community.R;

/**
 * 房间配置view
 */
public class RoomConfigView extends LinearLayout {

    /**
     * The getter and setter pairs only read or replace stored references. A setter does not put
     * the new view on screen, and the old one stays in the layout.
     */
    public TextView getmRoomConfigUpdateTv() {
        return mRoomConfigUpdateTv;
    }

    public void setmRoomConfigUpdateTv(TextView mRoomConfigUpdateTv) {
        this.mRoomConfigUpdateTv = mRoomConfigUpdateTv;
    }

    public HouseRoomConfigItemView getmLivingRoomConfiguration() {
        return mLivingRoomConfiguration;
    }

    public void setmLivingRoomConfiguration(HouseRoomConfigItemView mLivingRoomConfiguration) {
        this.mLivingRoomConfiguration = mLivingRoomConfiguration;
    }

    public HouseRoomConfigItemView getmBedroomConfiguration() {
        return mBedroomConfiguration;
    }

    public void setmBedroomConfiguration(HouseRoomConfigItemView mBedroomConfiguration) {
        this.mBedroomConfiguration = mBedroomConfiguration;
    }

    public TextView getmRoomOtherConfig() {
        return mRoomOtherConfig;
    }

    public void setmRoomOtherConfig(TextView mRoomOtherConfig) {
        this.mRoomOtherConfig = mRoomOtherConfig;
    }

    public TextView getmWaterMeterReading() {
        return mWaterMeterReading;
    }

    public void setmWaterMeterReading(TextView mWaterMeterReading) {
        this.mWaterMeterReading = mWaterMeterReading;
    }

    public TextView getmMeterReading() {
        return mMeterReading;
    }

    public void setmMeterReading(TextView mMeterReading) {
        this.mMeterReading = mMeterReading;
    }

    /**
     * 客厅配置信息
     */
    private HouseRoomConfigItemView mLivingRoomConfiguration;
    /**
     * 配置信息 更新
     */
    private TextView mRoomConfigUpdateTv;
    /**
     * 卧室配置信息
     */
    private HouseRoomConfigItemView mBedroomConfiguration;
    /**
     * 房间其他配置信息
     */
    private TextView mRoomOtherConfig;
    /**
     * 水表配置信息
     */
    private TextView mWaterMeterReading;
    /**
     * 电表配置信息
     */
    private TextView mMeterReading;
    /**
     * 上下文
     */
    private Context mContext;

    /**
     * constructor
     * @param context
     */
    public RoomConfigView(Context context) {
        // super runs first; the context is then stored because initView inflates with it.
        super(context);
        mContext = context;
        initView();
    }

    /**
     *  constructor
     * @param context
     * @param attrs
     */
    public RoomConfigView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     *  constructor
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public RoomConfigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // Inflating with this as root adds the layout as children, so findViewById on this reaches
        // its views.
        LayoutInflater.from(mContext).inflate(R.layout.room_config_layout, this);
        mRoomConfigUpdateTv = (TextView) findViewById(R.id.room_config_update_tv);
        // The two configuration rows are cast to HouseRoomConfigItemView, so the layout must
        // declare that type at these ids or the cast throws ClassCastException. An absent id
        // leaves the field null instead.
        mLivingRoomConfiguration = (HouseRoomConfigItemView) findViewById(R.id.living_room_configuration);
        mBedroomConfiguration = (HouseRoomConfigItemView) findViewById(R.id.bedroom_configuration);
        mRoomOtherConfig = (TextView) findViewById(R.id.room_other_config);
        mWaterMeterReading = (TextView) findViewById(R.id.water_meter_reading);
        // Nothing is written to these views here, so they show whatever the layout defines until a
        // caller sets them.
        mMeterReading = (TextView) findViewById(R.id.meter_reading);
    }
}
