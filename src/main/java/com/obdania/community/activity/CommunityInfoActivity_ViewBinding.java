// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds twenty-six views of CommunityInfoActivity into its fields, among them a
 * SmartRefreshLayout, a NestedScrollView, a RecyclerView and an EmptyOrErrorView. Taps on the
 * contract layout, the submit button and the submit text layout go to onViewClicked(View).
 */
public class CommunityInfoActivity_ViewBinding implements Unbinder {
  private CommunityInfoActivity target;

  /**
   * These three keep the views that got listeners, so unbind() can detach the listeners after the
   * activity's fields are nulled.
   */
  private View viewContractLayout;

  private View viewSubmitBtn;

  private View viewSubmitTvLayout;

  @UiThread
  public CommunityInfoActivity_ViewBinding(CommunityInfoActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityInfoActivity_ViewBinding(final CommunityInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the field named in the message, if
    // the id is missing or the view is not of the requested class.
    target.contractDateHint = Utils.findRequiredViewAsType(source, R.id.contract_date_hint, "field 'contractDateHint'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // topSp and bootomSp are bound as plain View, so any view class may carry these ids.
    target.topSp = Utils.findRequiredView(source, R.id.top_sp, "field 'topSp'");
    target.roomName = Utils.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.rent = Utils.findRequiredViewAsType(source, R.id.rent, "field 'rent'", TextView.class);
    target.payRentDay = Utils.findRequiredViewAsType(source, R.id.pay_rent_day, "field 'payRentDay'", TextView.class);
    target.contractDate = Utils.findRequiredViewAsType(source, R.id.contract_date, "field 'contractDate'", TextView.class);
    target.areaHint = Utils.findRequiredViewAsType(source, R.id.area_hint, "field 'areaHint'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    target.selectContractItemRllayout = Utils.findRequiredViewAsType(source, R.id.select_contract_item_rllayout, "field 'selectContractItemRllayout'", RelativeLayout.class);
    target.bootomSp = Utils.findRequiredView(source, R.id.bootom_sp, "field 'bootomSp'");
    // swipeTarget must be a RecyclerView or a subclass; the type is checked here at bind time, not
    // at first use.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.contract_layout, "field 'contractLayout' and method 'onViewClicked'");
    target.contractLayout = Utils.castView(view, R.id.contract_layout, "field 'contractLayout'", AutoLinearLayout.class);
    viewContractLayout = view;
    // Debounced: a tap that arrives before the main thread has re-enabled clicks after the
    // previous one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", AutoRelativeLayout.class);
    // submitBtn and submitTvLayout share onViewClicked with contractLayout; the handler receives
    // the tapped view and must tell the three apart from it.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    viewSubmitBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv_layout, "field 'submitTvLayout' and method 'onViewClicked'");
    target.submitTvLayout = Utils.castView(view, R.id.submit_tv_layout, "field 'submitTvLayout'", AutoLinearLayout.class);
    viewSubmitTvLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLinearlayout = Utils.findRequiredViewAsType(source, R.id.bottom_linearlayout, "field 'bottomLinearlayout'", AutoLinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.rentHint = Utils.findRequiredViewAsType(source, R.id.rent_hint, "field 'rentHint'", TextView.class);
    target.payRentDayHint = Utils.findRequiredViewAsType(source, R.id.pay_rent_day_hint, "field 'payRentDayHint'", TextView.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.emptyOrErrorView, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityInfoActivity target = this.target;
    // A second unbind() throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-six fields lets the views be collected while the activity object lives
    // on.
    target.contractDateHint = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.topSp = null;
    target.roomName = null;
    target.stateTv = null;
    target.rent = null;
    target.payRentDay = null;
    target.contractDate = null;
    target.areaHint = null;
    target.areaTv = null;
    target.selectIv = null;
    target.selectContractItemRllayout = null;
    target.bootomSp = null;
    target.swipeTarget = null;
    target.contractLayout = null;
    target.contentLayout = null;
    target.submitBtn = null;
    target.submitTvLayout = null;
    target.bottomLinearlayout = null;
    target.address = null;
    target.rentHint = null;
    target.payRentDayHint = null;
    target.emptyOrErrorView = null;
    target.nestedScrollView = null;
    target.swipeToLoadLayout = null;

    // The listeners capture target, so they are removed from the views too, otherwise the activity
    // would stay reachable from them.
    viewContractLayout.setOnClickListener(null);
    viewContractLayout = null;
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewSubmitTvLayout.setOnClickListener(null);
    viewSubmitTvLayout = null;
  }
}
