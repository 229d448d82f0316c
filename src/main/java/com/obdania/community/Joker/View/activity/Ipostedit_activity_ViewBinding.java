/*
 * Links the ten view fields of Ipostedit_activity, a ViewPager, a back ImageView and eight
 * TextViews, to views found by id under a given root, and clears them on unbind. Each lookup is
 * required and checked against its class, so a missing id or wrong type stops binding. unbind
 * nulls every field and then the target, so a second call throws IllegalStateException.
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

public class Ipostedit_activity_ViewBinding<T extends Ipostedit_activity> implements Unbinder {
  protected T target;

  @UiThread
  public Ipostedit_activity_ViewBinding(T target, View source) {
    this.target = target;

    // The pager must be declared in the layout as a ViewPager from the support library, the class
    // this lookup checks.
    target.ipost_pager = Utils.findRequiredViewAsType(source, R.id.ipost_pager, "field 'ipost_pager'", ViewPager.class);
    target.signup_back = Utils.findRequiredViewAsType(source, R.id.signup_back, "field 'signup_back'", ImageView.class);
    target.signup_all = Utils.findRequiredViewAsType(source, R.id.signup_all, "field 'signup_all'", TextView.class);
    target.signup_yi = Utils.findRequiredViewAsType(source, R.id.signup_yi, "field 'signup_yi'", TextView.class);
    target.signup_employ = Utils.findRequiredViewAsType(source, R.id.signup_employ, "field 'signup_employ'", TextView.class);
    target.signup_evaluate = Utils.findRequiredViewAsType(source, R.id.signup_evaluate, "field 'signup_evaluate'", TextView.class);
    // The four Underline views are bound as TextViews, so the layout has to declare them with that
    // type.
    target.Underline1 = Utils.findRequiredViewAsType(source, R.id.Underline1, "field 'Underline1'", TextView.class);
    target.Underline2 = Utils.findRequiredViewAsType(source, R.id.Underline2, "field 'Underline2'", TextView.class);
    target.Underline3 = Utils.findRequiredViewAsType(source, R.id.Underline3, "field 'Underline3'", TextView.class);
    target.Underline4 = Utils.findRequiredViewAsType(source, R.id.Underline4, "field 'Underline4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ipost_pager = null;
    target.signup_back = null;
    target.signup_all = null;
    target.signup_yi = null;
    target.signup_employ = null;
    target.signup_evaluate = null;
    target.Underline1 = null;
    target.Underline2 = null;
    target.Underline3 = null;
    target.Underline4 = null;

    // Dropping the target last keeps the single-use check in place.
    this.target = null;
  }
}
