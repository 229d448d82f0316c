/*
 * Builds a contract panel for the case without a lease by inflating one layout into this
 * AutoLinearLayout and caching its children. These are a name row, the daiPiPeiTv and hintrztv
 * text views, an embedded CopyRedeemCodeView, and a matching-failure block with a title and a
 * body. Every constructor stores the Context and then calls initView, so all references are looked
 * up during construction. Callers change content or visibility through the getters, and the
 * setters only replace the stored reference.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class BaseContractNotLeaseView extends AutoLinearLayout {
    private TextView nameTv;
    private TextView nameHint;
    private AutoRelativeLayout nameLayout;
    private TextView daiPiPeiTv;
    private Context mContext;
    private TextView hintrztv;
    /**
     * Custom widget found under R.id.not_copy_view; the cast needs that XML element to be a
     * CopyRedeemCodeView or a subclass of it.
     */
    private CopyRedeemCodeView notcopyview;
    /**
     * Container plus title and body text views for the matching-failure block; callers toggle the
     * container and fill the two texts.
     */
    private AutoLinearLayout matchingFailureLayout;
    private TextView matchingFailureTitleTv;
    private TextView matchingFailureTv;

    public AutoLinearLayout getMatchingFailureLayout() {
        return matchingFailureLayout;
    }

    public void setMatchingFailureLayout(AutoLinearLayout matchingFailureLayout) {
        this.matchingFailureLayout = matchingFailureLayout;
    }

    public TextView getMatchingFailureTitleTv() {
        return matchingFailureTitleTv;
    }

    public void setMatchingFailureTitleTv(TextView matchingFailureTitleTv) {
        this.matchingFailureTitleTv = matchingFailureTitleTv;
    }

    public TextView getMatchingFailureTv() {
        return matchingFailureTv;
    }

    public void setMatchingFailureTv(TextView matchingFailureTv) {
        this.matchingFailureTv = matchingFailureTv;
    }

    public AutoRelativeLayout getNameLayout() {
        return nameLayout;
    }

    public void setNameLayout(AutoRelativeLayout nameLayout) {
        this.nameLayout = nameLayout;
    }

    public TextView getNameHint() {
        return nameHint;
    }

    public void setNameHint(TextView nameHint) {
        this.nameHint = nameHint;
    }

    public TextView getNameTv() {
        return nameTv;
    }

    public void setNameTv(TextView nameTv) {
        this.nameTv = nameTv;
    }

    public TextView getDaiPiPeiTv() {
        return daiPiPeiTv;
    }

    public void setDaiPiPeiTv(TextView daiPiPeiTv) {
        this.daiPiPeiTv = daiPiPeiTv;
    }

    public TextView getHintrztv() {
        return hintrztv;
    }

    public void setHintrztv(TextView hintrztv) {
        this.hintrztv = hintrztv;
    }

    public CopyRedeemCodeView getNotcopyview() {
        return notcopyview;
    }

    public void setNotcopyview(CopyRedeemCodeView notcopyview) {
        this.notcopyview = notcopyview;
    }

    /**
     * Code-only constructor; mContext is set before initView because initView reads it to obtain
     * the LayoutInflater.
     */
    public BaseContractNotLeaseView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public BaseContractNotLeaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public BaseContractNotLeaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public BaseContractNotLeaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initView();
    }

    /**
     * Attaches the inflated layout to this view, then resolves each child by id within this
     * subtree. A missing id leaves that field null, and an element whose type differs from its
     * cast throws ClassCastException here.
     */
    private void initView() {
        // The return value is not kept; with this as root it would only be this view again.
        LayoutInflater.from(mContext).inflate(R.layout.base_contract_not_lease_view, this);
        nameLayout = (AutoRelativeLayout) findViewById(R.id.name_layout);
        nameHint = (TextView) findViewById(R.id.name_hint);
        nameTv = (TextView) findViewById(R.id.name_tv);
        daiPiPeiTv = (TextView) findViewById(R.id.dai_pi_pei_tv);
        hintrztv = (TextView) findViewById(R.id.hint_rz_tv);
        notcopyview = (CopyRedeemCodeView) findViewById(R.id.not_copy_view);
        matchingFailureLayout = (AutoLinearLayout) findViewById(R.id.matching_failure_layout);
        matchingFailureTitleTv = (TextView) findViewById(R.id.matching_failure_title_tv);
        // The id has a double underscore, matching_failure__tv; it must match the layout exactly
        // or the lookup returns null.
        matchingFailureTv = (TextView) findViewById(R.id.matching_failure__tv);
    }
}
