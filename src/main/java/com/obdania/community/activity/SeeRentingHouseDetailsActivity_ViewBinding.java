/*
 * Binds the views of a renting-house details screen to fields of a SeeRentingHouseDetailsActivity.
 * The constructor finds each view by id in the source view, checks its type and stores it on the
 * target, and unbind sets every one of those fields back to null. No click listeners are attached,
 * so unbind has nothing to detach and only clears references. It may run once, since a second call
 * throws because target is already null.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.HouseRoomConfigItemView;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.NoScrollGridView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SeeRentingHouseDetailsActivity_ViewBinding<T extends SeeRentingHouseDetailsActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, and that null is the marker checked at the start
   * of unbind.
   */
  protected T target;

  @UiThread
  public SeeRentingHouseDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Typed as the support ViewPager, so any subclass of it in the layout passes the type check.
    target.hackyViewPager = Utils.findRequiredViewAsType(source, R.id.hacky_view_pager, "field 'hackyViewPager'", ViewPager.class);
    target.imageNumTv = Utils.findRequiredViewAsType(source, R.id.image_num_tv, "field 'imageNumTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.rentTv = Utils.findRequiredViewAsType(source, R.id.rent_tv, "field 'rentTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.layoutTv = Utils.findRequiredViewAsType(source, R.id.layout_tv, "field 'layoutTv'", TextView.class);
    target.renttypeTv = Utils.findRequiredViewAsType(source, R.id.renttype_tv, "field 'renttypeTv'", TextView.class);
    target.otherConfigTv = Utils.findRequiredViewAsType(source, R.id.other_config_tv, "field 'otherConfigTv'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.suggestTv = Utils.findRequiredViewAsType(source, R.id.suggest_tv, "field 'suggestTv'", TextView.class);
    target.bottomArlayout = Utils.findRequiredViewAsType(source, R.id.bottom_arlayout, "field 'bottomArlayout'", AutoRelativeLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyOrErrorView.class);
    // HouseRoomConfigItemView comes from the baselibrary package, so this id must resolve to that
    // class or a subclass in the inflated layout.
    target.configView = Utils.findRequiredViewAsType(source, R.id.config_view, "field 'configView'", HouseRoomConfigItemView.class);
    target.configGridview = Utils.findRequiredViewAsType(source, R.id.config_gridview, "field 'configGridview'", NoScrollGridView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.layoutCollapseTb = Utils.findRequiredViewAsType(source, R.id.layout_collapse_tb, "field 'layoutCollapseTb'", CollapsingToolbarLayout.class);
    target.layoutAppBar = Utils.findRequiredViewAsType(source, R.id.layout_app_bar, "field 'layoutAppBar'", AppBarLayout.class);
    target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
    target.activeDateTvHint = Utils.findRequiredViewAsType(source, R.id.activeDate_tv_hint, "field 'activeDateTvHint'", TextView.class);
    target.activeDateTv = Utils.findRequiredViewAsType(source, R.id.activeDate_tv, "field 'activeDateTv'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", AutoRelativeLayout.class);
    // These four views are taken as plain View without a type check, so any widget under these ids
    // is accepted.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line_3, "field 'line3'");
    target.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
    target.callLandlord = Utils.findRequiredViewAsType(source, R.id.call_landlord, "field 'callLandlord'", AutoLinearLayout.class);
    target.bootomLinearlayout = Utils.findRequiredViewAsType(source, R.id.bootom_linearlayout, "field 'bootomLinearlayout'", AutoLinearLayout.class);
    target.otherConfigTvHint = Utils.findRequiredViewAsType(source, R.id.other_config_tv_hint, "field 'otherConfigTvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is reset here, so the activity stops referencing the view
    // tree. A field added to the constructor needs a matching line in this list, or it keeps its
    // view after unbind.
    target.hackyViewPager = null;
    target.imageNumTv = null;
    target.titleTv = null;
    target.addressTv = null;
    target.rentTv = null;
    target.typeTv = null;
    target.areaTv = null;
    target.layoutTv = null;
    target.renttypeTv = null;
    target.otherConfigTv = null;
    target.flowlayout = null;
    target.suggestTv = null;
    target.bottomArlayout = null;
    target.empty = null;
    target.configView = null;
    target.configGridview = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.layoutCollapseTb = null;
    target.layoutAppBar = null;
    target.coordinatorlayout = null;
    target.activeDateTvHint = null;
    target.activeDateTv = null;
    target.addressLayout = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.v = null;
    target.callLandlord = null;
    target.bootomLinearlayout = null;
    target.otherConfigTvHint = null;

    // Cleared last, so a later call trips the guard above.
    this.target = null;
  }
}
