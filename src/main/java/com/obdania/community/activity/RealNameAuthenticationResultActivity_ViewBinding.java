// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.zhy.autolayout.AutoRelativeLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven RealNameAuthenticationResultActivity views, including an image and a
 * re-authentication button, but sets no listeners, so unbind only nulls fields.
 */
public class RealNameAuthenticationResultActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationResultActivity target;

  @UiThread
  public RealNameAuthenticationResultActivity_ViewBinding(RealNameAuthenticationResultActivity target) {
    // The decor view is the root for every lookup. Calling this before the activity's layout is
    // set makes the first lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthenticationResultActivity_ViewBinding(RealNameAuthenticationResultActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.authenticationImageView = Utils.findRequiredViewAsType(source, R.id.authentication_image_view, "field 'authenticationImageView'", ImageView.class);
    // reAuthenticationBtn is bound as a Button with no click listener. Any click wiring for it is
    // not done in this class.
    target.reAuthenticationBtn = Utils.findRequiredViewAsType(source, R.id.re_authentication_btn, "field 'reAuthenticationBtn'", Button.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.emptyOrErrorView, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
    target.contextLayout = Utils.findRequiredViewAsType(source, R.id.context_layout, "field 'contextLayout'", AutoRelativeLayout.class);
    // Bound last, after the content views. Order has no effect, because each lookup is an
    // independent search by id.
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthenticationResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls the stored target first, so a second call is rejected by the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.authenticationImageView = null;
    // After unbind, reading these fields in the activity yields null.
    target.reAuthenticationBtn = null;
    target.emptyOrErrorView = null;
    target.contextLayout = null;
    target.rightLable = null;
  }
}
