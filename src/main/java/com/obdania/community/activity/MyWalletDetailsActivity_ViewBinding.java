/*
 * Binds each view field of MyWalletDetailsActivity to its widget in a layout, and clears those
 * fields again later. The constructor looks up every id in source with
 * Utils.findRequiredViewAsType and writes the result straight into the activity's package-visible
 * fields. unbind sets those same fields to null and then drops its own reference to the activity,
 * so it can run only once per binding. Most widgets come in rows of three: a left label, a right
 * value and the AutoLinearLayout that holds them, covering income or expense, source, payer,
 * remaining amount, withdrawal, status, number, time and payment date.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.zhy.autolayout.AutoLinearLayout;

public class MyWalletDetailsActivity_ViewBinding<T extends MyWalletDetailsActivity> implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is null once unbind has run, and unbind uses that
   * null to detect a second call.
   */
  protected T target;

  /**
   * Must be called on the UI thread with the inflated layout as source. If any id is missing, or
   * its view has another type, Utils.findRequiredViewAsType throws and the activity is left partly
   * bound.
   */
  @UiThread
  public MyWalletDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The toolbar title, right label and Toolbar come first; they are the same ids the other
    // screens bind for their toolbars.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // From here on, each row is bound as left TextView, right TextView, then its AutoLinearLayout,
    // so the activity can fill the value or hide the whole row.
    target.shouruZhichuLeftTv = Utils.findRequiredViewAsType(source, R.id.shouru_zhichu_left_tv, "field 'shouruZhichuLeftTv'", TextView.class);
    target.shouruZhichuRightTv = Utils.findRequiredViewAsType(source, R.id.shouru_zhichu_right_tv, "field 'shouruZhichuRightTv'", TextView.class);
    target.shouruZhichuLayout = Utils.findRequiredViewAsType(source, R.id.shouru_zhichu_layout, "field 'shouruZhichuLayout'", AutoLinearLayout.class);
    target.sourceLeftTv = Utils.findRequiredViewAsType(source, R.id.source_left_tv, "field 'sourceLeftTv'", TextView.class);
    target.sourceRightTv = Utils.findRequiredViewAsType(source, R.id.source_right_tv, "field 'sourceRightTv'", TextView.class);
    target.sourceClassificationLayout = Utils.findRequiredViewAsType(source, R.id.source_classification_layout, "field 'sourceClassificationLayout'", AutoLinearLayout.class);
    target.payerLeftTv = Utils.findRequiredViewAsType(source, R.id.payer_left_tv, "field 'payerLeftTv'", TextView.class);
    target.payerRightTv = Utils.findRequiredViewAsType(source, R.id.payer_right_tv, "field 'payerRightTv'", TextView.class);
    target.payerLayout = Utils.findRequiredViewAsType(source, R.id.payer_layout, "field 'payerLayout'", AutoLinearLayout.class);
    target.residualAmountLeftTv = Utils.findRequiredViewAsType(source, R.id.residual_amount_left_tv, "field 'residualAmountLeftTv'", TextView.class);
    target.residualAmountRightTv = Utils.findRequiredViewAsType(source, R.id.residual_amount_right_tv, "field 'residualAmountRightTv'", TextView.class);
    target.residualAmountLayout = Utils.findRequiredViewAsType(source, R.id.residual_amount_layout, "field 'residualAmountLayout'", AutoLinearLayout.class);
    target.cashWithdrawalLeftTv = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_left_tv, "field 'cashWithdrawalLeftTv'", TextView.class);
    target.cashWithdrawalRightTv = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_right_tv, "field 'cashWithdrawalRightTv'", TextView.class);
    target.cashWithdrawalLayout = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_layout, "field 'cashWithdrawalLayout'", AutoLinearLayout.class);
    target.transactionStatusLeftTv = Utils.findRequiredViewAsType(source, R.id.transaction_status_left_tv, "field 'transactionStatusLeftTv'", TextView.class);
    target.transactionStatusRightTv = Utils.findRequiredViewAsType(source, R.id.transaction_status_right_tv, "field 'transactionStatusRightTv'", TextView.class);
    target.transactionStatusLayout = Utils.findRequiredViewAsType(source, R.id.transaction_status_layout, "field 'transactionStatusLayout'", AutoLinearLayout.class);
    target.transactionNumberLeftTv = Utils.findRequiredViewAsType(source, R.id.transaction_number_left_tv, "field 'transactionNumberLeftTv'", TextView.class);
    target.transactionNumberRightTv = Utils.findRequiredViewAsType(source, R.id.transaction_number_right_tv, "field 'transactionNumberRightTv'", TextView.class);
    target.transactionNumberLayout = Utils.findRequiredViewAsType(source, R.id.transaction_number_layout, "field 'transactionNumberLayout'", AutoLinearLayout.class);
    target.transactionTimeLeftTv = Utils.findRequiredViewAsType(source, R.id.transaction_time_left_tv, "field 'transactionTimeLeftTv'", TextView.class);
    target.transactionTimeRightTv = Utils.findRequiredViewAsType(source, R.id.transaction_time_right_tv, "field 'transactionTimeRightTv'", TextView.class);
    target.transactionTimeLayout = Utils.findRequiredViewAsType(source, R.id.transaction_time_layout, "field 'transactionTimeLayout'", AutoLinearLayout.class);
    target.paymentDateLeftTv = Utils.findRequiredViewAsType(source, R.id.payment_date_left_tv, "field 'paymentDateLeftTv'", TextView.class);
    target.paymentDateRightTv = Utils.findRequiredViewAsType(source, R.id.payment_date_right_tv, "field 'paymentDateRightTv'", TextView.class);
    target.paymentDateLayout = Utils.findRequiredViewAsType(source, R.id.payment_date_layout, "field 'paymentDateLayout'", AutoLinearLayout.class);
    // contextLayout and emptyOrErrorView are bound last. They are the container for the detail
    // rows and the view that can be shown in its place when there is nothing or an error to
    // display.
    target.contextLayout = Utils.findRequiredViewAsType(source, R.id.context_layout, "field 'contextLayout'", AutoLinearLayout.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.emptyOrErrorView, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copies the field to a local before the null check, so the check and the clearing below act
    // on the same activity.
    T target = this.target;
    // A second call, or a call after the constructor never finished, ends here with
    // IllegalStateException instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field in the same order the constructor set them, so that the activity no longer
    // holds views from this layout.
    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.shouruZhichuLeftTv = null;
    target.shouruZhichuRightTv = null;
    target.shouruZhichuLayout = null;
    target.sourceLeftTv = null;
    target.sourceRightTv = null;
    target.sourceClassificationLayout = null;
    target.payerLeftTv = null;
    target.payerRightTv = null;
    target.payerLayout = null;
    target.residualAmountLeftTv = null;
    target.residualAmountRightTv = null;
    target.residualAmountLayout = null;
    target.cashWithdrawalLeftTv = null;
    target.cashWithdrawalRightTv = null;
    target.cashWithdrawalLayout = null;
    target.transactionStatusLeftTv = null;
    target.transactionStatusRightTv = null;
    target.transactionStatusLayout = null;
    target.transactionNumberLeftTv = null;
    target.transactionNumberRightTv = null;
    target.transactionNumberLayout = null;
    target.transactionTimeLeftTv = null;
    target.transactionTimeRightTv = null;
    target.transactionTimeLayout = null;
    target.paymentDateLeftTv = null;
    target.paymentDateRightTv = null;
    target.paymentDateLayout = null;
    target.contextLayout = null;
    target.emptyOrErrorView = null;

    // Cleared last, so that a later unbind call hits the guard above.
    this.target = null;
  }
}
