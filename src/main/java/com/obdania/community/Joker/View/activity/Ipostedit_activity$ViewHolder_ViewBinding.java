/*
 * Fills and later clears the view fields of an Ipostedit_activity.ViewHolder for one inflated list
 * row. The constructor looks each view up inside the row by resource id and stores it, typed, in
 * the holder. unbind sets the same fields back to null and then drops the holder, so bindings can
 * be cleared only once.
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

public class Ipostedit_activity$ViewHolder_ViewBinding<T extends Ipostedit_activity.ViewHolder> implements Unbinder {
	/**
	 * The holder being bound. It becomes null after unbind, which is how a repeated unbind is
	 * detected.
	 */
	protected T target;

	@UiThread
	public Ipostedit_activity$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup fails with an error naming the quoted field if the id is missing from the
		// row or the view has another type, so the row layout must hold all fifteen ids with these
		// types.
		target.expire_text = Utils.findRequiredViewAsType(source, R.id.expire_text, "field 'expire_text'", TextView.class);
		target.expire_lin = Utils.findRequiredViewAsType(source, R.id.expire_lin, "field 'expire_lin'", LinearLayout.class);
		target.icon_2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'icon_2'", TextView.class);
		target.signup_status = Utils.findRequiredViewAsType(source, R.id.signup_status, "field 'signup_status'", ImageView.class);
		target.icon_1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'icon_1'", TextView.class);
		target.state_text = Utils.findRequiredViewAsType(source, R.id.state_text, "field 'state_text'", TextView.class);
		target.mSignupImg = Utils.findRequiredViewAsType(source, R.id.signup_img, "field 'mSignupImg'", ImageView.class);
		target.mSignupName = Utils.findRequiredViewAsType(source, R.id.signup_name, "field 'mSignupName'", TextView.class);
		target.mSignupRmb = Utils.findRequiredViewAsType(source, R.id.signup_rmb, "field 'mSignupRmb'", TextView.class);
		target.mSignupDate = Utils.findRequiredViewAsType(source, R.id.signup_date, "field 'mSignupDate'", TextView.class);
		target.mSignupRegion = Utils.findRequiredViewAsType(source, R.id.signup_region, "field 'mSignupRegion'", TextView.class);
		target.ipost_lin_ic = Utils.findRequiredViewAsType(source, R.id.ipost_lin_ic, "field 'ipost_lin_ic'", LinearLayout.class);
		target.ipost_ed = Utils.findRequiredViewAsType(source, R.id.ipost_ed, "field 'ipost_ed'", TextView.class);
		target.see_enroll = Utils.findRequiredViewAsType(source, R.id.see_enroll, "field 'see_enroll'", TextView.class);
		target.cancel_Release = Utils.findRequiredViewAsType(source, R.id.cancel_Release, "field 'cancel_Release'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.expire_text = null;
		target.expire_lin = null;
		target.icon_2 = null;
		target.signup_status = null;
		target.icon_1 = null;
		target.state_text = null;
		target.mSignupImg = null;
		target.mSignupName = null;
		target.mSignupRmb = null;
		target.mSignupDate = null;
		target.mSignupRegion = null;
		target.ipost_lin_ic = null;
		target.ipost_ed = null;
		target.see_enroll = null;
		target.cancel_Release = null;

		// Cleared last, so the null check above catches any later call.
		this.target = null;
	}
}
