/*
 * A card view that inflates a fixed layout into this AutoLinearLayout and caches three hint/value
 * TextView pairs, the admin row container and an outer content layout. Callers fill the card
 * through the getters; nothing in the class sets text itself. The setters only change which
 * reference the getters return. Each of the four constructors stores the context and calls
 * initView, so the cached views exist immediately after construction.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class DoorManageCardView extends AutoLinearLayout {

    private AutoRelativeLayout contractContextLayout;
    /**
     * 管理员
     */
    private AutoLinearLayout adminTvLayout;
    /**
     * Each item pairs a hint TextView with a value TextView, kept as separate fields so label and
     * value can be set independently.
     */
    private TextView adminTvHint;
    private TextView adminTv;
    /**
     * 门卡号
     */
    private TextView doorCardNumberHint;
    private TextView doorCardNumberTv;
    /**
     * 有效时间
     */
    private TextView effectiveTimeHint;
    private TextView effectiveTimeTv;

    /**
     * Holds what inflate returned; since the layout is attached to this, that is this card itself,
     * not a separate child.
     */
    private View view;

    private Context mContext;

    /**
     * Returns the card itself after initView, or whatever was last passed to setView.
     */
    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public AutoRelativeLayout getContractContextLayout() {
        return contractContextLayout;
    }

    public void setContractContextLayout(AutoRelativeLayout contractContextLayout) {
        this.contractContextLayout = contractContextLayout;
    }

    public AutoLinearLayout getAdminTvLayout() {
        return adminTvLayout;
    }

    /**
     * Changes only the reference returned by getAdminTvLayout; the admin row inflated into the
     * card stays, and edits made through the new reference affect that view, not the row shown
     * here.
     */
    public void setAdminTvLayout(AutoLinearLayout adminTvLayout) {
        this.adminTvLayout = adminTvLayout;
    }

    public TextView getAdminTvHint() {
        return adminTvHint;
    }

    public void setAdminTvHint(TextView adminTvHint) {
        this.adminTvHint = adminTvHint;
    }

    public TextView getAdminTv() {
        return adminTv;
    }

    public void setAdminTv(TextView adminTv) {
        this.adminTv = adminTv;
    }

    public TextView getDoorCardNumberHint() {
        return doorCardNumberHint;
    }

    public void setDoorCardNumberHint(TextView doorCardNumberHint) {
        this.doorCardNumberHint = doorCardNumberHint;
    }

    public TextView getDoorCardNumberTv() {
        return doorCardNumberTv;
    }

    public void setDoorCardNumberTv(TextView doorCardNumberTv) {
        this.doorCardNumberTv = doorCardNumberTv;
    }

    public TextView getEffectiveTimeHint() {
        return effectiveTimeHint;
    }

    public void setEffectiveTimeHint(TextView effectiveTimeHint) {
        this.effectiveTimeHint = effectiveTimeHint;
    }

    public TextView getEffectiveTimeTv() {
        return effectiveTimeTv;
    }

    public void setEffectiveTimeTv(TextView effectiveTimeTv) {
        this.effectiveTimeTv = effectiveTimeTv;
    }

    public DoorManageCardView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public DoorManageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public DoorManageCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public DoorManageCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }


    private void initView() {
         // Inflating must come before the lookups, since findViewById on this only sees the
         // children once the layout is attached.
         view = LayoutInflater.from(mContext).inflate(R.layout.door_manage_card_view_layout, this);
        contractContextLayout = (AutoRelativeLayout) findViewById(R.id.contract_context_layout);
        adminTvLayout = (AutoLinearLayout) findViewById(R.id.admin_tv_layout);
        adminTvHint = (TextView) findViewById(R.id.admin_tv_hint);
        adminTv = (TextView) findViewById(R.id.admin_tv);
        doorCardNumberHint = (TextView) findViewById(R.id.door_card_number_hint);
        doorCardNumberTv = (TextView) findViewById(R.id.door_card_number_tv);
        effectiveTimeHint = (TextView) findViewById(R.id.effective_time_hint);
        effectiveTimeTv = (TextView) findViewById(R.id.effective_time_tv);
    }
}
