/*
 * Inflates a layout for entering or showing a code into this linear layout and caches its
 * children: hint texts, the code text, an apply button, hour, minute and second buttons inside a
 * time layout, and a description text. There is no behaviour here beyond those lookups. Callers
 * fill the views and attach listeners through the getters, and the setters only swap the stored
 * references.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obdania.baselibrary.R;
import com.zhy.autolayout.AutoLinearLayout;

public class CodeJoinOrDisplayView extends AutoLinearLayout {

    private Context mContext;
    /**
     * inflate is called with this as the root and attaches to it, so the returned view is this
     * layout itself.
     */
    private View view;
    private TextView topHintTv;
    private TextView redeemCodeHintTv;
    private TextView redeemCodeTv;
    private Button btnApply;
    private AutoLinearLayout btnTimeLayout;
    private Button btnHour;
    private Button btnMin;
    private Button btnSecond;
    private TextView effectiveDescriptionTv;

    /**
     * Each getter returns the reference cached by initView, or null if the layout lacks that id.
     */
    public TextView getEffectiveDescriptionTv() {
        return effectiveDescriptionTv;
    }

    /**
     * The setters change only the stored reference. They neither add the view to this layout nor
     * remove the old one.
     */
    public void setEffectiveDescriptionTv(TextView effectiveDescriptionTv) {
        this.effectiveDescriptionTv = effectiveDescriptionTv;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public TextView getTopHintTv() {
        return topHintTv;
    }

    public void setTopHintTv(TextView topHintTv) {
        this.topHintTv = topHintTv;
    }

    public TextView getRedeemCodeHintTv() {
        return redeemCodeHintTv;
    }

    public void setRedeemCodeHintTv(TextView redeemCodeHintTv) {
        this.redeemCodeHintTv = redeemCodeHintTv;
    }

    public TextView getRedeemCodeTv() {
        return redeemCodeTv;
    }

    public void setRedeemCodeTv(TextView redeemCodeTv) {
        this.redeemCodeTv = redeemCodeTv;
    }

    public Button getBtnApply() {
        return btnApply;
    }

    public void setBtnApply(Button btnApply) {
        this.btnApply = btnApply;
    }

    public AutoLinearLayout getBtnTimeLayout() {
        return btnTimeLayout;
    }

    public void setBtnTimeLayout(AutoLinearLayout btnTimeLayout) {
        this.btnTimeLayout = btnTimeLayout;
    }

    public Button getBtnHour() {
        return btnHour;
    }

    public void setBtnHour(Button btnHour) {
        this.btnHour = btnHour;
    }

    public Button getBtnMin() {
        return btnMin;
    }

    public void setBtnMin(Button btnMin) {
        this.btnMin = btnMin;
    }

    public Button getBtnSecond() {
        return btnSecond;
    }

    public void setBtnSecond(Button btnSecond) {
        this.btnSecond = btnSecond;
    }

    /**
     * All four constructors store the context before initView, because inflation reads mContext.
     */
    public CodeJoinOrDisplayView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CodeJoinOrDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CodeJoinOrDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public CodeJoinOrDisplayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    /**
     * This runs once from each constructor. The layout must be inflated before findViewById can
     * find any of these children.
     */
    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.code_join_or_display_view_layout, this);
        topHintTv = (TextView) findViewById(R.id.top_hint_tv);
        redeemCodeHintTv = (TextView) findViewById(R.id.redeem_code_hint_tv);
        redeemCodeTv = (TextView) findViewById(R.id.redeem_code_tv);
        btnApply = (Button) findViewById(R.id.btn_apply);
        // The hour, minute and second buttons are looked up separately from their container, so
        // hiding the container hides them all while their references stay valid.
        btnTimeLayout = (AutoLinearLayout) findViewById(R.id.btn_time_layout);
        btnHour = (Button) findViewById(R.id.btn_hour);
        btnMin = (Button) findViewById(R.id.btn_min);
        btnSecond = (Button) findViewById(R.id.btn_second);
        effectiveDescriptionTv = (TextView) findViewById(R.id.effective_description_tv);


    }


}
