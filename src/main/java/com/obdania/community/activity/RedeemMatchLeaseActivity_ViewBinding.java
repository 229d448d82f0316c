/*
 * Connects RedeemMatchLeaseActivity's @BindView fields and its onViewClicked handler to the views
 * found under a source view, and undoes this in unbind. The constructor looks up each id and casts
 * it to the field's type. The two bottom buttons are also kept in private fields and given
 * debouncing listeners that call target.onViewClicked, so that unbind can detach them later. After
 * unbind every bound field on the target is null, and a second unbind throws.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class RedeemMatchLeaseActivity_ViewBinding<T extends RedeemMatchLeaseActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept apart from target.bootomRefuseBtn because unbind nulls that field before it removes this
   * view's listener.
   */
  private View viewBootomRefuseBtn;

  private View viewBootomNextBtn;

  @UiThread
  public RedeemMatchLeaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type; the quoted text names the field in that error.
    target.leftLable = Utils.findRequiredViewAsType(source, R.id.left_lable, "field 'leftLable'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.admin_tv, "field 'adminTv'", TextView.class);
    target.adminTvLayout = Utils.findRequiredViewAsType(source, R.id.admin_tv_layout, "field 'adminTvLayout'", AutoLinearLayout.class);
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
    target.relationshipHint = Utils.findRequiredViewAsType(source, R.id.relationship_hint, "field 'relationshipHint'", TextView.class);
    target.relationshipTv = Utils.findRequiredViewAsType(source, R.id.relationship_tv, "field 'relationshipTv'", TextView.class);
    target.relationshipLayout = Utils.findRequiredViewAsType(source, R.id.relationship_layout, "field 'relationshipLayout'", AutoLinearLayout.class);
    // Lookup and cast are separate steps because the uncast View is also kept for the listener and
    // for unbind.
    view = Utils.findRequiredView(source, R.id.bootom_refuse_btn, "field 'bootomRefuseBtn' and method 'onViewClicked'");
    target.bootomRefuseBtn = Utils.castView(view, R.id.bootom_refuse_btn, "field 'bootomRefuseBtn'", Button.class);
    viewBootomRefuseBtn = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled and
    // the main thread has run again, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button uses the same handler as the refuse button; onViewClicked tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.bootom_next_btn, "field 'bootomNextBtn' and method 'onViewClicked'");
    target.bootomNextBtn = Utils.castView(view, R.id.bootom_next_btn, "field 'bootomNextBtn'", Button.class);
    viewBootomNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bootomInputMatchingLayout = Utils.findRequiredViewAsType(source, R.id.bootom_input_matching_layout, "field 'bootomInputMatchingLayout'", AutoLinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", AutoRelativeLayout.class);
    target.mEmptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.mEmptyOrErrorView, "field 'mEmptyOrErrorView'", EmptyOrErrorView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the view fields below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the target's references to the view hierarchy.
    target.leftLable = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.adminTv = null;
    target.adminTvLayout = null;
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
    target.relationshipHint = null;
    target.relationshipTv = null;
    target.relationshipLayout = null;
    target.bootomRefuseBtn = null;
    target.bootomNextBtn = null;
    target.bootomInputMatchingLayout = null;
    target.contentLayout = null;
    target.mEmptyOrErrorView = null;

    // Removing the listeners stops the buttons from calling into an unbound target.
    viewBootomRefuseBtn.setOnClickListener(null);
    viewBootomRefuseBtn = null;
    viewBootomNextBtn.setOnClickListener(null);
    viewBootomNextBtn = null;

    // Marks the binding as cleared, so the guard above throws on any later call.
    this.target = null;
  }
}
