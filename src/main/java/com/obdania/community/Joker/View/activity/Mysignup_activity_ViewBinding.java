/*
 * Attaches Mysignup_activity's ten view fields (a ViewPager, one ImageView and eight TextViews) to
 * views found under a layout root. unbind nulls them and then the target. No listeners are
 * registered, so unbind has nothing to detach, and a second call throws IllegalStateException.
 */
package com.obdania.community.Joker.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;

public class Mysignup_activity_ViewBinding<T extends Mysignup_activity> implements Unbinder {
  protected T target;

  @UiThread
  public Mysignup_activity_ViewBinding(T target, View source) {
    this.target = target;

    // Field and id differ here: the pager lives at R.id.signup_pager but is stored in mViewPager.
    // The quoted description names the field, so a lookup failure points to it.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.signup_pager, "field 'mViewPager'", ViewPager.class);
    target.signup_back = Utils.findRequiredViewAsType(source, R.id.signup_back, "field 'signup_back'", ImageView.class);
    target.signup_all = Utils.findRequiredViewAsType(source, R.id.signup_all, "field 'signup_all'", TextView.class);
    target.signup_yi = Utils.findRequiredViewAsType(source, R.id.signup_yi, "field 'signup_yi'", TextView.class);
    target.signup_employ = Utils.findRequiredViewAsType(source, R.id.signup_employ, "field 'signup_employ'", TextView.class);
    target.signup_evaluate = Utils.findRequiredViewAsType(source, R.id.signup_evaluate, "field 'signup_evaluate'", TextView.class);
    target.Underline1 = Utils.findRequiredViewAsType(source, R.id.Underline1, "field 'Underline1'", TextView.class);
    target.Underline2 = Utils.findRequiredViewAsType(source, R.id.Underline2, "field 'Underline2'", TextView.class);
    target.Underline3 = Utils.findRequiredViewAsType(source, R.id.Underline3, "field 'Underline3'", TextView.class);
    target.Underline4 = Utils.findRequiredViewAsType(source, R.id.Underline4, "field 'Underline4'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, which is the one case this guard rejects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field releases the views, so the activity no longer holds the old layout
    // through them.
    target.mViewPager = null;
    target.signup_back = null;
    target.signup_all = null;
    target.signup_yi = null;
    target.signup_employ = null;
    target.signup_evaluate = null;
    target.Underline1 = null;
    target.Underline2 = null;
    target.Underline3 = null;
    target.Underline4 = null;

    this.target = null;
  }
}
