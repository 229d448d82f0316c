/*
 * Binds the views of a renting-house list screen to fields of a SeeRentingHouseActivity. The
 * constructor looks up each view by id in the source view and assigns it to the target. Three of
 * those views also get click listeners that forward to the target's onClick. unbind reverses this
 * by nulling every field and detaching those listeners. It may run once per binding, because a
 * second call finds target null and throws.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class SeeRentingHouseActivity_ViewBinding<T extends SeeRentingHouseActivity> implements Unbinder {
  /**
   * The bound activity. The constructor sets it, and unbind resets it to null, using that null as
   * its already-unbound marker.
   */
  protected T target;

  /**
   * Kept apart from the target's own field for this view, so unbind can still reach the view and
   * remove its listener after the target fields are nulled. The two fields below serve the same
   * purpose.
   */
  private View seeRentBackIvView;

  private View seeRentingHouseEditView;

  private View ivToTopView;

  @UiThread
  public SeeRentingHouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent from source. A
    // layout missing this view therefore stops binding here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.see_rent_back_iv, "field 'seeRentBackIv' and method 'onClick'");
    // castView checks the found view against ImageButton and fails with the field description if
    // the layout uses another type.
    target.seeRentBackIv = Utils.castView(view, R.id.see_rent_back_iv, "field 'seeRentBackIv'", ImageButton.class);
    seeRentBackIvView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before calling
    // doClick, so a fast double tap reaches onClick once. The anonymous class captures target,
    // which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share one onClick handler, which receives the clicked view and
        // can tell them apart by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_renting_house_edit, "field 'seeRentingHouseEdit' and method 'onClick'");
    target.seeRentingHouseEdit = Utils.castView(view, R.id.see_renting_house_edit, "field 'seeRentingHouseEdit'", TextView.class);
    seeRentingHouseEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that have no click handler.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.lvEmpty = Utils.findRequiredViewAsType(source, R.id.lv_empty, "field 'lvEmpty'", EmptyOrErrorView.class);
    view = Utils.findRequiredView(source, R.id.iv_totop, "field 'ivToTop' and method 'onClick'");
    target.ivToTop = Utils.castView(view, R.id.iv_totop, "field 'ivToTop'", ImageView.class);
    ivToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", AutoLinearLayout.class);
    target.ivHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeaderImg'", ImageView.class);
    target.tvHeaderContent = Utils.findRequiredViewAsType(source, R.id.tv_head_content, "field 'tvHeaderContent'", TextView.class);
    target.tvHeaderCheckMap = Utils.findRequiredViewAsType(source, R.id.tv_head_check_map, "field 'tvHeaderCheckMap'", TextView.class);
    target.seeBarAddressTv = Utils.findRequiredViewAsType(source, R.id.see_bar_address_tv, "field 'seeBarAddressTv'", TextView.class);
    target.seeBarAddressIv = Utils.findRequiredViewAsType(source, R.id.see_bar_address_iv, "field 'seeBarAddressIv'", ImageView.class);
    target.addressBarLayout = Utils.findRequiredViewAsType(source, R.id.address_bar_layout, "field 'addressBarLayout'", AutoLinearLayout.class);
    target.seeBarRentTv = Utils.findRequiredViewAsType(source, R.id.see_bar_rent_tv, "field 'seeBarRentTv'", TextView.class);
    target.seeBarRentIv = Utils.findRequiredViewAsType(source, R.id.see_bar_rent_iv, "field 'seeBarRentIv'", ImageView.class);
    target.rentBarLayout = Utils.findRequiredViewAsType(source, R.id.rent_bar_layout, "field 'rentBarLayout'", AutoLinearLayout.class);
    target.seeBarFilterTv = Utils.findRequiredViewAsType(source, R.id.see_bar_filter_tv, "field 'seeBarFilterTv'", TextView.class);
    target.seeBarFilterIv = Utils.findRequiredViewAsType(source, R.id.see_bar_filter_iv, "field 'seeBarFilterIv'", ImageView.class);
    target.seeBarFilterLayout = Utils.findRequiredViewAsType(source, R.id.see_bar_filter_layout, "field 'seeBarFilterLayout'", AutoLinearLayout.class);
    target.seeBarSortTv = Utils.findRequiredViewAsType(source, R.id.see_bar_sort_tv, "field 'seeBarSortTv'", TextView.class);
    target.seeBarSortIv = Utils.findRequiredViewAsType(source, R.id.see_bar_sort_iv, "field 'seeBarSortIv'", ImageView.class);
    target.seeBarSortLayout = Utils.findRequiredViewAsType(source, R.id.see_bar_sort_layout, "field 'seeBarSortLayout'", AutoLinearLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.windowBackgroundV = Utils.findRequiredView(source, R.id.window_background_v, "field 'windowBackgroundV'");
    target.filterBarLayout = Utils.findRequiredViewAsType(source, R.id.filter_bar_layout, "field 'filterBarLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references stops the activity from holding views of the layout after
    // unbinding. These run before the listeners are removed, which works because the private view
    // fields still hold the clickable views.
    target.seeRentBackIv = null;
    target.seeRentingHouseEdit = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.lvEmpty = null;
    target.ivToTop = null;
    target.llHead = null;
    target.ivHeaderImg = null;
    target.tvHeaderContent = null;
    target.tvHeaderCheckMap = null;
    target.seeBarAddressTv = null;
    target.seeBarAddressIv = null;
    target.addressBarLayout = null;
    target.seeBarRentTv = null;
    target.seeBarRentIv = null;
    target.rentBarLayout = null;
    target.seeBarFilterTv = null;
    target.seeBarFilterIv = null;
    target.seeBarFilterLayout = null;
    target.seeBarSortTv = null;
    target.seeBarSortIv = null;
    target.seeBarSortLayout = null;
    target.windowBackgroundV = null;
    target.filterBarLayout = null;

    // Removing each listener releases the anonymous listener and the target it captured. The saved
    // view reference is then dropped.
    seeRentBackIvView.setOnClickListener(null);
    seeRentBackIvView = null;
    seeRentingHouseEditView.setOnClickListener(null);
    seeRentingHouseEditView = null;
    ivToTopView.setOnClickListener(null);
    ivToTopView = null;

    // Cleared last, so any later unbind call trips the check at the top.
    this.target = null;
  }
}
