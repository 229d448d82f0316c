/*
 * Connects HomeNewFragment's view fields to an inflated layout and later disconnects them. The
 * constructor finds each id in source, checks its type and writes it into the target's field, and
 * it also sends right_lable clicks to target.onClick. unbind reverses all of this and can run only
 * once, after which the fields are null.
 */
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.HomeNewTitleBar;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.NoScrollListView;
import com.zhy.autolayout.AutoRelativeLayout;

public class HomeNewFragment_ViewBinding<T extends HomeNewFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable view so unbind can remove its listener after the target's field has been
   * cleared.
   */
  private View rightLableView;

  @UiThread
  public HomeNewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.contextView = Utils.findRequiredViewAsType(source, R.id.context_view, "field 'contextView'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // This view is looked up as a plain View first because it serves both as a field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.right_lable, "field 'rightLable' and method 'onClick'");
    target.rightLable = Utils.castView(view, R.id.right_lable, "field 'rightLable'", TextView.class);
    rightLableView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.toolbarRlayout = Utils.findRequiredViewAsType(source, R.id.toolbar_rlayout, "field 'toolbarRlayout'", AutoRelativeLayout.class);
    target.hackyViewPager = Utils.findRequiredViewAsType(source, R.id.hacky_view_pager, "field 'hackyViewPager'", ViewPager.class);
    target.homeTitleCommunityBar = Utils.findRequiredViewAsType(source, R.id.home_title_community_bar, "field 'homeTitleCommunityBar'", HomeNewTitleBar.class);
    target.homeTitleLifeBar = Utils.findRequiredViewAsType(source, R.id.home_title_life_bar, "field 'homeTitleLifeBar'", HomeNewTitleBar.class);
    target.homeTitleCommunityRv = Utils.findRequiredViewAsType(source, R.id.home_title_community_rv, "field 'homeTitleCommunityRv'", RecyclerView.class);
    target.homeTitleLifeLv = Utils.findRequiredViewAsType(source, R.id.home_title_life_lv, "field 'homeTitleLifeLv'", NoScrollListView.class);
    target.emptyErrorLayout = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorLayout'", EmptyOrErrorView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.viewPagerEmty = Utils.findRequiredViewAsType(source, R.id.view_pager_emty, "field 'viewPagerEmty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contextView = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbarRlayout = null;
    target.hackyViewPager = null;
    target.homeTitleCommunityBar = null;
    target.homeTitleLifeBar = null;
    target.homeTitleCommunityRv = null;
    target.homeTitleLifeLv = null;
    target.emptyErrorLayout = null;
    target.nestedScrollView = null;
    target.viewPagerEmty = null;

    // The listener is detached so the view no longer points back at the fragment.
    rightLableView.setOnClickListener(null);
    rightLableView = null;

    // Clearing target last marks this binding as released for the check at the top.
    this.target = null;
  }
}
