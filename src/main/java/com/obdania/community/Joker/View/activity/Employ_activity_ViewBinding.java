/*
 * Connects Employ_activity's twelve @BindView fields to the views in its layout. ButterKnife.bind
 * in the activity's onCreate creates it. Every view is looked up by id and must exist with the
 * expected type, or binding fails. The back, call and pay views forward clicks to the activity's
 * onClick through debounced listeners. Those three views are also kept in private fields so that
 * unbind() can detach their listeners after nulling the activity's fields.
 */
package com.obdania.community.Joker.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.community.R;

public class Employ_activity_ViewBinding<T extends Employ_activity> implements Unbinder {
  protected T target;

  /**
   * These three fields are set only for views that get click listeners, and unbind() needs them to
   * remove those listeners.
   */
  private View viewEnrollBack;

  private View viewEmployCall;

  private View viewEmployGopay;

  @UiThread
  public Employ_activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For clickable views the view is found once and then cast, so the same reference serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.enroll_back, "field 'mEnrollBack' and method 'onClick'");
    target.mEnrollBack = Utils.castView(view, R.id.enroll_back, "field 'mEnrollBack'", ImageView.class);
    viewEnrollBack = view;
    // Rapid repeat taps are dropped by the debouncing listener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmployTitle = Utils.findRequiredViewAsType(source, R.id.employ_title, "field 'mEmployTitle'", TextView.class);
    target.mEmployRmb = Utils.findRequiredViewAsType(source, R.id.employ_rmb, "field 'mEmployRmb'", TextView.class);
    target.mEmployDate = Utils.findRequiredViewAsType(source, R.id.employ_date, "field 'mEmployDate'", TextView.class);
    target.mEmployDistrict = Utils.findRequiredViewAsType(source, R.id.employ_district, "field 'mEmployDistrict'", TextView.class);
    target.mEmployImg = Utils.findRequiredViewAsType(source, R.id.employ_img, "field 'mEmployImg'", ImageView.class);
    target.mEmployName = Utils.findRequiredViewAsType(source, R.id.employ_name, "field 'mEmployName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.employ_call, "field 'mEmployCall' and method 'onClick'");
    target.mEmployCall = Utils.castView(view, R.id.employ_call, "field 'mEmployCall'", ImageView.class);
    viewEmployCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEmployPhone = Utils.findRequiredViewAsType(source, R.id.employ_phone, "field 'mEmployPhone'", ClearEditText.class);
    target.mEmployTotal = Utils.findRequiredViewAsType(source, R.id.employ_Total, "field 'mEmployTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.employ_gopay, "field 'mEmployGopay' and method 'onClick'");
    target.mEmployGopay = Utils.castView(view, R.id.employ_gopay, "field 'mEmployGopay'", TextView.class);
    viewEmployGopay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // employ_user is only bound here. Its click listener is set by the activity's init(), so
    // unbind() does not detach it.
    target.employ_user = Utils.findRequiredViewAsType(source, R.id.employ_user, "field 'employ_user'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled as the last step, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEnrollBack = null;
    target.mEmployTitle = null;
    target.mEmployRmb = null;
    target.mEmployDate = null;
    target.mEmployDistrict = null;
    target.mEmployImg = null;
    target.mEmployName = null;
    target.mEmployCall = null;
    target.mEmployPhone = null;
    target.mEmployTotal = null;
    target.mEmployGopay = null;
    target.employ_user = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewEnrollBack.setOnClickListener(null);
    viewEnrollBack = null;
    viewEmployCall.setOnClickListener(null);
    viewEmployCall = null;
    viewEmployGopay.setOnClickListener(null);
    viewEmployGopay = null;

    this.target = null;
  }
}
