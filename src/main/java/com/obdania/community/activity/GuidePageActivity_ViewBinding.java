/*
 * Binds the guide screen's pager, point indicator row and start image into GuidePageActivity's
 * fields, and clears them on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which
 * throws when the id is missing or the view has another type. unbind nulls the three fields and
 * the target, and throws IllegalStateException if called again.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.HackyViewPager;

public class GuidePageActivity_ViewBinding<T extends GuidePageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuidePageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.hackyViewPager = Utils.findRequiredViewAsType(source, R.id.hacky_view_pager, "field 'hackyViewPager'", HackyViewPager.class);
    target.guideLlPoint = Utils.findRequiredViewAsType(source, R.id.guide_ll_point, "field 'guideLlPoint'", LinearLayout.class);
    target.guideIbStart = Utils.findRequiredViewAsType(source, R.id.guide_ib_start, "field 'guideIbStart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hackyViewPager = null;
    target.guideLlPoint = null;
    target.guideIbStart = null;

    this.target = null;
  }
}
