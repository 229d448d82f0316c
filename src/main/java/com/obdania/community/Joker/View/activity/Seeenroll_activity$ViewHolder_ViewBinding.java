/*
 * Fills the five view fields of one row holder in the enroll list from that row's inflated view,
 * and clears them again in unbind. Unlike the homepage binding, it attaches no listeners.
 */
package com.obdania.community.Joker.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;

public class Seeenroll_activity$ViewHolder_ViewBinding<T extends Seeenroll_activity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Seeenroll_activity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.see_content_img = Utils.findRequiredViewAsType(source, R.id.see_content_img, "field 'see_content_img'", ImageView.class);
    target.mSeeImg = Utils.findRequiredViewAsType(source, R.id.see_img, "field 'mSeeImg'", ImageView.class);
    target.mSeeName = Utils.findRequiredViewAsType(source, R.id.see_name, "field 'mSeeName'", TextView.class);
    target.mSeeDistance = Utils.findRequiredViewAsType(source, R.id.see_distance, "field 'mSeeDistance'", TextView.class);
    target.mSeeLin = Utils.findRequiredViewAsType(source, R.id.see_lin, "field 'mSeeLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.see_content_img = null;
    target.mSeeImg = null;
    target.mSeeName = null;
    target.mSeeDistance = null;
    target.mSeeLin = null;

    this.target = null;
  }
}
