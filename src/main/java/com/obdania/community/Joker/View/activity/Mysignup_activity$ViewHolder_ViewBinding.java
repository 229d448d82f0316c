/*
 * Binds the views of one Mysignup_activity.ViewHolder row. The constructor finds each view by id
 * inside the row view and stores it in the holder's field, and unbind sets those fields back to
 * null so the holder stops holding the row's views. The constructor must run before unbind, and
 * calling unbind a second time throws.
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

/**
 * T lets the same binding serve ViewHolder or any subclass of it; target is the holder being
 * filled and is set to null once unbind has run.
 */
public class Mysignup_activity$ViewHolder_ViewBinding<T extends Mysignup_activity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Mysignup_activity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the row has no view with that id or the view has a
    // different type, and the quoted text names the field in that error, so a layout change shows
    // up at bind time rather than later.
    target.expire_text = Utils.findRequiredViewAsType(source, R.id.expire_text, "field 'expire_text'", TextView.class);
    target.icon_2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icon_2'", TextView.class);
    target.expire_lin = Utils.findRequiredViewAsType(source, R.id.expire_lin, "field 'expire_lin'", LinearLayout.class);
    target.signup_status = Utils.findRequiredViewAsType(source, R.id.signup_status, "field 'signup_status'", ImageView.class);
    target.icon_1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icon_1'", TextView.class);
    target.state_text = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'state_text'", TextView.class);
    target.lin_icon = Utils.findRequiredViewAsType(source, R.id.lin_icon, "field 'lin_icon'", LinearLayout.class);
    target.cancel_Orders = Utils.findRequiredViewAsType(source, R.id.cancel_Orders, "field 'cancel_Orders'", TextView.class);
    target.wrap_up = Utils.findRequiredViewAsType(source, R.id.wrap_up, "field 'wrap_up'", TextView.class);
    // The mSignup fields are bound to the signup_ ids, so the field names and layout ids differ
    // here.
    target.mSignupImg = Utils.findRequiredViewAsType(source, R.id.signup_img, "field 'mSignupImg'", ImageView.class);
    target.mSignupName = Utils.findRequiredViewAsType(source, R.id.signup_name, "field 'mSignupName'", TextView.class);
    target.mSignupRmb = Utils.findRequiredViewAsType(source, R.id.signup_rmb, "field 'mSignupRmb'", TextView.class);
    target.mSignupDate = Utils.findRequiredViewAsType(source, R.id.signup_date, "field 'mSignupDate'", TextView.class);
    target.mSignupRegion = Utils.findRequiredViewAsType(source, R.id.signup_region, "field 'mSignupRegion'", TextView.class);
    // dividing is kept as a plain View, so no type check or cast applies to it.
    target.dividing = Utils.findRequiredView(source, R.id.dividing, "field 'dividing'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this line makes a second unbind fail loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expire_text = null;
    target.icon_2 = null;
    target.expire_lin = null;
    target.signup_status = null;
    target.icon_1 = null;
    target.state_text = null;
    target.lin_icon = null;
    target.cancel_Orders = null;
    target.wrap_up = null;
    target.mSignupImg = null;
    target.mSignupName = null;
    target.mSignupRmb = null;
    target.mSignupDate = null;
    target.mSignupRegion = null;
    target.dividing = null;

    // Clearing target makes the null check above trip on any later unbind.
    this.target = null;
  }
}
