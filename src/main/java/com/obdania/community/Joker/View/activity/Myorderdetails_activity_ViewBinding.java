/*
 * Connects a Myorderdetails_activity to its layout. The constructor finds thirty-three ids under
 * source and stores each cast view on a target field; for five of them it also routes clicks to
 * the target's onClick. The binding also keeps those five views in its own private fields, because
 * unbind nulls the target's fields first and still needs the views to detach their listeners.
 * Construction must come before unbind, and unbind works only once.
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

import com.obdania.community.R;

public class Myorderdetails_activity_ViewBinding<T extends Myorderdetails_activity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the guard in unbind depends on this.
   */
  protected T target;

  /**
   * The same view object as target.mMyorderBack, kept here so unbind can clear its listener after
   * the target field has been nulled.
   */
  private View mMyorderBackView;

  private View mOrderEvaluateView;

  private View mOrderEditView;

  private View mOrderSeeenrollView;

  private View mOrderCancelReleaseView;

  @UiThread
  public Myorderdetails_activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.order_text = Utils.findRequiredViewAsType(source, R.id.order_text, "field 'order_text'", TextView.class);
    // Reused holder for the five views that need both a field and a listener. Each is fetched
    // untyped, then cast, so one reference can be stored in the binding and given a listener.
    View view;
    // The description names both the field and the method so a missing id reports both bindings.
    // castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.myorder_back, "field 'mMyorderBack' and method 'onClick'");
    target.mMyorderBack = Utils.castView(view, R.id.myorder_back, "field 'mMyorderBack'", ImageView.class);
    mMyorderBackView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap on back runs onClick
    // once. All five clickable views share the one target.onClick, which must tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOrderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'mOrderName'", TextView.class);
    target.mOrderRmb = Utils.findRequiredViewAsType(source, R.id.order_rmb, "field 'mOrderRmb'", TextView.class);
    target.mOrderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'mOrderDate'", TextView.class);
    target.mOrderDistrict = Utils.findRequiredViewAsType(source, R.id.order_district, "field 'mOrderDistrict'", TextView.class);
    target.mOrderImg1 = Utils.findRequiredViewAsType(source, R.id.order_img1, "field 'mOrderImg1'", ImageView.class);
    target.mOrderImg2 = Utils.findRequiredViewAsType(source, R.id.order_img2, "field 'mOrderImg2'", ImageView.class);
    target.mOrderImg3 = Utils.findRequiredViewAsType(source, R.id.order_img3, "field 'mOrderImg3'", ImageView.class);
    target.mOrderImg4 = Utils.findRequiredViewAsType(source, R.id.order_img4, "field 'mOrderImg4'", ImageView.class);
    target.mOrderUserheard = Utils.findRequiredViewAsType(source, R.id.order_userheard, "field 'mOrderUserheard'", ImageView.class);
    target.mOrderUsername = Utils.findRequiredViewAsType(source, R.id.order_username, "field 'mOrderUsername'", TextView.class);
    target.mOrderUserphone = Utils.findRequiredViewAsType(source, R.id.order_userphone, "field 'mOrderUserphone'", ImageView.class);
    target.mCheckLin = Utils.findRequiredViewAsType(source, R.id.check_lin, "field 'mCheckLin'", LinearLayout.class);
    target.mOrderLin = Utils.findRequiredViewAsType(source, R.id.order_lin, "field 'mOrderLin'", LinearLayout.class);
    // order_evaluate, order_edit, order_Seeenroll and order_cancelRelease follow the same sequence
    // as the back button: find, cast, remember, listen.
    view = Utils.findRequiredView(source, R.id.order_evaluate, "field 'mOrderEvaluate' and method 'onClick'");
    target.mOrderEvaluate = Utils.castView(view, R.id.order_evaluate, "field 'mOrderEvaluate'", TextView.class);
    mOrderEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_edit, "field 'mOrderEdit' and method 'onClick'");
    target.mOrderEdit = Utils.castView(view, R.id.order_edit, "field 'mOrderEdit'", TextView.class);
    mOrderEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_Seeenroll, "field 'mOrderSeeenroll' and method 'onClick'");
    target.mOrderSeeenroll = Utils.castView(view, R.id.order_Seeenroll, "field 'mOrderSeeenroll'", TextView.class);
    mOrderSeeenrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_cancelRelease, "field 'mOrderCancelRelease' and method 'onClick'");
    target.mOrderCancelRelease = Utils.castView(view, R.id.order_cancelRelease, "field 'mOrderCancelRelease'", TextView.class);
    mOrderCancelReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields have no listener and use the single-step typed lookup.
    target.mReleaseLin = Utils.findRequiredViewAsType(source, R.id.release_lin, "field 'mReleaseLin'", LinearLayout.class);
    target.Receiver = Utils.findRequiredViewAsType(source, R.id.Receiver, "field 'Receiver'", TextView.class);
    target.knock_code = Utils.findRequiredViewAsType(source, R.id.knock_code, "field 'knock_code'", TextView.class);
    target.myorder_more = Utils.findRequiredViewAsType(source, R.id.myorder_more, "field 'myorder_more'", ImageView.class);
    target.myorder_lin = Utils.findRequiredViewAsType(source, R.id.myorder_lin, "field 'myorder_lin'", LinearLayout.class);
    target.myorder_user = Utils.findRequiredViewAsType(source, R.id.myorder_user, "field 'myorder_user'", LinearLayout.class);
    target.Invalid = Utils.findRequiredViewAsType(source, R.id.Invalid, "field 'Invalid'", TextView.class);
    target.myorder_icon = Utils.findRequiredViewAsType(source, R.id.myorder_icon, "field 'myorder_icon'", ImageView.class);
    target.xian_1 = Utils.findRequiredViewAsType(source, R.id.xian_1, "field 'xian_1'", TextView.class);
    target.xian_2 = Utils.findRequiredViewAsType(source, R.id.xian_2, "field 'xian_2'", TextView.class);
    target.goutext_1 = Utils.findRequiredViewAsType(source, R.id.goutext_1, "field 'goutext_1'", TextView.class);
    target.goutext_2 = Utils.findRequiredViewAsType(source, R.id.goutext_2, "field 'goutext_2'", TextView.class);
    target.goutext_3 = Utils.findRequiredViewAsType(source, R.id.goutext_3, "field 'goutext_3'", TextView.class);
    target.goutext_4 = Utils.findRequiredViewAsType(source, R.id.goutext_4, "field 'goutext_4'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Rejects a second unbind; by then the target and the stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.order_text = null;
    target.mMyorderBack = null;
    target.mOrderName = null;
    target.mOrderRmb = null;
    target.mOrderDate = null;
    target.mOrderDistrict = null;
    target.mOrderImg1 = null;
    target.mOrderImg2 = null;
    target.mOrderImg3 = null;
    target.mOrderImg4 = null;
    target.mOrderUserheard = null;
    target.mOrderUsername = null;
    target.mOrderUserphone = null;
    target.mCheckLin = null;
    target.mOrderLin = null;
    target.mOrderEvaluate = null;
    target.mOrderEdit = null;
    target.mOrderSeeenroll = null;
    target.mOrderCancelRelease = null;
    target.mReleaseLin = null;
    target.Receiver = null;
    target.knock_code = null;
    target.myorder_more = null;
    target.myorder_lin = null;
    target.myorder_user = null;
    target.Invalid = null;
    target.myorder_icon = null;
    target.xian_1 = null;
    target.xian_2 = null;
    target.goutext_1 = null;
    target.goutext_2 = null;
    target.goutext_3 = null;
    target.goutext_4 = null;

    // Listeners are detached through the binding's own view references because the matching target
    // fields were nulled above. Removing them stops a late click from calling into the activity
    // after unbinding.
    mMyorderBackView.setOnClickListener(null);
    mMyorderBackView = null;
    mOrderEvaluateView.setOnClickListener(null);
    mOrderEvaluateView = null;
    mOrderEditView.setOnClickListener(null);
    mOrderEditView = null;
    mOrderSeeenrollView.setOnClickListener(null);
    mOrderSeeenrollView = null;
    mOrderCancelReleaseView.setOnClickListener(null);
    mOrderCancelReleaseView = null;

    // Clearing target last lets the guard above reject any further unbind call.
    this.target = null;
  }
}
