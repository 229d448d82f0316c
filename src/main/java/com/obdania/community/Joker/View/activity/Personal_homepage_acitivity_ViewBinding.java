/*
 * Connects a personal homepage activity to its layout. The constructor looks up each required view
 * in the source view and stores it in the activity's fields. It also wires the back, publish and
 * enroll controls to the activity's single onClick method through debouncing listeners. unbind
 * reverses this by clearing the fields and detaching the three listeners, and it may run only once
 * per binding.
 */
package com.obdania.community.Joker.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.community.R;

public class Personal_homepage_acitivity_ViewBinding<T extends Personal_homepage_acitivity> implements Unbinder {
  /**
   * This is the activity whose fields are filled. unbind sets it to null, which marks the binding
   * as cleared.
   */
  protected T target;

  /**
   * The three clickable views are kept here as well as in the activity, so unbind can still detach
   * their listeners after the activity's fields have been nulled.
   */
  private View homeBackView;

  private View publishBtnView;

  private View enrollBtnView;

  @UiThread
  public Personal_homepage_acitivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mUserHeadBg = Utils.findRequiredViewAsType(source, R.id.user_head_bg, "field 'mUserHeadBg'", ImageView.class);
    target.mUserTypeTv = Utils.findRequiredViewAsType(source, R.id.user_type_tv, "field 'mUserTypeTv'", TextView.class);
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
    target.mUserPhotoIv = Utils.findRequiredViewAsType(source, R.id.user_photo_iv, "field 'mUserPhotoIv'", ImageView.class);
    target.mUserPhotoLayout = Utils.findRequiredViewAsType(source, R.id.user_photo_layout, "field 'mUserPhotoLayout'", RelativeLayout.class);
    // Clickable views are first looked up as a plain View, so the same reference can be cast into
    // the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.home_back, "field 'mHomeBack' and method 'onClick'");
    target.mHomeBack = Utils.castView(view, R.id.home_back, "field 'mHomeBack'", ImageView.class);
    homeBackView = view;
    // The debouncing listener ignores a click that arrives before an earlier click's handling has
    // reset, so a quick double tap reaches target.onClick once, with the clicked view passed
    // through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPublishText = Utils.findRequiredViewAsType(source, R.id.publish_text, "field 'mPublishText'", TextView.class);
    target.mPublishXian = Utils.findRequiredViewAsType(source, R.id.publish_xian, "field 'mPublishXian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_btn, "field 'mPublishBtn' and method 'onClick'");
    target.mPublishBtn = Utils.castView(view, R.id.publish_btn, "field 'mPublishBtn'", RelativeLayout.class);
    publishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEnrollText = Utils.findRequiredViewAsType(source, R.id.enroll_text, "field 'mEnrollText'", TextView.class);
    target.mEnrollXian = Utils.findRequiredViewAsType(source, R.id.enroll_xian, "field 'mEnrollXian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enroll_btn, "field 'mEnrollBtn' and method 'onClick'");
    target.mEnrollBtn = Utils.castView(view, R.id.enroll_btn, "field 'mEnrollBtn'", RelativeLayout.class);
    enrollBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewpagerHome = Utils.findRequiredViewAsType(source, R.id.viewpager_home, "field 'mViewpagerHome'", ViewPager.class);
    target.per_name = Utils.findRequiredViewAsType(source, R.id.per_name, "field 'per_name'", TextView.class);
    target.per_sex = Utils.findRequiredViewAsType(source, R.id.per_sex, "field 'per_sex'", ImageView.class);
    target.household = Utils.findRequiredViewAsType(source, R.id.household, "field 'household'", ImageView.class);
    target.seller = Utils.findRequiredViewAsType(source, R.id.seller, "field 'seller'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, rather than touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserHeadBg = null;
    target.mUserTypeTv = null;
    target.mUserNameTv = null;
    target.mUserPhotoIv = null;
    target.mUserPhotoLayout = null;
    target.mHomeBack = null;
    target.mPublishText = null;
    target.mPublishXian = null;
    target.mPublishBtn = null;
    target.mEnrollText = null;
    target.mEnrollXian = null;
    target.mEnrollBtn = null;
    target.mViewpagerHome = null;
    target.per_name = null;
    target.per_sex = null;
    target.household = null;
    target.seller = null;

    // Listeners are removed through the kept references because the matching activity fields were
    // nulled above. Removing them drops the anonymous listeners' hold on the activity.
    homeBackView.setOnClickListener(null);
    homeBackView = null;
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
    enrollBtnView.setOnClickListener(null);
    enrollBtnView = null;

    this.target = null;
  }
}
