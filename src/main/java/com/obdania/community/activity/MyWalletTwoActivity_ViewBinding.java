// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.autolayout.AutoRelativeLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds fourteen MyWalletTwoActivity view fields to views found by resource id, and clears them
 * again in unbind. No click listeners are set here, so unbinding only has to null fields.
 */
public class MyWalletTwoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until the first unbind call. unbind treats null here as
   * meaning the binding is already spent.
   */
  private MyWalletTwoActivity target;

  @UiThread
  public MyWalletTwoActivity_ViewBinding(MyWalletTwoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise the first required lookup below fails and this constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletTwoActivity_ViewBinding(MyWalletTwoActivity target, View source) {
    // Each lookup below throws IllegalStateException if the id is absent under source, or if the
    // view is not of the given class. The quoted string names the field in that message, so a
    // layout change that drops or retypes one of these views fails here rather than later as a
    // null field.
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.myWalletHeadIv = Utils.findRequiredViewAsType(source, R.id.my_wallet_head_iv, "field 'myWalletHeadIv'", ImageView.class);
    target.currentBalanceTv = Utils.findRequiredViewAsType(source, R.id.current_balance_tv, "field 'currentBalanceTv'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", AutoRelativeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The pager, tab layout, refresh header and refresh layout are each bound by their own id. The
    // activity reaches each one directly, not through a parent.
    target.myWalletViewPager = Utils.findRequiredViewAsType(source, R.id.myWalletViewPager, "field 'myWalletViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.emptyOrErrorView, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", AutoRelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletTwoActivity target = this.target;
    // A second unbind call lands here and throws, because the line below has already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call is caught by the check above even if this
    // binding object stays reachable.
    this.target = null;

    // Nulling each field drops the activity's references to its views. Activity code that reads
    // these fields after unbind gets null.
    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.myWalletHeadIv = null;
    target.currentBalanceTv = null;
    target.headLayout = null;
    target.coordinatorLayout = null;
    target.myWalletViewPager = null;
    target.tabLayout = null;
    target.classicsHeader = null;
    target.smartRefreshLayout = null;
    target.emptyOrErrorView = null;
    target.contentView = null;
    target.appBarLayout = null;
  }
}
