/*
 * Assigns the tab strip, pager, empty-or-error view, content container and back button fields of
 * the fragment from views found by id in the given root. unbind sets all five to null and releases
 * the target.
 */
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.PagerSlidingTabStrip;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.zhy.autolayout.AutoRelativeLayout;

public class HomeFragement_ViewBinding<T extends HomeFragement> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragement_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all five views; the quoted text names the field in that error.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'pager'", ViewPager.class);
    target.rentEmptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.rent_empty_or_error_view, "field 'rentEmptyOrErrorView'", EmptyOrErrorView.class);
    target.contentLineView = Utils.findRequiredViewAsType(source, R.id.content_line_view, "field 'contentLineView'", AutoRelativeLayout.class);
    target.homeNewBack = Utils.findRequiredViewAsType(source, R.id.home_new_back, "field 'homeNewBack'", ImageButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabs = null;
    target.pager = null;
    target.rentEmptyOrErrorView = null;
    target.contentLineView = null;
    target.homeNewBack = null;

    this.target = null;
  }
}
