// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

public class Orderdetails_activity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind() sets it to null; a null here is how unbind() detects a
   * second call.
   */
  private Orderdetails_activity target;

  /**
   * Each view field below is held only so unbind() can take off the click listener that was put on
   * it. These are the views found by literal id for onClick, kept apart from the fields written
   * into the activity.
   */
  private View viewSignupBack;

  private View viewOrderName;

  private View viewMerchant;

  private View viewOrderDate;

  private View viewOrderDistrict;

  private View viewOrderText1;

  private View viewOrderText2;

  private View viewOrderText3;

  private View viewOrderRmb;

  private View viewOrderUser;

  private View viewOrderUserphone;

  private View viewRateCancel;

  private View viewEvaluate;

  private View viewEmployLin;

  private View viewOrderComplete;

  private View viewCancelOrder;

  /**
   * Binds against the activity's window decor view, so the content layout must already be set on
   * the activity. Otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public Orderdetails_activity_ViewBinding(Orderdetails_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * First writes every view field of the activity, then attaches the click listeners. Every lookup
   * is required, so a missing id or a view of the wrong type stops construction with an
   * IllegalStateException. The message is built from the quoted field or method description.
   */
  @UiThread
  public Orderdetails_activity_ViewBinding(final Orderdetails_activity target, View source) {
    this.target = target;

    // Reused for each click target in turn: it is looked up, saved into its field, then given a
    // listener.
    View view;
    // Butter Knife's lookup finds the view under source and casts it to the class given. The
    // quoted text is used only in the error message.
    target.order_complete = Utils.findRequiredViewAsType(source, R.id.order_complete, "field 'order_complete'", TextView.class);
    target.mEvaluate = Utils.findRequiredViewAsType(source, R.id.evaluate, "field 'mEvaluate'", TextView.class);
    target.signup_back = Utils.findRequiredViewAsType(source, R.id.signup_back, "field 'signup_back'", ImageView.class);
    target.order_top = Utils.findRequiredViewAsType(source, R.id.order_top, "field 'order_top'", LinearLayout.class);
    target.mOrderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'mOrderName'", TextView.class);
    target.Merchant = Utils.findRequiredViewAsType(source, R.id.Merchant, "field 'Merchant'", ImageView.class);
    target.mOrderDate = Utils.findRequiredViewAsType(source, R.id.order_date, "field 'mOrderDate'", TextView.class);
    target.mOrderDistrict = Utils.findRequiredViewAsType(source, R.id.order_district, "field 'mOrderDistrict'", TextView.class);
    target.order_text1 = Utils.findRequiredViewAsType(source, R.id.order_text1, "field 'order_text1'", TextView.class);
    target.order_text2 = Utils.findRequiredViewAsType(source, R.id.order_text2, "field 'order_text2'", TextView.class);
    target.order_text3 = Utils.findRequiredViewAsType(source, R.id.order_text3, "field 'order_text3'", TextView.class);
    target.order_text4 = Utils.findRequiredViewAsType(source, R.id.order_text4, "field 'order_text4'", TextView.class);
    target.mOrderImg1 = Utils.findRequiredViewAsType(source, R.id.order_img1, "field 'mOrderImg1'", ImageView.class);
    target.mOrderImg2 = Utils.findRequiredViewAsType(source, R.id.order_img2, "field 'mOrderImg2'", ImageView.class);
    target.mOrderImg3 = Utils.findRequiredViewAsType(source, R.id.order_img3, "field 'mOrderImg3'", ImageView.class);
    target.mOrderImg4 = Utils.findRequiredViewAsType(source, R.id.order_img4, "field 'mOrderImg4'", ImageView.class);
    target.mOrderRmb = Utils.findRequiredViewAsType(source, R.id.order_rmb, "field 'mOrderRmb'", TextView.class);
    target.order_user = Utils.findRequiredViewAsType(source, R.id.order_user, "field 'order_user'", LinearLayout.class);
    target.mOrderUserheard = Utils.findRequiredViewAsType(source, R.id.order_userheard, "field 'mOrderUserheard'", ImageView.class);
    target.mOrderUsername = Utils.findRequiredViewAsType(source, R.id.order_username, "field 'mOrderUsername'", TextView.class);
    target.order_more = Utils.findRequiredViewAsType(source, R.id.order_more, "field 'order_more'", ImageView.class);
    target.mOrderUserphone = Utils.findRequiredViewAsType(source, R.id.order_userphone, "field 'mOrderUserphone'", ImageView.class);
    target.mRateCancel = Utils.findRequiredViewAsType(source, R.id.rate_cancel, "field 'mRateCancel'", TextView.class);
    target.mRateLin = Utils.findRequiredViewAsType(source, R.id.rate_lin, "field 'mRateLin'", LinearLayout.class);
    target.employ_lin = Utils.findRequiredViewAsType(source, R.id.employ_lin, "field 'employ_lin'", LinearLayout.class);
    target.cancel_order = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancel_order'", TextView.class);
    // Clicks are wired by literal id rather than through R.id. Each listener forwards to the same
    // target.onClick, so that method must tell the sources apart by the view passed in.
    view = Utils.findRequiredView(source, 2131755398, "method 'onClick'");
    viewSignupBack = view;
    // Butter Knife's debouncing listener ignores a further click that arrives before it re-enables
    // itself on the next main-thread pass. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this anonymous listener. The view
        // therefore keeps the activity reachable until unbind() removes the listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755400, "method 'onClick'");
    viewOrderName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755401, "method 'onClick'");
    viewMerchant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755402, "method 'onClick'");
    viewOrderDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755403, "method 'onClick'");
    viewOrderDistrict = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755405, "method 'onClick'");
    viewOrderText1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755407, "method 'onClick'");
    viewOrderText2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755409, "method 'onClick'");
    viewOrderText3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755413, "method 'onClick'");
    viewOrderRmb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755414, "method 'onClick'");
    viewOrderUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755415, "method 'onClick'");
    viewOrderUserphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755436, "method 'onClick'");
    viewRateCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755442, "method 'onClick'");
    viewEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755437, "method 'onClick'");
    viewEmployLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755441, "method 'onClick'");
    viewOrderComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755440, "method 'onClick'");
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs at most once. A second call throws, because the first one has already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared at once while the activity's fields are
    // still nulled through the local.
    Orderdetails_activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so any later call fails the check above.
    this.target = null;

    // Nulls each view field in the activity, so the activity stops holding those views. Code in
    // the activity that reads them after unbind() gets null.
    target.order_complete = null;
    target.mEvaluate = null;
    target.signup_back = null;
    target.order_top = null;
    target.mOrderName = null;
    target.Merchant = null;
    target.mOrderDate = null;
    target.mOrderDistrict = null;
    target.order_text1 = null;
    target.order_text2 = null;
    target.order_text3 = null;
    target.order_text4 = null;
    target.mOrderImg1 = null;
    target.mOrderImg2 = null;
    target.mOrderImg3 = null;
    target.mOrderImg4 = null;
    target.mOrderRmb = null;
    target.order_user = null;
    target.mOrderUserheard = null;
    target.mOrderUsername = null;
    target.order_more = null;
    target.mOrderUserphone = null;
    target.mRateCancel = null;
    target.mRateLin = null;
    target.employ_lin = null;
    target.cancel_order = null;

    // Removing the listener matters as much as nulling the field: each listener captures the
    // activity, so a view that outlives the binding would otherwise keep it alive. The order of
    // these pairs does not matter.
    viewSignupBack.setOnClickListener(null);
    viewSignupBack = null;
    viewOrderName.setOnClickListener(null);
    viewOrderName = null;
    viewMerchant.setOnClickListener(null);
    viewMerchant = null;
    viewOrderDate.setOnClickListener(null);
    viewOrderDate = null;
    viewOrderDistrict.setOnClickListener(null);
    viewOrderDistrict = null;
    viewOrderText1.setOnClickListener(null);
    viewOrderText1 = null;
    viewOrderText2.setOnClickListener(null);
    viewOrderText2 = null;
    viewOrderText3.setOnClickListener(null);
    viewOrderText3 = null;
    viewOrderRmb.setOnClickListener(null);
    viewOrderRmb = null;
    viewOrderUser.setOnClickListener(null);
    viewOrderUser = null;
    viewOrderUserphone.setOnClickListener(null);
    viewOrderUserphone = null;
    viewRateCancel.setOnClickListener(null);
    viewRateCancel = null;
    viewEvaluate.setOnClickListener(null);
    viewEvaluate = null;
    viewEmployLin.setOnClickListener(null);
    viewEmployLin = null;
    viewOrderComplete.setOnClickListener(null);
    viewOrderComplete = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
  }
}
