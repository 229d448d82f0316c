/*
 * Summary block for a lease signing screen, holding a rent layout, a money text with its hint, and
 * an arrow layout with its text. The constructors store the context and call initView, which
 * inflates a fixed layout into this AutoLinearLayout and binds the five children by id. Callers
 * take the children from the getters to fill in text or attach handlers. Every setter only
 * reassigns a field.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 租约人签约的设置View
 */

public class BaseContractLeaseAgreementMoreView extends AutoLinearLayout {

    /**
     * Holds the value inflate returns; the layout is attached to this view, so that value is this
     * view itself.
     */
    private View view;
    /**
     * Used by initView to obtain the inflater.
     */
    private Context mContext;

    //整体更多的layout
    private AutoLinearLayout baseMoreRentLayout;
    //整体更多的钱
    private TextView baseMoreRentMoneyTv;
    //整体更多的箭头
    private AutoRelativeLayout baseExpandArrowLayout;
    //整体更多的箭头钱
    private TextView baseExpandArrowTv;
    //整体更多的钱提示
    private TextView baseMoreRentMoneyTvHint;

    public TextView getBaseMoreRentMoneyTvHint() {
        return baseMoreRentMoneyTvHint;
    }

    public void setBaseMoreRentMoneyTvHint(TextView baseMoreRentMoneyTvHint) {
        this.baseMoreRentMoneyTvHint = baseMoreRentMoneyTvHint;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public Context getmContext() {
        return mContext;
    }

    /**
     * Changing the context after construction has no effect on the children already inflated,
     * because initView runs only from the constructors.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public AutoLinearLayout getBaseMoreRentLayout() {
        return baseMoreRentLayout;
    }

    public void setBaseMoreRentLayout(AutoLinearLayout baseMoreRentLayout) {
        this.baseMoreRentLayout = baseMoreRentLayout;
    }

    public TextView getBaseMoreRentMoneyTv() {
        return baseMoreRentMoneyTv;
    }

    public void setBaseMoreRentMoneyTv(TextView baseMoreRentMoneyTv) {
        this.baseMoreRentMoneyTv = baseMoreRentMoneyTv;
    }

    public AutoRelativeLayout getBaseExpandArrowLayout() {
        return baseExpandArrowLayout;
    }

    public void setBaseExpandArrowLayout(AutoRelativeLayout baseExpandArrowLayout) {
        this.baseExpandArrowLayout = baseExpandArrowLayout;
    }

    public TextView getBaseExpandArrowTv() {
        return baseExpandArrowTv;
    }

    public void setBaseExpandArrowTv(TextView baseExpandArrowTv) {
        this.baseExpandArrowTv = baseExpandArrowTv;
    }

    public BaseContractLeaseAgreementMoreView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public BaseContractLeaseAgreementMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public BaseContractLeaseAgreementMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * The constructor that takes defStyleRes forwards it to AutoLinearLayout; all four
     * constructors then share initView.
     */
    public BaseContractLeaseAgreementMoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflate before the lookups, since findViewById only finds children that already exist.
        view = LayoutInflater.from(mContext).inflate(R.layout.base_contract_lease_agreement_more_view, this);
        baseMoreRentLayout = (AutoLinearLayout) this.findViewById(R.id.base_more_rent_layout);
        baseMoreRentMoneyTv = (TextView) this.findViewById(R.id.base_more_rent_money_tv);
        // The arrow row is cast to AutoRelativeLayout, so the layout must declare that type for
        // this id or construction fails with a ClassCastException.
        baseExpandArrowLayout = (AutoRelativeLayout) this.findViewById(R.id.base_expand_arrow_layout);
        baseExpandArrowTv = (TextView) this.findViewById(R.id.base_expand_arrow_tv);
        baseMoreRentMoneyTvHint = (TextView) this.findViewById(R.id.base_more_rent_money_tv_hint);
    }

}
