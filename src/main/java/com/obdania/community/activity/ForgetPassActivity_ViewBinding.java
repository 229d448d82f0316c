/*
 * Binds the forget-password screen's views into ForgetPassActivity's package-visible fields and
 * clears them again. The constructor looks up each view by id in source through ButterKnife's
 * findRequiredViewAsType, which throws if a view is absent or of the wrong type, so the layout
 * must contain all six ids. unbind nulls every field and the target reference, so it may run once
 * per binding.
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
import butterknife.internal.Utils;

import com.obdania.community.R;

public class ForgetPassActivity_ViewBinding<T extends ForgetPassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ForgetPassActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.forgetPassToolbar = Utils.findRequiredViewAsType(source, R.id.forget_pass_toolbar, "field 'forgetPassToolbar'", Toolbar.class);
    target.forgetPassPhone = Utils.findRequiredViewAsType(source, R.id.forget_pass_phone, "field 'forgetPassPhone'", EditText.class);
    target.forgetPassCode = Utils.findRequiredViewAsType(source, R.id.forget_pass_code, "field 'forgetPassCode'", EditText.class);
    target.validationCodeBtn = Utils.findRequiredViewAsType(source, R.id.validation_code_btn, "field 'validationCodeBtn'", TextView.class);
    target.forgetPassNext = Utils.findRequiredViewAsType(source, R.id.forget_pass_next, "field 'forgetPassNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.forgetPassToolbar = null;
    target.forgetPassPhone = null;
    target.forgetPassCode = null;
    target.validationCodeBtn = null;
    target.forgetPassNext = null;

    this.target = null;
  }
}
