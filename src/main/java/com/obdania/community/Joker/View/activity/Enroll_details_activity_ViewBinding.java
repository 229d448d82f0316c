/*
 * Binds and releases the activity's views. The constructor looks up each required id in the source
 * view and assigns it to the matching field of target; unbind clears those fields and then the
 * target itself. unbind can succeed only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.obdania.community.Joker.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;

public class Enroll_details_activity_ViewBinding<T extends Enroll_details_activity> implements Unbinder {
  /**
   * Held between binding and unbind; null afterwards.
   */
  protected T target;

  @UiThread
  public Enroll_details_activity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is passed so that a failed lookup can name the field it was for.
    target.enroll_star = Utils.findRequiredViewAsType(source, R.id.enroll_star, "field 'enroll_star'", RatingBar.class);
    target.star_num = Utils.findRequiredViewAsType(source, R.id.star_num, "field 'star_num'", TextView.class);
    target.mEnrollBack = Utils.findRequiredViewAsType(source, R.id.enroll_back, "field 'mEnrollBack'", ImageView.class);
    target.mSeeImg = Utils.findRequiredViewAsType(source, R.id.see_img, "field 'mSeeImg'", ImageView.class);
    target.mSeeName = Utils.findRequiredViewAsType(source, R.id.see_name, "field 'mSeeName'", TextView.class);
    target.mSeeLin = Utils.findRequiredViewAsType(source, R.id.see_lin, "field 'mSeeLin'", LinearLayout.class);
    target.mEnrollGrd = Utils.findRequiredViewAsType(source, R.id.enroll_grd, "field 'mEnrollGrd'", GridView.class);
    target.mEnrollContent = Utils.findRequiredViewAsType(source, R.id.enroll_content, "field 'mEnrollContent'", TextView.class);
    target.mEmploy = Utils.findRequiredViewAsType(source, R.id.employ_, "field 'mEmploy'", TextView.class);
    target.callOrders_phone = Utils.findRequiredViewAsType(source, R.id.callOrders_phone, "field 'callOrders_phone'", LinearLayout.class);
    target.enroll_lin = Utils.findRequiredViewAsType(source, R.id.enroll_lin, "field 'enroll_lin'", LinearLayout.class);
    target.enroll_bottonLin = Utils.findRequiredViewAsType(source, R.id.enroll_bottonLin, "field 'enroll_bottonLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.enroll_star = null;
    target.star_num = null;
    target.mEnrollBack = null;
    target.mSeeImg = null;
    target.mSeeName = null;
    target.mSeeLin = null;
    target.mEnrollGrd = null;
    target.mEnrollContent = null;
    target.mEmploy = null;
    target.callOrders_phone = null;
    target.enroll_lin = null;
    target.enroll_bottonLin = null;

    // Clearing target is what lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
