/*
 * Connects the views of an inflated layout to fields of a RenewFragment and sends six of them to
 * its single onClick handler. The constructor looks up each view by id in source, casts it to the
 * field's declared type and stores it on the target. It also keeps each clickable view in a
 * private field. unbind reverses this: it nulls every bound field on the target, detaches the
 * listeners it attached and drops the target, so a binding can be unbound only once. The
 * constructor runs on the UI thread against a layout that must contain all of these ids.
 */
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.ThreeGridVerticalView;

public class RenewFragment_ViewBinding<T extends RenewFragment> implements Unbinder {
    /**
     * Fragment that receives the views. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    protected T target;

    /**
     * Views that were given a click listener, kept so unbind can remove those listeners after the
     * target's own fields have been cleared.
     */
    private View originaSeeContractClickView;
    private View newSeeContractClickView;
    private View waitingConfirmClickView;
    private View leftBtnClickView;
    private View rightBtnClickView;
    private View leftBtnLayoutClickView;

    @UiThread
    public RenewFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyOrErrorView.class);
        target.originalThreeGrid = Utils.findRequiredViewAsType(source, R.id.original_three_grid, "field 'originalThreeGrid'", ThreeGridVerticalView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'callPhone'", ImageView.class);
        target.originaRentAmountTv = Utils.findRequiredViewAsType(source, R.id.origina_rent_amount_tv, "field 'originaRentAmountTv'", TextView.class);
        target.originaTermTv = Utils.findRequiredViewAsType(source, R.id.origina_term_tv, "field 'originaTermTv'", TextView.class);
        target.originaBeginEndTimeTv = Utils.findRequiredViewAsType(source, R.id.origina_begin_end_time_tv, "field 'originaBeginEndTimeTv'", TextView.class);
        // Shared holder for the clickable views. Each one is first found as a plain View so the
        // same instance can be cast into the target field, stored for unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.origina_see_contract_tv, "field 'originaSeeContractTv' and method 'onClick'");
        target.originaSeeContractTv = Utils.castView(view, R.id.origina_see_contract_tv, "field 'originaSeeContractTv'", TextView.class);
        originaSeeContractClickView = view;
        // The debouncing listener ignores further clicks on any debouncing listener until the main
        // thread has run its posted re-enable, so a quick double tap reaches onClick once. All six
        // clickable views forward to the same target.onClick, which must tell them apart by the
        // view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.originaHistoryLayout = Utils.findRequiredViewAsType(source, R.id.origina_history_layout, "field 'originaHistoryLayout'", LinearLayout.class);
        target.newThreeGrid = Utils.findRequiredViewAsType(source, R.id.new_three_grid, "field 'newThreeGrid'", ThreeGridVerticalView.class);
        // The new rent amount and term are bound as EditText, while their original-contract
        // counterparts are bound as TextView.
        target.newRentAmountTv = Utils.findRequiredViewAsType(source, R.id.new_rent_amount_tv, "field 'newRentAmountTv'", EditText.class);
        target.rentAmountLayout = Utils.findRequiredViewAsType(source, R.id.rent_amount_layout, "field 'rentAmountLayout'", RelativeLayout.class);
        // Bound without a cast, so the target field only needs to be a View.
        target.rentAmountLine = Utils.findRequiredView(source, R.id.rent_amount_line, "field 'rentAmountLine'");
        target.newTermTv = Utils.findRequiredViewAsType(source, R.id.new_term_tv, "field 'newTermTv'", EditText.class);
        target.beginDateTv = Utils.findRequiredViewAsType(source, R.id.begin_date_tv, "field 'beginDateTv'", TextView.class);
        target.joints = Utils.findRequiredViewAsType(source, R.id.joints, "field 'joints'", TextView.class);
        target.endDateTv = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'endDateTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.new_see_contract_tv, "field 'newSeeContractTv' and method 'onClick'");
        target.newSeeContractTv = Utils.castView(view, R.id.new_see_contract_tv, "field 'newSeeContractTv'", TextView.class);
        newSeeContractClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.newHistoryLayout = Utils.findRequiredViewAsType(source, R.id.new_history_layout, "field 'newHistoryLayout'", LinearLayout.class);
        target.contentNsv = Utils.findRequiredViewAsType(source, R.id.content_nsv, "field 'contentNsv'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.waiting_confirm_btn, "field 'waitingConfirmBtn' and method 'onClick'");
        target.waitingConfirmBtn = Utils.castView(view, R.id.waiting_confirm_btn, "field 'waitingConfirmBtn'", Button.class);
        waitingConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.waitingConfirmLayout = Utils.findRequiredViewAsType(source, R.id.waiting_confirm_layout, "field 'waitingConfirmLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
        target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", Button.class);
        leftBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", Button.class);
        rightBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.lineBottomLayout = Utils.findRequiredViewAsType(source, R.id.line_bottom_layout, "field 'lineBottomLayout'", LinearLayout.class);
        target.bootomLayout = Utils.findRequiredViewAsType(source, R.id.bootom_layout, "field 'bootomLayout'", LinearLayout.class);
        target.contentRlayout = Utils.findRequiredViewAsType(source, R.id.content_rlayout, "field 'contentRlayout'", RelativeLayout.class);
        // A whole LinearLayout also takes clicks, and they go to the same onClick as the buttons.
        view = Utils.findRequiredView(source, R.id.left_btn_layout, "field 'leftBtnLayout' and method 'onClick'");
        target.leftBtnLayout = Utils.castView(view, R.id.left_btn_layout, "field 'leftBtnLayout'", LinearLayout.class);
        leftBtnLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.callPhoneOrangIv = Utils.findRequiredViewAsType(source, R.id.call_phone_orang_iv, "field 'callPhoneOrangIv'", ImageView.class);
        target.renewApplyBottomHintTv = Utils.findRequiredViewAsType(source, R.id.renew_apply_bottom_hint_tv, "field 'renewApplyBottomHintTv'", TextView.class);
        target.renewApplyBottomHintTv1 = Utils.findRequiredViewAsType(source, R.id.renew_apply_bottom_hint_tv1, "field 'renewApplyBottomHintTv1'", TextView.class);
        target.renewApplyBottomHintTv2 = Utils.findRequiredViewAsType(source, R.id.renew_apply_bottom_hint_tv2, "field 'renewApplyBottomHintTv2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and fails here, before it can touch the click
        // views that were cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.emptyView = null;
        target.originalThreeGrid = null;
        target.phoneTv = null;
        target.callPhone = null;
        target.originaRentAmountTv = null;
        target.originaTermTv = null;
        target.originaBeginEndTimeTv = null;
        target.originaSeeContractTv = null;
        target.originaHistoryLayout = null;
        target.newThreeGrid = null;
        target.newRentAmountTv = null;
        target.rentAmountLayout = null;
        target.rentAmountLine = null;
        target.newTermTv = null;
        target.beginDateTv = null;
        target.joints = null;
        target.endDateTv = null;
        target.newSeeContractTv = null;
        target.newHistoryLayout = null;
        target.contentNsv = null;
        target.waitingConfirmBtn = null;
        target.waitingConfirmLayout = null;
        target.leftBtn = null;
        target.rightBtn = null;
        target.lineBottomLayout = null;
        target.bootomLayout = null;
        target.contentRlayout = null;
        target.leftBtnLayout = null;
        target.callPhoneOrangIv = null;
        target.renewApplyBottomHintTv = null;
        target.renewApplyBottomHintTv1 = null;
        target.renewApplyBottomHintTv2 = null;

        // Listeners are removed before the references are dropped. This stops these views from
        // keeping the fragment reachable through the anonymous listeners, which hold the target.
        originaSeeContractClickView.setOnClickListener(null);
        originaSeeContractClickView = null;
        newSeeContractClickView.setOnClickListener(null);
        newSeeContractClickView = null;
        waitingConfirmClickView.setOnClickListener(null);
        waitingConfirmClickView = null;
        leftBtnClickView.setOnClickListener(null);
        leftBtnClickView = null;
        rightBtnClickView.setOnClickListener(null);
        rightBtnClickView = null;
        leftBtnLayoutClickView.setOnClickListener(null);
        leftBtnLayoutClickView = null;

        // Cleared last, which marks this binding as spent for the check at the top.
        this.target = null;
    }
}
