// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ShopListActivity's back button, search text, refresh container, list, empty view and
 * scroll-to-top image. Clicks on the three clickable views go to target.onViewClicked.
 */
public class ShopListActivity_ViewBinding implements Unbinder {
  private ShopListActivity target;

  /**
   * Each of these three View fields holds a clickable view, so unbind can remove its listener
   * after the activity's fields are cleared.
   */
  private View viewSeeRentBackIv;

  private View viewSeeRentingHouseEdit;

  private View viewIvTotop;

  /**
   * Searches the window decor view on the main thread, so the content layout must already be set.
   */
  @UiThread
  public ShopListActivity_ViewBinding(ShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the three anonymous click listeners capture it.
   */
  @UiThread
  public ShopListActivity_ViewBinding(final ShopListActivity target, View source) {
    this.target = target;

    View view;
    // seeRentBackIv must be an ImageButton and seeRentingHouseEdit a TextView. Either check
    // failing throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.see_rent_back_iv, "field 'seeRentBackIv' and method 'onViewClicked'");
    target.seeRentBackIv = Utils.castView(view, R.id.see_rent_back_iv, "field 'seeRentBackIv'", ImageButton.class);
    viewSeeRentBackIv = view;
    // The debouncing listener lets only one click through until it re-enables on the main thread,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_renting_house_edit, "field 'seeRentingHouseEdit' and method 'onViewClicked'");
    target.seeRentingHouseEdit = Utils.castView(view, R.id.see_renting_house_edit, "field 'seeRentingHouseEdit'", TextView.class);
    viewSeeRentingHouseEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lvEmpty, swipeTarget and swipeToLoadLayout get no listeners, so unbind only nulls them. Here
    // swipeTarget must be a ListView.
    target.lvEmpty = Utils.findRequiredViewAsType(source, R.id.lv_empty, "field 'lvEmpty'", EmptyOrErrorView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    // ivToTop is bound to the id iv_totop and must be an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_totop, "field 'ivToTop' and method 'onViewClicked'");
    target.ivToTop = Utils.castView(view, R.id.iv_totop, "field 'ivToTop'", ImageView.class);
    viewIvTotop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and clearing target first makes a repeated unbind throw.
    ShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seeRentBackIv = null;
    target.seeRentingHouseEdit = null;
    target.lvEmpty = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.ivToTop = null;

    // Removing the three listeners drops their captured reference to the activity.
    viewSeeRentBackIv.setOnClickListener(null);
    viewSeeRentBackIv = null;
    viewSeeRentingHouseEdit.setOnClickListener(null);
    viewSeeRentingHouseEdit = null;
    viewIvTotop.setOnClickListener(null);
    viewIvTotop = null;
  }
}
