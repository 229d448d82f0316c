/*
 * Connects PayBankActivity's @BindView fields to the views with matching ids under a source view,
 * and routes clicks on copy_tv to onViewClicked through a DebouncingOnClickListener. Each lookup
 * is a required one, so a missing or wrongly typed view makes construction fail. unbind nulls
 * every bound field and detaches the click listener, so the activity no longer refers to its
 * views. A second unbind throws IllegalStateException.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PayBankActivity_ViewBinding<T extends PayBankActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set on copy_tv.
   */
  private View copyTvClickView;

  @UiThread
  public PayBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.leftNameTv = Utils.findRequiredViewAsType(source, R.id.left_name_tv, "field 'leftNameTv'", TextView.class);
    target.rightNameEdit = Utils.findRequiredViewAsType(source, R.id.right_name_edit, "field 'rightNameEdit'", TextView.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", AutoLinearLayout.class);
    target.leftAccountsTv = Utils.findRequiredViewAsType(source, R.id.left_accounts_tv, "field 'leftAccountsTv'", TextView.class);
    target.rightAccountsEdit = Utils.findRequiredViewAsType(source, R.id.right_accounts_edit, "field 'rightAccountsEdit'", TextView.class);
    View view;
    // copy_tv is looked up once as a plain View, and that one reference serves the typed field,
    // the listener and copyTvClickView.
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copyTv' and method 'onViewClicked'");
    target.copyTv = Utils.castView(view, R.id.copy_tv, "field 'copyTv'", TextView.class);
    copyTvClickView = view;
    // The debouncing listener filters rapid repeat clicks before calling the target's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.accountsLayout = Utils.findRequiredViewAsType(source, R.id.accounts_layout, "field 'accountsLayout'", AutoLinearLayout.class);
    target.leftCardNumberTv = Utils.findRequiredViewAsType(source, R.id.left_card_number_tv, "field 'leftCardNumberTv'", TextView.class);
    target.rightCardNumberEdit = Utils.findRequiredViewAsType(source, R.id.right_card_number_edit, "field 'rightCardNumberEdit'", TextView.class);
    target.cardNumberLayout = Utils.findRequiredViewAsType(source, R.id.card_number_layout, "field 'cardNumberLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, since the last step clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.leftNameTv = null;
    target.rightNameEdit = null;
    target.nameLayout = null;
    target.leftAccountsTv = null;
    target.rightAccountsEdit = null;
    target.copyTv = null;
    target.accountsLayout = null;
    target.leftCardNumberTv = null;
    target.rightCardNumberEdit = null;
    target.cardNumberLayout = null;

    // Detaching the listener drops the anonymous class's reference to the target activity.
    copyTvClickView.setOnClickListener(null);
    copyTvClickView = null;

    this.target = null;
  }
}
