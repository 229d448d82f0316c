/*
 * Header row for a signing screen that shows a hint text, a time icon and a time value, built by
 * inflating a fixed layout into this AutoLinearLayout. Each of the four constructors saves the
 * context and calls initView, after which the three children can be reached through the getters.
 * The setters replace only the stored references.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 签约的时候的时间View
 */

public class BaseContractHeadTimeWidget extends AutoLinearLayout {

    /**
     * Read only by initView, to obtain a LayoutInflater.
     */
    private Context mContext;

    //提示文字
    private TextView baseContractHeadHint;

    //时间图标
    private ImageView baseContractHeadTimeIv;

    //签约时间
    private TextView baseContractTime;

    public TextView getBaseContractHeadHint() {
        return baseContractHeadHint;
    }

    public void setBaseContractHeadHint(TextView baseContractHeadHint) {
        this.baseContractHeadHint = baseContractHeadHint;
    }

    public ImageView getBaseContractHeadTimeIv() {
        return baseContractHeadTimeIv;
    }

    /**
     * Swapping this reference does not put the new image into the layout; the inflated icon stays
     * where it is.
     */
    public void setBaseContractHeadTimeIv(ImageView baseContractHeadTimeIv) {
        this.baseContractHeadTimeIv = baseContractHeadTimeIv;
    }

    public TextView getBaseContractTime() {
        return baseContractTime;
    }

    public void setBaseContractTime(TextView baseContractTime) {
        this.baseContractTime = baseContractTime;
    }

    public BaseContractHeadTimeWidget(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public BaseContractHeadTimeWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public BaseContractHeadTimeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * This four-argument form forwards defStyleRes to the superclass constructor of the same
     * shape; inflation then runs as in the other constructors.
     */
    public BaseContractHeadTimeWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        // The return value is dropped because the lookups below go through this, which now holds
        // the inflated children.
        LayoutInflater.from(mContext).inflate(R.layout.base_contract_head_time_widget_layout, this);
        baseContractHeadHint = (TextView) this.findViewById(R.id.base_contract_head_hint);
        baseContractHeadTimeIv = (ImageView) this.findViewById(R.id.base_contract_head_time_iv);
        baseContractTime = (TextView) this.findViewById(R.id.base_contract_time);

    }

}
