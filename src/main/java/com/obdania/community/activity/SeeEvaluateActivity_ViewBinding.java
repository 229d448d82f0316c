// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.community.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up nine required views of the SeeEvaluateActivity layout and stores them on the activity.
 * No click handlers are bound, so unbind only has fields to clear.
 */
public class SeeEvaluateActivity_ViewBinding implements Unbinder {
  private SeeEvaluateActivity target;

  /**
   * Runs on the main thread against the window's decor view. The content layout must already be
   * attached, or the first lookup throws IllegalStateException.
   */
  @UiThread
  public SeeEvaluateActivity_ViewBinding(SeeEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeEvaluateActivity_ViewBinding(SeeEvaluateActivity target, View source) {
    // Kept so unbind can clear the same object's fields and detect a repeated call.
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Uses the untyped lookup, so toolBarBottomLine is declared as a plain View and any view class
    // at that id is accepted.
    target.toolBarBottomLine = Utils.findRequiredView(source, R.id.toolBar_bottom_line, "field 'toolBarBottomLine'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.nimingTv = Utils.findRequiredViewAsType(source, R.id.niming_tv, "field 'nimingTv'", TextView.class);
    // The cast check means a layout with a different class at ratingBar or flowlayout throws here,
    // naming the field.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes and nulls this.target first, so calling unbind twice throws "Bindings already
    // cleared." instead of doing nothing.
    SeeEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.toolBarBottomLine = null;
    target.time = null;
    target.numTv = null;
    target.nimingTv = null;
    target.ratingBar = null;
    target.flowlayout = null;
  }
}
