/*
 * Binds Job_count_activity's annotated view fields from its layout and routes clicks on the back,
 * publish and enroll views to the activity's onClick. The constructor finds each required view by
 * id and casts it to the field's type. unbind then clears the fields and the three listeners, and
 * it may run only once.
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

public class Job_count_activity_ViewBinding<T extends Job_count_activity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View jobcountBackView;

  private View publishBtnView;

  private View enrollBtnView;

  @UiThread
  public Job_count_activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the lookup fails with an exception whose message names the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.jobcount_back, "field 'mJobcountBack' and method 'onClick'");
    target.mJobcountBack = Utils.castView(view, R.id.jobcount_back, "field 'mJobcountBack'", ImageView.class);
    jobcountBackView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession before it
    // forwards to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.mJobcountPager = Utils.findRequiredViewAsType(source, R.id.jobcount_pager, "field 'mJobcountPager'", ViewPager.class);
    target.enroll_text = Utils.findRequiredViewAsType(source, R.id.enroll_text, "field 'enroll_text'", TextView.class);
    target.publish_text = Utils.findRequiredViewAsType(source, R.id.publish_text, "field 'publish_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mJobcountBack = null;
    target.mPublishXian = null;
    target.mPublishBtn = null;
    target.mEnrollXian = null;
    target.mEnrollBtn = null;
    target.mJobcountPager = null;
    target.enroll_text = null;
    target.publish_text = null;

    // Removing the listeners drops the references from these views to the target that the
    // anonymous listeners hold.
    jobcountBackView.setOnClickListener(null);
    jobcountBackView = null;
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
    enrollBtnView.setOnClickListener(null);
    enrollBtnView = null;

    this.target = null;
  }
}
