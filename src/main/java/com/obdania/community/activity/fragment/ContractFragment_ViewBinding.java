/*
 * Binds the views of a ContractFragment layout to the fragment's fields and routes clicks on three
 * of them to onViewClicked. The constructor looks up each view by id in source, casts it and
 * stores it on target, failing with an exception if a required view is missing or of the wrong
 * type. The three clickable views are also kept here so that unbind can remove their listeners.
 * unbind then clears every target field and these references, and may run only once per binding.
 */
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.AgreementView;
import com.obdania.baselibrary.widget.BaseContractHeadHouseView;
import com.obdania.baselibrary.widget.BaseContractHeadTimeWidget;
import com.obdania.baselibrary.widget.BaseContractLeaseAgreementMoreView;
import com.obdania.baselibrary.widget.BaseContractLeaseAgreementView;
import com.obdania.baselibrary.widget.BaseContractPayServiceView;
import com.obdania.baselibrary.widget.BaseContractTenantManagementView;
import com.obdania.baselibrary.widget.BaseRoomInfoView;
import com.obdania.community.R;
import com.obdania.community.widget.BottomBarLeftBackRightOrangView;
import com.obdania.community.widget.ContractHeadView;
import com.obdania.community.widget.ContractSubTitleBarView;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.HouseRoomInfoItemView;
import com.obdania.community.widget.HouseTenantInfoItemView;
import com.obdania.community.widget.NoScrollListView;
import com.obdania.community.widget.RoomConfigView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Implements Unbinder so the fragment can release all its views with one call; T lets a subclass
 * of ContractFragment reuse this binding.
 */
public class ContractFragment_ViewBinding<T extends ContractFragment> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewPushToRentTv;

  /**
   * Same purpose as viewPushToRentTv, for the expand-arrow layout.
   */
  private View viewExpandArrowLayout;

  /**
   * Same purpose as viewPushToRentTv, for the expand-arrow text.
   */
  private View viewExpandArrowTv;

  /**
   * Must run on the UI thread with source already inflated; each lookup searches source by id, and
   * the string argument only names the field in the exception message when the lookup fails.
   */
  @UiThread
  public ContractFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the three views that need both a field and a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class, so layout and field types must agree.
    target.contractHeadView = Utils.findRequiredViewAsType(source, R.id.contract_head_view, "field 'contractHeadView'", ContractHeadView.class);
    target.tenantCsubTitleBar = Utils.findRequiredViewAsType(source, R.id.tenant_csub_title_bar, "field 'tenantCsubTitleBar'", ContractSubTitleBarView.class);
    target.tenatInfoView = Utils.findRequiredViewAsType(source, R.id.tenat_info_view, "field 'tenatInfoView'", HouseTenantInfoItemView.class);
    target.othersTenantCsubTitleBar = Utils.findRequiredViewAsType(source, R.id.others_tenant_csub_title_bar, "field 'othersTenantCsubTitleBar'", ContractSubTitleBarView.class);
    target.othersTenatinfoLv = Utils.findRequiredViewAsType(source, R.id.others_tenatinfo_lv, "field 'othersTenatinfoLv'", NoScrollListView.class);
    target.roomInfoCsubTitleBar = Utils.findRequiredViewAsType(source, R.id.room_info_csub_title_bar, "field 'roomInfoCsubTitleBar'", ContractSubTitleBarView.class);
    target.houseRoomInfo = Utils.findRequiredViewAsType(source, R.id.house_room_info, "field 'houseRoomInfo'", HouseRoomInfoItemView.class);
    target.roomConfigCsubTitleBar = Utils.findRequiredViewAsType(source, R.id.room_config_csub_title_bar, "field 'roomConfigCsubTitleBar'", ContractSubTitleBarView.class);
    target.roomConfigView = Utils.findRequiredViewAsType(source, R.id.room_config_view, "field 'roomConfigView'", RoomConfigView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // Found as a plain View first so the same reference can be cast for the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.push_to_rent_tv, "field 'pushToRentTv' and method 'onViewClicked'");
    target.pushToRentTv = Utils.castView(view, R.id.push_to_rent_tv, "field 'pushToRentTv'", TextView.class);
    viewPushToRentTv = view;
    // The debouncing listener ignores further clicks until the main thread runs its queued
    // re-enable step, so a rapid second tap is dropped; onViewClicked must tell the three sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pushToRentLayout = Utils.findRequiredViewAsType(source, R.id.push_to_rent_layout, "field 'pushToRentLayout'", LinearLayout.class);
    target.contextView = Utils.findRequiredViewAsType(source, R.id.context_view, "field 'contextView'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.contract_fragment_emptyorerrorview, "field 'emptyView'", EmptyOrErrorView.class);
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.agreementView, "field 'agreementView'", AgreementView.class);
    target.newHeadView = Utils.findRequiredViewAsType(source, R.id.new_head_view, "field 'newHeadView'", BaseContractHeadHouseView.class);
    target.contractStateIv = Utils.findRequiredViewAsType(source, R.id.contract_state_iv, "field 'contractStateIv'", ImageView.class);
    target.baseContractLeaseAgreementView = Utils.findRequiredViewAsType(source, R.id.baseContractLeaseAgreementView, "field 'baseContractLeaseAgreementView'", BaseContractLeaseAgreementView.class);
    target.baseRoomInfoView = Utils.findRequiredViewAsType(source, R.id.base_room_info_view, "field 'baseRoomInfoView'", BaseRoomInfoView.class);
    target.baseContractTenantManagement = Utils.findRequiredViewAsType(source, R.id.base_contract_tenant_management, "field 'baseContractTenantManagement'", BaseContractTenantManagementView.class);
    // Same pattern as pushToRentTv: cast to AutoRelativeLayout, stored for unbind and wired to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.expand_arrow_layout, "field 'expandArrowLayout' and method 'onViewClicked'");
    target.expandArrowLayout = Utils.castView(view, R.id.expand_arrow_layout, "field 'expandArrowLayout'", AutoRelativeLayout.class);
    viewExpandArrowLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.pushToRentLayoutLine = Utils.findRequiredView(source, R.id.push_to_rent_layout_line, "field 'pushToRentLayoutLine'");
    // Third clickable view; it shares onViewClicked with the expand-arrow layout and the
    // push-to-rent text.
    view = Utils.findRequiredView(source, R.id.expand_arrow_tv, "field 'expandArrowTv' and method 'onViewClicked'");
    target.expandArrowTv = Utils.castView(view, R.id.expand_arrow_tv, "field 'expandArrowTv'", TextView.class);
    viewExpandArrowTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", AutoLinearLayout.class);
    target.baseContractLeaseAgreementMoreView = Utils.findRequiredViewAsType(source, R.id.base_contract_lease_agreement_more_view, "field 'baseContractLeaseAgreementMoreView'", BaseContractLeaseAgreementMoreView.class);
    target.headTimeView = Utils.findRequiredViewAsType(source, R.id.head_time_view, "field 'headTimeView'", BaseContractHeadTimeWidget.class);
    target.bottomBarLeft = Utils.findRequiredViewAsType(source, R.id.bottom_bar_left, "field 'bottomBarLeft'", BottomBarLeftBackRightOrangView.class);
    // Each name here must match a fragment field exactly; a field added to the fragment needs a
    // matching line here and in unbind.
    target.BaseContractPayServiceViewCsubTitleBar = Utils.findRequiredViewAsType(source, R.id.baseContractPayServiceView_csub_title_bar, "field 'BaseContractPayServiceViewCsubTitleBar'", ContractSubTitleBarView.class);
    target.mBaseContractPayServiceView = Utils.findRequiredViewAsType(source, R.id.mBaseContractPayServiceView, "field 'mBaseContractPayServiceView'", BaseContractPayServiceView.class);
  }

  /**
   * Call once; a second call throws because target is null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the fragment drop its references to the view tree while the fragment
    // object itself lives on.
    target.contractHeadView = null;
    target.tenantCsubTitleBar = null;
    target.tenatInfoView = null;
    target.othersTenantCsubTitleBar = null;
    target.othersTenatinfoLv = null;
    target.roomInfoCsubTitleBar = null;
    target.houseRoomInfo = null;
    target.roomConfigCsubTitleBar = null;
    target.roomConfigView = null;
    target.nestedScrollView = null;
    target.pushToRentTv = null;
    target.pushToRentLayout = null;
    target.contextView = null;
    target.emptyView = null;
    target.agreementView = null;
    target.newHeadView = null;
    target.contractStateIv = null;
    target.baseContractLeaseAgreementView = null;
    target.baseRoomInfoView = null;
    target.baseContractTenantManagement = null;
    target.expandArrowLayout = null;
    target.pushToRentLayoutLine = null;
    target.expandArrowTv = null;
    target.moreLayout = null;
    target.baseContractLeaseAgreementMoreView = null;
    target.headTimeView = null;
    target.bottomBarLeft = null;
    target.BaseContractPayServiceViewCsubTitleBar = null;
    target.mBaseContractPayServiceView = null;

    // Listeners are removed because each one captures target; otherwise the views would keep the
    // fragment reachable.
    viewPushToRentTv.setOnClickListener(null);
    viewPushToRentTv = null;
    viewExpandArrowLayout.setOnClickListener(null);
    viewExpandArrowLayout = null;
    viewExpandArrowTv.setOnClickListener(null);
    viewExpandArrowTv = null;

    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
