/*
 * Wires LifeiCrcleFragment to its layout. The constructor finds each view by id, casts it and
 * stores it in the fragment's fields, and routes clicks on the left and right texts to
 * onViewClicked. unbind reverses this: it nulls those fields and removes the two click listeners,
 * and a second call throws.
 */
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class LifeiCrcleFragment_ViewBinding<T extends LifeiCrcleFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  protected T target;

  /**
   * The two click views are kept only so that unbind can remove their listeners.
   */
  private View leftTvView;

  private View rightTvView;

  @UiThread
  public LifeiCrcleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing from the layout, and the given text names the field and method in
    // the error.
    view = Utils.findRequiredView(source, R.id.left_tv, "field 'leftTv' and method 'onViewClicked'");
    target.leftTv = Utils.castView(view, R.id.left_tv, "field 'leftTv'", TextView.class);
    leftTvView = view;
    // Extra clicks are ignored until the next frame, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftRadiobtn = Utils.findRequiredViewAsType(source, R.id.left_radiobtn, "field 'leftRadiobtn'", RadioButton.class);
    target.rightRadiobtn = Utils.findRequiredViewAsType(source, R.id.right_radiobtn, "field 'rightRadiobtn'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toobar = Utils.findRequiredViewAsType(source, R.id.toobar, "field 'toobar'", AutoRelativeLayout.class);
    target.lefeiCrcleViewpager = Utils.findRequiredViewAsType(source, R.id.lefei_crcle_viewpager, "field 'lefeiCrcleViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is a usage error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftTv = null;
    target.leftRadiobtn = null;
    target.rightRadiobtn = null;
    target.radioGroup = null;
    target.rightTv = null;
    target.toobar = null;
    target.lefeiCrcleViewpager = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // target reference.
    leftTvView.setOnClickListener(null);
    leftTvView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;

    this.target = null;
  }
}
