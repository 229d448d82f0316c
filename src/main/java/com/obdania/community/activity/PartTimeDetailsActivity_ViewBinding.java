/*
 * Wires a PartTimeDetailsActivity to its layout: the constructor looks up each view by id in
 * source, casts it to the field's type and stores it in the activity, throwing if a required view
 * is missing or of the wrong type. Five views, the working hours and address rows, the user phone
 * row, the sign-up button and its layout, forward clicks to the activity's single onViewClicked
 * method, passing the tapped view. unbind reverses this: it nulls every field, removes the five
 * listeners and marks the binding cleared, so it may be called only once.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.HourMinSecondView;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PartTimeDetailsActivity_ViewBinding<T extends PartTimeDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * The five clickable views are kept here as well as in the activity so unbind can still remove
   * their listeners after the activity's fields are nulled.
   */
  private View viewSignUpBtnLayout;

  private View viewSignUpBtn;

  private View viewUserPhone;

  private View viewWorkingHoursLayout;

  private View viewWorkingAddressLayout;

  /**
   * Runs on the UI thread, and source must be the view tree that contains every id listed below.
   */
  @UiThread
  public PartTimeDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view so the same reference can be stored in the matching private
    // field and given a listener.
    View view;
    // The description string names the field only for the error message thrown when the id is not
    // found or the view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTypeTv = Utils.findRequiredViewAsType(source, R.id.title_type_tv, "field 'titleTypeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.creatTimeTv = Utils.findRequiredViewAsType(source, R.id.creat_time_tv, "field 'creatTimeTv'", TextView.class);
    target.browserCountTv = Utils.findRequiredViewAsType(source, R.id.browser_count_tv, "field 'browserCountTv'", TextView.class);
    target.hourMinSecondView = Utils.findRequiredViewAsType(source, R.id.hourMinSecondView, "field 'hourMinSecondView'", HourMinSecondView.class);
    target.expiredTv = Utils.findRequiredViewAsType(source, R.id.expired_tv, "field 'expiredTv'", TextView.class);
    target.effectiveTimeLayout = Utils.findRequiredViewAsType(source, R.id.effective_time_layout, "field 'effectiveTimeLayout'", AutoRelativeLayout.class);
    target.workingHoursTv = Utils.findRequiredViewAsType(source, R.id.working_hours_tv, "field 'workingHoursTv'", TextView.class);
    // Clickable views are first found as plain Views and then cast, so the same object serves as
    // both the field value and the click source.
    view = Utils.findRequiredView(source, R.id.working_hours_layout, "field 'workingHoursLayout' and method 'onViewClicked'");
    target.workingHoursLayout = Utils.castView(view, R.id.working_hours_layout, "field 'workingHoursLayout'", AutoLinearLayout.class);
    viewWorkingHoursLayout = view;
    // DebouncingOnClickListener suppresses repeated clicks fired in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked; p0 is the tapped view, which is what
        // lets the activity tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.workingTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.working_time_title_tv, "field 'workingTimeTitleTv'", TextView.class);
    target.workingTimeTv = Utils.findRequiredViewAsType(source, R.id.working_time_tv, "field 'workingTimeTv'", TextView.class);
    target.workingTimeLayout = Utils.findRequiredViewAsType(source, R.id.working_time_layout, "field 'workingTimeLayout'", AutoLinearLayout.class);
    target.workingAddressTv = Utils.findRequiredViewAsType(source, R.id.working_address_tv, "field 'workingAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.working_address_layout, "field 'workingAddressLayout' and method 'onViewClicked'");
    target.workingAddressLayout = Utils.castView(view, R.id.working_address_layout, "field 'workingAddressLayout'", AutoLinearLayout.class);
    viewWorkingAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jobContentTv = Utils.findRequiredViewAsType(source, R.id.job_content_tv, "field 'jobContentTv'", TextView.class);
    target.jobContentLayout = Utils.findRequiredViewAsType(source, R.id.job_content_layout, "field 'jobContentLayout'", AutoLinearLayout.class);
    target.alreadySignUpRecylerview = Utils.findRequiredViewAsType(source, R.id.already_sign_up_recylerview, "field 'alreadySignUpRecylerview'", RecyclerView.class);
    target.alreadySignUpLayout = Utils.findRequiredViewAsType(source, R.id.already_sign_up_layout, "field 'alreadySignUpLayout'", AutoLinearLayout.class);
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_phone, "field 'userPhone' and method 'onViewClicked'");
    target.userPhone = Utils.castView(view, R.id.user_phone, "field 'userPhone'", AutoLinearLayout.class);
    viewUserPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publishingPartyLayout = Utils.findRequiredViewAsType(source, R.id.publishing_party_layout, "field 'publishingPartyLayout'", AutoLinearLayout.class);
    target.headContextLayout = Utils.findRequiredViewAsType(source, R.id.head_context_layout, "field 'headContextLayout'", NestedScrollView.class);
    // The button and its surrounding layout each get their own listener, so a tap on either
    // reaches onViewClicked with a different view.
    view = Utils.findRequiredView(source, R.id.sign_up_btn, "field 'signUpBtn' and method 'onViewClicked'");
    target.signUpBtn = Utils.castView(view, R.id.sign_up_btn, "field 'signUpBtn'", Button.class);
    viewSignUpBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_btn_layout, "field 'signUpBtnLayout' and method 'onViewClicked'");
    target.signUpBtnLayout = Utils.castView(view, R.id.sign_up_btn_layout, "field 'signUpBtnLayout'", AutoLinearLayout.class);
    viewSignUpBtnLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.emptyOrErrorView, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'jobTv'", TextView.class);
    // These divider views are bound as plain View, since no type is requested for them.
    target.alreadySignUpLayoutTopLine = Utils.findRequiredView(source, R.id.already_sign_up_layout_top_line, "field 'alreadySignUpLayoutTopLine'");
    target.workingDistanceTv = Utils.findRequiredViewAsType(source, R.id.working_distance_tv, "field 'workingDistanceTv'", TextView.class);
    target.contentAutoRl = Utils.findRequiredViewAsType(source, R.id.content_auto_rl, "field 'contentAutoRl'", AutoRelativeLayout.class);
    target.jobContentLayoutTopLine = Utils.findRequiredView(source, R.id.job_content_layout_top_line, "field 'jobContentLayoutTopLine'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.buildingName = Utils.findRequiredViewAsType(source, R.id.buildingName, "field 'buildingName'", TextView.class);
  }

  /**
   * Must be called at most once, on the UI thread; subclasses that override it must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here, rather than failing later on the
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the activity's references drops its hold on the views once the layout is no longer
    // used.
    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.titleTypeTv = null;
    target.moneyTv = null;
    target.creatTimeTv = null;
    target.browserCountTv = null;
    target.hourMinSecondView = null;
    target.expiredTv = null;
    target.effectiveTimeLayout = null;
    target.workingHoursTv = null;
    target.workingHoursLayout = null;
    target.workingTimeTitleTv = null;
    target.workingTimeTv = null;
    target.workingTimeLayout = null;
    target.workingAddressTv = null;
    target.workingAddressLayout = null;
    target.jobContentTv = null;
    target.jobContentLayout = null;
    target.alreadySignUpRecylerview = null;
    target.alreadySignUpLayout = null;
    target.userPhoto = null;
    target.userName = null;
    target.userPhone = null;
    target.publishingPartyLayout = null;
    target.headContextLayout = null;
    target.signUpBtn = null;
    target.signUpBtnLayout = null;
    target.emptyOrErrorView = null;
    target.jobTv = null;
    target.alreadySignUpLayoutTopLine = null;
    target.workingDistanceTv = null;
    target.contentAutoRl = null;
    target.jobContentLayoutTopLine = null;
    target.line = null;
    target.buildingName = null;

    // Each listener refers to target, so removing them breaks that link from the views back to the
    // activity.
    viewWorkingHoursLayout.setOnClickListener(null);
    viewWorkingHoursLayout = null;
    viewWorkingAddressLayout.setOnClickListener(null);
    viewWorkingAddressLayout = null;
    viewUserPhone.setOnClickListener(null);
    viewUserPhone = null;
    viewSignUpBtn.setOnClickListener(null);
    viewSignUpBtn = null;
    viewSignUpBtnLayout.setOnClickListener(null);
    viewSignUpBtnLayout = null;

    // Nulling target last is what marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
