/*
 * Connects WalletWithDrawActivity's annotated fields to views in a layout and routes clicks on
 * three of them to onViewClicked. The constructor looks up each id in source, failing with the
 * field's name when the view is missing or of the wrong type, and keeps the three clickable views
 * so unbind can detach their listeners. unbind clears everything once; a second call throws.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.zhy.autolayout.AutoLinearLayout;

public class WalletWithDrawActivity_ViewBinding<T extends WalletWithDrawActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View viewCashWithdrawalBtn;

  private View viewValidationCodeSendBtn;

  private View viewForgetPassNext;

  @UiThread
  public WalletWithDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.walletWithDrawWxIconIv = Utils.findRequiredViewAsType(source, R.id.wallet_with_draw_wx_icon_iv, "field 'walletWithDrawWxIconIv'", ImageView.class);
    target.cashWithdrawalEdit = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_edit, "field 'cashWithdrawalEdit'", EditText.class);
    target.cashWithdrawalTv = Utils.findRequiredViewAsType(source, R.id.cash_withdrawal_tv, "field 'cashWithdrawalTv'", TextView.class);
    // Looked up and cast in two steps because the same view also gets a listener; the message
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.cash_withdrawal_btn, "field 'cashWithdrawalBtn' and method 'onViewClicked'");
    target.cashWithdrawalBtn = Utils.castView(view, R.id.cash_withdrawal_btn, "field 'cashWithdrawalBtn'", TextView.class);
    viewCashWithdrawalBtn = view;
    // Debouncing drops rapid repeat clicks until the current one is handled, then forwards to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verifiedTv = Utils.findRequiredViewAsType(source, R.id.verified_tv, "field 'verifiedTv'", TextView.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.validation_code_send_btn, "field 'validationCodeSendBtn' and method 'onViewClicked'");
    target.validationCodeSendBtn = Utils.castView(view, R.id.validation_code_send_btn, "field 'validationCodeSendBtn'", TextView.class);
    viewValidationCodeSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pass_next, "field 'forgetPassNext' and method 'onViewClicked'");
    target.forgetPassNext = Utils.castView(view, R.id.forget_pass_next, "field 'forgetPassNext'", Button.class);
    viewForgetPassNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contextView = Utils.findRequiredViewAsType(source, R.id.context_View, "field 'contextView'", AutoLinearLayout.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.emptyOrErrorView, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
    target.wxNameTv = Utils.findRequiredViewAsType(source, R.id.wx_name_tv, "field 'wxNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against clearing twice, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.walletWithDrawWxIconIv = null;
    target.cashWithdrawalEdit = null;
    target.cashWithdrawalTv = null;
    target.cashWithdrawalBtn = null;
    target.verifiedTv = null;
    target.codeEdit = null;
    target.validationCodeSendBtn = null;
    target.forgetPassNext = null;
    target.contextView = null;
    target.emptyOrErrorView = null;
    target.wxNameTv = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    viewCashWithdrawalBtn.setOnClickListener(null);
    viewCashWithdrawalBtn = null;
    viewValidationCodeSendBtn.setOnClickListener(null);
    viewValidationCodeSendBtn = null;
    viewForgetPassNext.setOnClickListener(null);
    viewForgetPassNext = null;

    // Marks the bindings as cleared for the guard above.
    this.target = null;
  }
}
