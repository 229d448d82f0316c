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
import com.obdania.baselibrary.widget.AgreementView;
import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eleven RegisterActivity views. Clicks from the register button, the send-verification-code
 * text and the register-to-login text all go to one onClick(View) handler. unbind nulls the fields
 * and then detaches all three listeners.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The three view fields here keep the clickable views, so unbind can remove their listeners
   * after the target's own fields are already null.
   */
  private View viewRegisterButton;

  private View viewSendVerificationCode;

  private View viewRegisterToLoginTv;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the register layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.registerToolbar = Utils.findRequiredViewAsType(source, R.id.register_toolbar, "field 'registerToolbar'", Toolbar.class);
    // Three fields use LoginPasswordEditText from the base library. The cast check passes only if
    // the layout uses that class or a subclass for each id.
    target.edittextAccounts = Utils.findRequiredViewAsType(source, R.id.edittext_accounts, "field 'edittextAccounts'", LoginPasswordEditText.class);
    target.edittextPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'edittextPassword'", LoginPasswordEditText.class);
    target.edittextVerificationCode = Utils.findRequiredViewAsType(source, R.id.edittext_verification_code, "field 'edittextVerificationCode'", LoginPasswordEditText.class);
    target.edittextVerificationLayout = Utils.findRequiredViewAsType(source, R.id.edittext_verification_layout, "field 'edittextVerificationLayout'", AutoLinearLayout.class);
    target.loginAgreementView = Utils.findRequiredViewAsType(source, R.id.login_agreementView, "field 'loginAgreementView'", AgreementView.class);
    // Each clickable view is found once as a raw View, cast into its field, saved for unbind, and
    // then given its listener, all before the view variable is reused.
    view = Utils.findRequiredView(source, R.id.register_button, "field 'registerButton' and method 'onClick'");
    target.registerButton = Utils.castView(view, R.id.register_button, "field 'registerButton'", Button.class);
    viewRegisterButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the register button here. The shared onClick must branch on the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_verification_code, "field 'sendVerificationCode' and method 'onClick'");
    target.sendVerificationCode = Utils.castView(view, R.id.send_verification_code, "field 'sendVerificationCode'", TextView.class);
    viewSendVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A debounced click: a second tap that arrives before the previous click's re-enable step
        // runs on the main thread is ignored, which also limits rapid repeat taps on the send-code
        // text.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_to_login_tv, "field 'registerToLoginTv' and method 'onClick'");
    target.registerToLoginTv = Utils.castView(view, R.id.register_to_login_tv, "field 'registerToLoginTv'", TextView.class);
    viewRegisterToLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the three listeners holds the final target, which is why unbind must clear them.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the null check.
    this.target = null;

    target.toolbarTitle = null;
    target.rightLable = null;
    target.registerToolbar = null;
    target.edittextAccounts = null;
    target.edittextPassword = null;
    target.edittextVerificationCode = null;
    target.edittextVerificationLayout = null;
    target.loginAgreementView = null;
    target.registerButton = null;
    target.sendVerificationCode = null;
    target.registerToLoginTv = null;

    // Listeners are removed through the saved views, in the order they were set and after the
    // fields are nulled. Those view fields are nulled too, so this binding holds no views
    // afterwards.
    viewRegisterButton.setOnClickListener(null);
    viewRegisterButton = null;
    viewSendVerificationCode.setOnClickListener(null);
    viewSendVerificationCode = null;
    viewRegisterToLoginTv.setOnClickListener(null);
    viewRegisterToLoginTv = null;
  }
}
