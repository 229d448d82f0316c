/*
 * Binds MyWalletActivity's view fields to their views by resource id and clears them again on
 * unbind. The constructor looks up every field in the given source view. Butterknife's
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and the description
 * string names the field in that error. unbind nulls each field and then the target, so a second
 * call throws IllegalStateException.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.MyWalletTabBar;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  /**
   * Held until unbind, where clearing it marks the bindings as released.
   */
  protected T target;

  @UiThread
  public MyWalletActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so the activity's layout must contain every one of these ids with a
    // matching view type.
    target.myWalletHeadIv = Utils.findRequiredViewAsType(source, R.id.my_wallet_head_iv, "field 'myWalletHeadIv'", ImageView.class);
    target.currentBalanceTv = Utils.findRequiredViewAsType(source, R.id.current_balance_tv, "field 'currentBalanceTv'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", AutoRelativeLayout.class);
    target.myWalletTabBar = Utils.findRequiredViewAsType(source, R.id.myWalletTabBar, "field 'myWalletTabBar'", MyWalletTabBar.class);
    target.myWalletViewPager = Utils.findRequiredViewAsType(source, R.id.myWalletViewPager, "field 'myWalletViewPager'", ViewPager.class);
    target.toolbarLineLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_line_layout, "field 'toolbarLineLayout'", AutoLinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", AutoRelativeLayout.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.emptyOrErrorView, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeating it throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.myWalletHeadIv = null;
    target.currentBalanceTv = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.headLayout = null;
    target.myWalletTabBar = null;
    target.myWalletViewPager = null;
    target.toolbarLineLayout = null;
    target.contentView = null;
    target.emptyOrErrorView = null;

    this.target = null;
  }
}
