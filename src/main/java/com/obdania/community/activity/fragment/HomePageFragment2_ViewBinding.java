/*
 * Connects a home fragment's fields to the views of its inflated layout, and later disconnects
 * them. The constructor finds each view by its id in the source view and stores it in the matching
 * field of the target. unbind clears every one of those fields and then the stored target. The two
 * must be called in that order, and unbind only once, because a second call finds the target
 * already null and throws.
 */
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obdania.baselibrary.widget.HomeNewTitleBar;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.HomeShopItemWidget;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class HomePageFragment2_ViewBinding<T extends HomePageFragment2> implements Unbinder {
  /**
   * Set from construction until unbind and null afterwards; unbind uses this to detect a repeated
   * call.
   */
  protected T target;

  @UiThread
  public HomePageFragment2_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not of the given class. A layout change that drops or retypes one of these views
    // therefore breaks binding at once instead of leaving a null field.
    target.homeTitleLifeBar = Utils.findRequiredViewAsType(source, R.id.home_title_life_bar, "field 'homeTitleLifeBar'", HomeNewTitleBar.class);
    // The list field is bound as a RecyclerView here, so the layout must hold a RecyclerView under
    // this id.
    target.homeTitleLifeLv = Utils.findRequiredViewAsType(source, R.id.home_title_life_lv, "field 'homeTitleLifeLv'", RecyclerView.class);
    target.emptyErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyErrorView'", EmptyOrErrorView.class);
    target.zommLayout = Utils.findRequiredViewAsType(source, R.id.zommLayout, "field 'zommLayout'", NestedScrollView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbarRlayout = Utils.findRequiredViewAsType(source, R.id.toolbar_rlayout, "field 'toolbarRlayout'", AutoRelativeLayout.class);
    target.villageGoodsBar = Utils.findRequiredViewAsType(source, R.id.village_goods_bar, "field 'villageGoodsBar'", HomeNewTitleBar.class);
    target.villageGoodsHouseBar = Utils.findRequiredViewAsType(source, R.id.village_goods_house_bar, "field 'villageGoodsHouseBar'", HomeNewTitleBar.class);
    target.bannerEmtyView = Utils.findRequiredViewAsType(source, R.id.banner_emty_view, "field 'bannerEmtyView'", EmptyOrErrorView.class);
    target.headBannerLayout = Utils.findRequiredViewAsType(source, R.id.head_banner_layout, "field 'headBannerLayout'", AutoRelativeLayout.class);
    target.headBannerContentLayout = Utils.findRequiredViewAsType(source, R.id.head_banner_content_layout, "field 'headBannerContentLayout'", AutoLinearLayout.class);
    // Uses the untyped lookup, so any View under this id is accepted and the field stays a plain
    // View.
    target.toolBarBottomLine = Utils.findRequiredView(source, R.id.toolBar_bottom_line, "field 'toolBarBottomLine'");
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.villageGoodsPager = Utils.findRequiredViewAsType(source, R.id.village_goods_pager, "field 'villageGoodsPager'", ViewPager.class);
    target.guideLlPoint = Utils.findRequiredViewAsType(source, R.id.guide_ll_point, "field 'guideLlPoint'", LinearLayout.class);
    target.home_ddangcard = Utils.findRequiredViewAsType(source, R.id.home_ddangcard, "field 'home_ddangcard'", ImageView.class);
    target.findRoomIv = Utils.findRequiredViewAsType(source, R.id.find_room_iv, "field 'findRoomIv'", ImageView.class);
    target.findRoomLayout = Utils.findRequiredViewAsType(source, R.id.find_room_layout, "field 'findRoomLayout'", AutoRelativeLayout.class);
    target.helperIconLayout = Utils.findRequiredViewAsType(source, R.id.helper_icon_layout, "field 'helperIconLayout'", AutoRelativeLayout.class);
    target.findRoomHelperLayout = Utils.findRequiredViewAsType(source, R.id.find_room_helper_layout, "field 'findRoomHelperLayout'", AutoLinearLayout.class);
    target.gameParkBar = Utils.findRequiredViewAsType(source, R.id.game_park_bar, "field 'gameParkBar'", HomeNewTitleBar.class);
    target.gameParkBanner = Utils.findRequiredViewAsType(source, R.id.game_park_banner, "field 'gameParkBanner'", ConvenientBanner.class);
    target.gameParkPager = Utils.findRequiredViewAsType(source, R.id.game_park_pager, "field 'gameParkPager'", ViewPager.class);
    target.villageGoodsHousePager = Utils.findRequiredViewAsType(source, R.id.village_goods_house_pager, "field 'villageGoodsHousePager'", ViewPager.class);
    target.villageGoodsHouseLlPoint = Utils.findRequiredViewAsType(source, R.id.village_goods_house_ll_point, "field 'villageGoodsHouseLlPoint'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.mHomeShopItemWidget = Utils.findRequiredViewAsType(source, R.id.mHomeShopItemWidget, "field 'mHomeShopItemWidget'", HomeShopItemWidget.class);
    target.homePartTimeJobAdvertIv = Utils.findRequiredViewAsType(source, R.id.home_part_time_job_advert_iv, "field 'homePartTimeJobAdvertIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a binding can be unbound only once; a
    // second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field means the fragment no longer keeps references to these views. Any
    // fragment code that runs after unbind must expect the fields to be null.
    target.homeTitleLifeBar = null;
    target.homeTitleLifeLv = null;
    target.emptyErrorView = null;
    target.zommLayout = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbarRlayout = null;
    target.villageGoodsBar = null;
    target.villageGoodsHouseBar = null;
    target.bannerEmtyView = null;
    target.headBannerLayout = null;
    target.headBannerContentLayout = null;
    target.toolBarBottomLine = null;
    target.convenientBanner = null;
    target.villageGoodsPager = null;
    target.guideLlPoint = null;
    target.home_ddangcard = null;
    target.findRoomIv = null;
    target.findRoomLayout = null;
    target.helperIconLayout = null;
    target.findRoomHelperLayout = null;
    target.gameParkBar = null;
    target.gameParkBanner = null;
    target.gameParkPager = null;
    target.villageGoodsHousePager = null;
    target.villageGoodsHouseLlPoint = null;
    target.marqueeView = null;
    target.mHomeShopItemWidget = null;
    target.homePartTimeJobAdvertIv = null;

    // Dropping the target releases the fragment and also arms the guard above.
    this.target = null;
  }
}
