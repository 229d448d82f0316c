/*
 * Connects InputCodeToContractActivity's annotated fields to the views under a root view and
 * routes taps on next_save_layout to its onClick. The constructor looks up each view by id and
 * type, failing with the named field in the message when one is missing or of the wrong type.
 * unbind reverses this by clearing every field and the click listener and then dropping the
 * target. A second unbind call throws because the target is already null.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.AgreementView;
import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class InputCodeToContractActivity_ViewBinding<T extends InputCodeToContractActivity> implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewNextSaveLayout;

  @UiThread
  public InputCodeToContractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
    target.rentHint = Utils.findRequiredViewAsType(source, R.id.rent_hint, "field 'rentHint'", TextView.class);
    target.rent = Utils.findRequiredViewAsType(source, R.id.rent, "field 'rent'", TextView.class);
    target.payRentDayHint = Utils.findRequiredViewAsType(source, R.id.pay_rent_day_hint, "field 'payRentDayHint'", TextView.class);
    target.payRentDay = Utils.findRequiredViewAsType(source, R.id.pay_rent_day, "field 'payRentDay'", TextView.class);
    target.contractDateHint = Utils.findRequiredViewAsType(source, R.id.contract_date_hint, "field 'contractDateHint'", TextView.class);
    target.contractDate = Utils.findRequiredViewAsType(source, R.id.contract_date, "field 'contractDate'", TextView.class);
    target.contractContextLayout = Utils.findRequiredViewAsType(source, R.id.contract_context_layout, "field 'contractContextLayout'", AutoRelativeLayout.class);
    target.inputNameEdit = Utils.findRequiredViewAsType(source, R.id.input_name_edit, "field 'inputNameEdit'", EditText.class);
    target.inputNameEditLayout = Utils.findRequiredViewAsType(source, R.id.input_name_edit_layout, "field 'inputNameEditLayout'", AutoLinearLayout.class);
    target.inputIdcardEdit = Utils.findRequiredViewAsType(source, R.id.input_idcard_edit, "field 'inputIdcardEdit'", EditText.class);
    target.inputIdcardEditLayout = Utils.findRequiredViewAsType(source, R.id.input_idcard_edit_layout, "field 'inputIdcardEditLayout'", AutoLinearLayout.class);
    target.nextSaveTv = Utils.findRequiredViewAsType(source, R.id.next_save_tv, "field 'nextSaveTv'", TextView.class);
    // Looked up and cast in two steps because the same view also gets the listener. The
    // description names both the field and the method for error messages.
    View view = Utils.findRequiredView(source, R.id.next_save_layout, "field 'nextSaveLayout' and method 'onClick'");
    target.nextSaveLayout = Utils.castView(view, R.id.next_save_layout, "field 'nextSaveLayout'", AutoLinearLayout.class);
    viewNextSaveLayout = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.bootomInputMatchingLayout = Utils.findRequiredViewAsType(source, R.id.bootom_input_matching_layout, "field 'bootomInputMatchingLayout'", AutoLinearLayout.class);
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.admin_tv, "field 'adminTv'", TextView.class);
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.agreementView, "field 'agreementView'", AgreementView.class);
    target.adminTvLayout = Utils.findRequiredViewAsType(source, R.id.admin_tv_layout, "field 'adminTvLayout'", AutoLinearLayout.class);
    target.relationshipHint = Utils.findRequiredViewAsType(source, R.id.relationship_hint, "field 'relationshipHint'", TextView.class);
    target.relationshipTv = Utils.findRequiredViewAsType(source, R.id.relationship_tv, "field 'relationshipTv'", TextView.class);
    target.relationshipLayout = Utils.findRequiredViewAsType(source, R.id.relationship_layout, "field 'relationshipLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes a repeated unbind fail loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the target's references to the views.
    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.roomName = null;
    target.rentHint = null;
    target.rent = null;
    target.payRentDayHint = null;
    target.payRentDay = null;
    target.contractDateHint = null;
    target.contractDate = null;
    target.contractContextLayout = null;
    target.inputNameEdit = null;
    target.inputNameEditLayout = null;
    target.inputIdcardEdit = null;
    target.inputIdcardEditLayout = null;
    target.nextSaveTv = null;
    target.nextSaveLayout = null;
    target.bootomInputMatchingLayout = null;
    target.adminTv = null;
    target.agreementView = null;
    target.adminTvLayout = null;
    target.relationshipHint = null;
    target.relationshipTv = null;
    target.relationshipLayout = null;

    // Removing the listener stops the view from keeping the target reachable through the click
    // callback.
    viewNextSaveLayout.setOnClickListener(null);
    viewNextSaveLayout = null;

    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}
