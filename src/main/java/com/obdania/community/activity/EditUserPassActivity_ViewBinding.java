/*
 * Connects EditUserPassActivity's toolbar, the three password inputs and the save button to views
 * found by id under a source view, and routes clicks on the save button to the activity's
 * no-argument onClick through a debouncing listener. unbind nulls those fields and removes the
 * listener, and it throws if called a second time.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.community.R;

public class EditUserPassActivity_ViewBinding<T extends EditUserPassActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately so unbind can detach the save button's listener after target.editUserPassSave
   * has been nulled.
   */
  private View editUserPassSaveView;

  @UiThread
  public EditUserPassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.edit_pass_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.oldPassTv = Utils.findRequiredViewAsType(source, R.id.old_pass_tv, "field 'oldPassTv'", LoginPasswordEditText.class);
    target.newPassTv = Utils.findRequiredViewAsType(source, R.id.new_pass_tv, "field 'newPassTv'", LoginPasswordEditText.class);
    target.newPass2Tv = Utils.findRequiredViewAsType(source, R.id.new_pass2_tv, "field 'newPass2Tv'", LoginPasswordEditText.class);
    View view = Utils.findRequiredView(source, R.id.edit_user_pass_save, "field 'editUserPassSave' and method 'onClick'");
    target.editUserPassSave = Utils.castView(view, R.id.edit_user_pass_save, "field 'editUserPassSave'", Button.class);
    editUserPassSaveView = view;
    // The activity's onClick takes no parameters, so the clicked view p0 is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind, since target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.oldPassTv = null;
    target.newPassTv = null;
    target.newPass2Tv = null;
    target.editUserPassSave = null;

    editUserPassSaveView.setOnClickListener(null);
    editUserPassSaveView = null;

    this.target = null;
  }
}
