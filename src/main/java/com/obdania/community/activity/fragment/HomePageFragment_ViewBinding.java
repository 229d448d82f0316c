/*
 * Binds HomePageFragment's seven annotated fields to the views with matching ids in its layout,
 * and clears them again in unbind, which throws if called a second time.
 */
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.HomeNewTitleBar;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.NoScrollListView;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomePageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is of
    // another type. The list is bound as NoScrollListView to match the type the fragment declares.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.layoutCollapseTb = Utils.findRequiredViewAsType(source, R.id.layout_collapse_tb, "field 'layoutCollapseTb'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.homeFloatingactionbuttonIbt = Utils.findRequiredViewAsType(source, R.id.home_floatingactionbutton_ibt, "field 'homeFloatingactionbuttonIbt'", ImageButton.class);
    target.homeTitleLifeBar = Utils.findRequiredViewAsType(source, R.id.home_title_life_bar, "field 'homeTitleLifeBar'", HomeNewTitleBar.class);
    target.homeTitleLifeLv = Utils.findRequiredViewAsType(source, R.id.home_title_life_lv, "field 'homeTitleLifeLv'", NoScrollListView.class);
    target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so this check makes a repeated unbind throw instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIv = null;
    target.layoutCollapseTb = null;
    target.appBarLayout = null;
    target.homeFloatingactionbuttonIbt = null;
    target.homeTitleLifeBar = null;
    target.homeTitleLifeLv = null;
    target.emptyErrorView = null;

    // After this, the fragment holds none of the seven views.
    this.target = null;
  }
}
