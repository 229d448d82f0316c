/*
 * Connects AddHouseRentTenantInfoActivity's view fields to the views in its layout by id, routes
 * clicks on four of those views to the activity's onClick, and undoes both in unbind. The
 * constructor looks up each id in the source view, and a missing view or a view of the wrong type
 * fails the binding with a message naming the field. Each clickable view is also kept in a field
 * of its own so unbind can detach its listener. Once unbind has run, the instance cannot be
 * unbound again.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Generic in T so a subclass of the activity can reuse these same bindings.
 */
public class AddHouseRentTenantInfoActivity_ViewBinding<T extends AddHouseRentTenantInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null means the bindings have already
   * been released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other three view fields
   * serve the same purpose.
   */
  private View viewDoorInfoTv;

  private View viewDoorInfo;

  private View viewBootomChildrenLayout;

  private View viewPersonType;

  /**
   * Must run on the UI thread. Each lookup passes a description of the field, and of the method
   * for clickable views, so a failure reports which binding broke.
   */
  @UiThread
  public AddHouseRentTenantInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.add_house_rent_info_toolbar, "field \'toolbar\'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field \'toolbarTitle\'", TextView.class);
    target.tenantnameHint = Utils.findRequiredViewAsType(source, R.id.tenantname_hint, "field \'tenantnameHint\'", TextView.class);
    target.tenantnameEdit = Utils.findRequiredViewAsType(source, R.id.tenantname_edit, "field \'tenantnameEdit\'", EditText.class);
    target.tenantPhoneTv = Utils.findRequiredViewAsType(source, R.id.tenant_phone_tv, "field \'tenantPhoneTv\'", TextView.class);
    target.tenantPhoneEdit = Utils.findRequiredViewAsType(source, R.id.tenant_phone_edit, "field \'tenantPhoneEdit\'", EditText.class);
    target.tenantIdcardNumberTv = Utils.findRequiredViewAsType(source, R.id.tenant_idcard_number_tv, "field \'tenantIdcardNumberTv\'", TextView.class);
    target.tenantIdcardNumberEdit = Utils.findRequiredViewAsType(source, R.id.tenant_idcard_number_edit, "field \'tenantIdcardNumberEdit\'", EditText.class);
    // Uses findRequiredView followed by castView, rather than one typed lookup, because the same
    // view is also kept untyped in viewDoorInfoTv for its listener.
    View view = Utils.findRequiredView(source, R.id.door_info_tv, "field \'doorInfoTv\' and method \'onClick\'");
    target.doorInfoTv = Utils.castView(view, R.id.door_info_tv, "field \'doorInfoTv\'", TextView.class);
    viewDoorInfoTv = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on save does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for each clickable id in turn.
    view = Utils.findRequiredView(source, R.id.door_info, "field \'doorInfo\' and method \'onClick\'");
    target.doorInfo = Utils.castView(view, R.id.door_info, "field \'doorInfo\'", TextView.class);
    viewDoorInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tenantPhoneView = Utils.findRequiredViewAsType(source, R.id.tenant_phone_view, "field \'tenantPhoneView\'", RelativeLayout.class);
    target.tenantIdcardNumberView = Utils.findRequiredViewAsType(source, R.id.tenant_idcard_number_view, "field \'tenantIdcardNumberView\'", RelativeLayout.class);
    target.doorInfoEditText = Utils.findRequiredViewAsType(source, R.id.door_info_EditText, "field \'doorInfoEditText\'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bootom_children_layout, "field \'bootomChildrenLayout\' and method \'onClick\'");
    target.bootomChildrenLayout = Utils.castView(view, R.id.bootom_children_layout, "field \'bootomChildrenLayout\'", AutoLinearLayout.class);
    viewBootomChildrenLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_type, "field \'personType\' and method \'onClick\'");
    target.personType = Utils.castView(view, R.id.person_type, "field \'personType\'", TextView.class);
    viewPersonType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.personTypeXin = Utils.findRequiredViewAsType(source, R.id.person_type_xin, "field \'personTypeXin\'", TextView.class);
    target.tenantnameXin = Utils.findRequiredViewAsType(source, R.id.tenantname_xin, "field \'tenantnameXin\'", TextView.class);
    target.tenantPhoneXin = Utils.findRequiredViewAsType(source, R.id.tenant_phone_xin, "field \'tenantPhoneXin\'", TextView.class);
    target.tenantIdcardNumberXin = Utils.findRequiredViewAsType(source, R.id.tenant_idcard_number_xin, "field \'tenantIdcardNumberXin\'", TextView.class);
    target.relationshipHintXin = Utils.findRequiredViewAsType(source, R.id.relationship_hint_xin, "field \'relationshipHintXin\'", TextView.class);
    target.relationshipHint = Utils.findRequiredViewAsType(source, R.id.relationship_hint, "field \'relationshipHint\'", TextView.class);
    target.relationshipTv = Utils.findRequiredViewAsType(source, R.id.relationship_tv, "field \'relationshipTv\'", TextView.class);
    target.relationshipLayout = Utils.findRequiredViewAsType(source, R.id.relationship_layout, "field \'relationshipLayout\'", AutoRelativeLayout.class);
  }

  /**
   * Throws if called a second time, because target is set to null at the end of the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field drops the activity's references to its views.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tenantnameHint = null;
    target.tenantnameEdit = null;
    target.tenantPhoneTv = null;
    target.tenantPhoneEdit = null;
    target.tenantIdcardNumberTv = null;
    target.tenantIdcardNumberEdit = null;
    target.doorInfoTv = null;
    target.doorInfo = null;
    target.tenantPhoneView = null;
    target.tenantIdcardNumberView = null;
    target.doorInfoEditText = null;
    target.bootomChildrenLayout = null;
    target.personType = null;
    target.personTypeXin = null;
    target.tenantnameXin = null;
    target.tenantPhoneXin = null;
    target.tenantIdcardNumberXin = null;
    target.relationshipHintXin = null;
    target.relationshipHint = null;
    target.relationshipTv = null;
    target.relationshipLayout = null;

    // Detaches each click listener before dropping the view, so the views no longer hold the
    // target through their listeners.
    viewDoorInfoTv.setOnClickListener(null);
    viewDoorInfoTv = null;
    viewDoorInfo.setOnClickListener(null);
    viewDoorInfo = null;
    viewBootomChildrenLayout.setOnClickListener(null);
    viewBootomChildrenLayout = null;
    viewPersonType.setOnClickListener(null);
    viewPersonType = null;

    this.target = null;
  }
}
