// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.baselibrary.widget.AgreementView;
import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.baselibrary.widget.ThirdPartyLoginView;
import com.obdania.community.R;
import com.zhy.autolayout.AutoRelativeLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the login screen's inputs, checkboxes and widgets into the activity's fields and sends
 * three different taps to one handler.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The next three fields hold the clickable views only for unbind(), which must detach their
   * listeners.
   */
  private View viewForgetPassTv;

  private View viewRegisterTv;

  private View viewLoginButton;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root for every lookup, so this must be created after the
    // activity's content view is in place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing or wrongly typed view throws IllegalStateException here, naming the field in the
   * message; nothing is bound halfway without failing.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edittextAccounts = Utils.findRequiredViewAsType(source, R.id.edittext_accounts, "field 'edittextAccounts'", LoginPasswordEditText.class);
    target.edittextPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'edittextPassword'", LoginPasswordEditText.class);
    // Forgot-password, register and login all call the same onClick(p0) with the tapped view, so
    // the activity has to tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.forget_pass_tv, "field 'forgetPassTv' and method 'onClick'");
    target.forgetPassTv = Utils.castView(view, R.id.forget_pass_tv, "field 'forgetPassTv'", TextView.class);
    viewForgetPassTv = view;
    // Debouncing drops a repeat tap that comes in before the first tap's handling has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onClick'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    viewRegisterTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining plain fields are bound by type only and get no listener.
    target.forgetPassRegisterLayout = Utils.findRequiredViewAsType(source, R.id.forget_pass_register_layout, "field 'forgetPassRegisterLayout'", AutoRelativeLayout.class);
    target.rememberAccounts = Utils.findRequiredViewAsType(source, R.id.remember_accounts, "field 'rememberAccounts'", CheckBox.class);
    target.rememberPassword = Utils.findRequiredViewAsType(source, R.id.remember_password, "field 'rememberPassword'", CheckBox.class);
    target.thirdPartyLoginView = Utils.findRequiredViewAsType(source, R.id.third_party_login_view, "field 'thirdPartyLoginView'", ThirdPartyLoginView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.loginAgreementView = Utils.findRequiredViewAsType(source, R.id.login_agreementView, "field 'loginAgreementView'", AgreementView.class);
    // The login button is bound last; its listener is wired the same way as the two text links
    // above.
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onClick'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", Button.class);
    viewLoginButton = view;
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
    LoginActivity target = this.target;
    // Calling unbind() a second time throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the finished activity holds no views.
    target.edittextAccounts = null;
    target.edittextPassword = null;
    target.forgetPassTv = null;
    target.registerTv = null;
    target.forgetPassRegisterLayout = null;
    target.rememberAccounts = null;
    target.rememberPassword = null;
    target.thirdPartyLoginView = null;
    target.linearLayout = null;
    target.loginAgreementView = null;
    target.loginButton = null;

    // Each stored view loses its listener; otherwise the view would keep the activity alive
    // through the anonymous listener.
    viewForgetPassTv.setOnClickListener(null);
    viewForgetPassTv = null;
    viewRegisterTv.setOnClickListener(null);
    viewRegisterTv = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
  }
}
