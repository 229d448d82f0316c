// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the views of the UserChangeAccountAcitivity layout into its fields and routes clicks on
 * the two buttons to its onClick. The bindings last from construction until unbind.
 */
public class UserChangeAccountAcitivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private UserChangeAccountAcitivity target;

  /**
   * Kept separately from the activity's own field because unbind nulls that field and still needs
   * this view to detach its listener.
   */
  private View viewUserChangeAccountBtn;

  private View viewValidationCodeBtn;

  @UiThread
  public UserChangeAccountAcitivity_ViewBinding(UserChangeAccountAcitivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set. Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserChangeAccountAcitivity_ViewBinding(final UserChangeAccountAcitivity target,
      View source) {
    this.target = target;

    View view;
    // Each quoted description only names the field in the exception Butter Knife raises when the
    // id is absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.user_info_toolbar, "field 'toolbar'", Toolbar.class);
    target.userChangeAccountTv = Utils.findRequiredViewAsType(source, R.id.user_change_account_tv, "field 'userChangeAccountTv'", TextView.class);
    target.userChangeAccountCode = Utils.findRequiredViewAsType(source, R.id.user_change_account_code, "field 'userChangeAccountCode'", LoginPasswordEditText.class);
    // The view is looked up once and then cast, so the field and the click listener refer to the
    // same instance.
    view = Utils.findRequiredView(source, R.id.user_change_account_btn, "field 'userChangeAccountBtn' and method 'onClick'");
    target.userChangeAccountBtn = Utils.castView(view, R.id.user_change_account_btn, "field 'userChangeAccountBtn'", Button.class);
    viewUserChangeAccountBtn = view;
    // Both listeners forward to the single target.onClick, which must tell the two buttons apart
    // by the view it receives. The debouncing base class filters rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.validation_code_btn, "field 'validationCodeBtn' and method 'onClick'");
    target.validationCodeBtn = Utils.castView(view, R.id.validation_code_btn, "field 'validationCodeBtn'", TextView.class);
    viewValidationCodeBtn = view;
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
    UserChangeAccountAcitivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail here instead of reaching the
    // already-null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.userChangeAccountTv = null;
    target.userChangeAccountCode = null;
    target.userChangeAccountBtn = null;
    target.toolbarTitle = null;
    target.validationCodeBtn = null;

    // The anonymous listeners capture the final target. Removing them stops the views from keeping
    // the activity reachable after unbind.
    viewUserChangeAccountBtn.setOnClickListener(null);
    viewUserChangeAccountBtn = null;
    viewValidationCodeBtn.setOnClickListener(null);
    viewValidationCodeBtn = null;
  }
}
