/*
 * Connects the annotated fields of UserChangeAccountNewAcitivity to views looked up by id in
 * source, and sends clicks on the send-code and next buttons to target.onClick. The constructor
 * fills each field through the Utils lookups, which fail on a missing id or a wrong view type. It
 * also keeps the two clickable views so that unbind can detach their listeners. unbind clears the
 * target's fields, removes both listeners and drops target, so a second call throws
 * IllegalStateException.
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

public class UserChangeAccountNewAcitivity_ViewBinding<T extends UserChangeAccountNewAcitivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.validationCodeBtn so that unbind can still remove the click listener
   * after that field has been nulled.
   */
  private View viewValidationCodeBtn;

  private View viewForgetPassNext;

  @UiThread
  public UserChangeAccountNewAcitivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.forgetPassToolbar = Utils.findRequiredViewAsType(source, R.id.forget_pass_toolbar, "field 'forgetPassToolbar'", Toolbar.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.forgetPassPhone = Utils.findRequiredViewAsType(source, R.id.forget_pass_phone, "field 'forgetPassPhone'", EditText.class);
    target.forgetPassCode = Utils.findRequiredViewAsType(source, R.id.forget_pass_code, "field 'forgetPassCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.validation_code_btn, "field 'validationCodeBtn' and method 'onClick'");
    target.validationCodeBtn = Utils.castView(view, R.id.validation_code_btn, "field 'validationCodeBtn'", TextView.class);
    viewValidationCodeBtn = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, which protects the send and save requests against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share one handler, and target.onClick tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pass_next, "field 'forgetPassNext' and method 'onClick'");
    target.forgetPassNext = Utils.castView(view, R.id.forget_pass_next, "field 'forgetPassNext'", Button.class);
    viewForgetPassNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.forgetPassToolbar = null;
    target.hintTv = null;
    target.forgetPassPhone = null;
    target.forgetPassCode = null;
    target.validationCodeBtn = null;
    target.forgetPassNext = null;

    viewValidationCodeBtn.setOnClickListener(null);
    viewValidationCodeBtn = null;
    viewForgetPassNext.setOnClickListener(null);
    viewForgetPassNext = null;

    this.target = null;
  }
}
