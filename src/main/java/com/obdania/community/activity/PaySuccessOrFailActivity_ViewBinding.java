/*
 * Connects PaySuccessOrFailActivity's @BindView fields to the views in a given root View and
 * releases them again. The constructor looks up each of the 17 ids in source and assigns the view,
 * with its type checked, to the matching field of target. If a view is missing or has the wrong
 * type, Utils.findRequiredViewAsType throws, and the message names the field. unbind clears the
 * same fields and then drops target, so it may run only once.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;

public class PaySuccessOrFailActivity_ViewBinding<T extends PaySuccessOrFailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It is null after unbind, and that is how a second unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public PaySuccessOrFailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The toolbar field is bound to the id pay_success_fail, which is the same id its @BindView
    // annotation names.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.pay_success_fail, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.paySuccessOrFailIcon = Utils.findRequiredViewAsType(source, R.id.pay_success_or_fail_icon, "field 'paySuccessOrFailIcon'", ImageView.class);
    target.amountMoneyTv = Utils.findRequiredViewAsType(source, R.id.amount_money_tv, "field 'amountMoneyTv'", TextView.class);
    target.paySuccessOrFailTv = Utils.findRequiredViewAsType(source, R.id.pay_success_or_fail_tv, "field 'paySuccessOrFailTv'", TextView.class);
    target.rentDetailsHint = Utils.findRequiredViewAsType(source, R.id.rent_details_hint, "field 'rentDetailsHint'", TextView.class);
    target.rentDetailsTv = Utils.findRequiredViewAsType(source, R.id.rent_details_tv, "field 'rentDetailsTv'", TextView.class);
    target.paymentMethodHint = Utils.findRequiredViewAsType(source, R.id.payment_method_hint, "field 'paymentMethodHint'", TextView.class);
    target.paymentMethodTv = Utils.findRequiredViewAsType(source, R.id.payment_method_tv, "field 'paymentMethodTv'", TextView.class);
    target.orderNumberHint = Utils.findRequiredViewAsType(source, R.id.order_number_hint, "field 'orderNumberHint'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.serialNumbeHint = Utils.findRequiredViewAsType(source, R.id.serial_numbe_hint, "field 'serialNumbeHint'", TextView.class);
    target.serialNumbeTv = Utils.findRequiredViewAsType(source, R.id.serial_numbe_tv, "field 'serialNumbeTv'", TextView.class);
    target.paymentTimeHint = Utils.findRequiredViewAsType(source, R.id.payment_time_hint, "field 'paymentTimeHint'", TextView.class);
    target.paymentTimeTv = Utils.findRequiredViewAsType(source, R.id.payment_time_tv, "field 'paymentTimeTv'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.serialNumbeLayout = Utils.findRequiredViewAsType(source, R.id.serial_numbe_layout, "field 'serialNumbeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each view field to null stops the activity from holding references to views after
    // unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.paySuccessOrFailIcon = null;
    target.amountMoneyTv = null;
    target.paySuccessOrFailTv = null;
    target.rentDetailsHint = null;
    target.rentDetailsTv = null;
    target.paymentMethodHint = null;
    target.paymentMethodTv = null;
    target.orderNumberHint = null;
    target.orderNumberTv = null;
    target.serialNumbeHint = null;
    target.serialNumbeTv = null;
    target.paymentTimeHint = null;
    target.paymentTimeTv = null;
    target.rightLable = null;
    target.serialNumbeLayout = null;

    // Cleared last, after the fields, so a later unbind call fails the null check above.
    this.target = null;
  }
}
