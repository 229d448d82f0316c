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
import com.obdania.baselibrary.widget.AgreementView;
import com.obdania.baselibrary.widget.ScrollWebView;
import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds HouseholdInformationActivity's views and routes taps on two bottom views to its
 * onViewClicked.
 */
public class HouseholdInformationActivity_ViewBinding implements Unbinder {
  private HouseholdInformationActivity target;

  /**
   * Held only for unbind, which must remove listeners from these views after the activity's own
   * fields are set to null.
   */
  private View viewBootomChildrenLayout;

  private View viewBootomTv;

  @UiThread
  public HouseholdInformationActivity_ViewBinding(HouseholdInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseholdInformationActivity_ViewBinding(final HouseholdInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups throw on the first missing or mistyped view, so a layout lacking any of these IDs
    // fails during binding rather than later.
    target.scrollWebView = Utils.findRequiredViewAsType(source, R.id.scroll_webView, "field 'scrollWebView'", ScrollWebView.class);
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.agreementView, "field 'agreementView'", AgreementView.class);
    // bootomChildrenLayout and bootomTv share onViewClicked; the handler receives the clicked view
    // and can branch on its ID.
    view = Utils.findRequiredView(source, R.id.bootom_children_layout, "field 'bootomChildrenLayout' and method 'onViewClicked'");
    target.bootomChildrenLayout = Utils.castView(view, R.id.bootom_children_layout, "field 'bootomChildrenLayout'", AutoLinearLayout.class);
    viewBootomChildrenLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reused; the previous view is already kept in viewBootomChildrenLayout for
    // unbind.
    view = Utils.findRequiredView(source, R.id.bootom_tv, "field 'bootomTv' and method 'onViewClicked'");
    target.bootomTv = Utils.castView(view, R.id.bootom_tv, "field 'bootomTv'", TextView.class);
    viewBootomTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no listener, so no extra field is kept for them.
    target.bootomParentLayout = Utils.findRequiredViewAsType(source, R.id.bootom_parent_layout, "field 'bootomParentLayout'", AutoLinearLayout.class);
    target.baseBootomLayout = Utils.findRequiredViewAsType(source, R.id.base_bootom_layout, "field 'baseBootomLayout'", AutoLinearLayout.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseholdInformationActivity target = this.target;
    // A null target means unbind already ran; a second pass would otherwise reach the listener
    // fields it has already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollWebView = null;
    target.agreementView = null;
    target.bootomChildrenLayout = null;
    target.bootomTv = null;
    target.bootomParentLayout = null;
    target.baseBootomLayout = null;
    target.rightLable = null;
    target.toolbarTitle = null;
    target.toolbar = null;

    // Clearing the listeners after the fields stops these views from calling into the activity
    // once it is unbound.
    viewBootomChildrenLayout.setOnClickListener(null);
    viewBootomChildrenLayout = null;
    viewBootomTv.setOnClickListener(null);
    viewBootomTv = null;
  }
}
