// Generated code from Butter Knife. Do not modify!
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
import com.obdania.community.widget.UserLableItemView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is caught.
   */
  private AboutActivity target;

  /**
   * Each stored view is kept only so unbind can remove the click listener set on it.
   */
  private View viewVersionUliv;

  private View viewCustomerService;

  private View viewUserAgreementUliv;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type, and the quoted text names the field in
    // that error; this screen's toolbar uses the about_toolbar id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.about_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_uliv, "field 'versionUliv' and method 'onClick'");
    target.versionUliv = Utils.castView(view, R.id.version_uliv, "field 'versionUliv'", UserLableItemView.class);
    viewVersionUliv = view;
    // All three clickable rows call the same onClick(View), so the activity must tell them apart
    // by the view passed in. Butter Knife's debouncing listener drops a second click that arrives
    // before the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onClick'");
    target.customerService = Utils.castView(view, R.id.customer_service, "field 'customerService'", UserLableItemView.class);
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The email and operation rows are bound without any click handler.
    target.emailUliv = Utils.findRequiredViewAsType(source, R.id.email_uliv, "field 'emailUliv'", UserLableItemView.class);
    target.operationUliv = Utils.findRequiredViewAsType(source, R.id.operation_uliv, "field 'operationUliv'", UserLableItemView.class);
    view = Utils.findRequiredView(source, R.id.user_agreement_uliv, "field 'userAgreementUliv' and method 'onClick'");
    target.userAgreementUliv = Utils.castView(view, R.id.user_agreement_uliv, "field 'userAgreementUliv'", UserLableItemView.class);
    viewUserAgreementUliv = view;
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
    AboutActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.versionUliv = null;
    target.customerService = null;
    target.emailUliv = null;
    target.operationUliv = null;
    target.userAgreementUliv = null;

    // Removing the listeners drops their references back to the activity.
    viewVersionUliv.setOnClickListener(null);
    viewVersionUliv = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewUserAgreementUliv.setOnClickListener(null);
    viewUserAgreementUliv = null;
  }
}
