/*
 * Looks up each view of an exit-room fragment's layout under a root view, stores it in the
 * matching field of the target fragment, and sends clicks on six of those views to the fragment's
 * single onClick method. The constructor does all the binding at once, and unbind undoes it.
 * Between those two calls the object keeps the target and the six clickable views. Call unbind
 * once, after the views are no longer needed, because a second call throws.
 */
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.ThreeGridVerticalView;

public class ExitRoomFragment_ViewBinding<T extends ExitRoomFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign that it already ran.
   */
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener after the fragment's own field has been
   * cleared. The other five view fields below serve the same purpose.
   */
  private View viewAwayFromTheDate;

  private View viewCheckOutReason;

  private View viewUploadDeposit;

  private View viewLeftBtn;

  private View viewRightBtn;

  private View viewLeftBtnLayout;

  /**
   * Every lookup is required. If the layout under source lacks an id, or a view has a different
   * type than its field, the ButterKnife helper throws and binding fails. The quoted field text
   * names the failing field in the error message.
   */
  @UiThread
  public ExitRoomFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so one instance is cast into the target field, remembered
    // for unbind and given a listener.
    View view;
    target.threeGridView = Utils.findRequiredViewAsType(source, R.id.three_grid_view, "field 'threeGridView'", ThreeGridVerticalView.class);
    target.tenantPhone = Utils.findRequiredViewAsType(source, R.id.tenant_phone, "field 'tenantPhone'", TextView.class);
    target.roomRentTv = Utils.findRequiredViewAsType(source, R.id.room_rent_tv, "field 'roomRentTv'", TextView.class);
    target.rentLayout = Utils.findRequiredViewAsType(source, R.id.rent_layout, "field 'rentLayout'", RelativeLayout.class);
    target.roomDepositFormTv = Utils.findRequiredViewAsType(source, R.id.room_deposit_form_tv, "field 'roomDepositFormTv'", TextView.class);
    target.expirationDateOfContract = Utils.findRequiredViewAsType(source, R.id.expiration_date_of_contract, "field 'expirationDateOfContract'", TextView.class);
    view = Utils.findRequiredView(source, R.id.away_from_the_date, "field 'awayFromTheDate' and method 'onClick'");
    target.awayFromTheDate = Utils.castView(view, R.id.away_from_the_date, "field 'awayFromTheDate'", TextView.class);
    viewAwayFromTheDate = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks,
    // so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the clicked view, so the fragment has to
        // tell the sources apart by that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_out_reason, "field 'checkOutReason' and method 'onClick'");
    target.checkOutReason = Utils.castView(view, R.id.check_out_reason, "field 'checkOutReason'", TextView.class);
    viewCheckOutReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_deposit, "field 'uploadDeposit' and method 'onClick'");
    target.uploadDeposit = Utils.castView(view, R.id.upload_deposit, "field 'uploadDeposit'", ImageView.class);
    viewUploadDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentNsv = Utils.findRequiredViewAsType(source, R.id.content_nsv, "field 'contentNsv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", Button.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", Button.class);
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn_layout, "field 'leftBtnLayout' and method 'onClick'");
    target.leftBtnLayout = Utils.castView(view, R.id.left_btn_layout, "field 'leftBtnLayout'", LinearLayout.class);
    viewLeftBtnLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineBottomLayout = Utils.findRequiredViewAsType(source, R.id.line_bottom_layout, "field 'lineBottomLayout'", LinearLayout.class);
    target.contentRlayout = Utils.findRequiredViewAsType(source, R.id.content_rlayout, "field 'contentRlayout'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyOrErrorView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.checkOutReasonV = Utils.findRequiredView(source, R.id.check_out_reason_v, "field 'checkOutReasonV'");
    target.checkOutReasonLayout = Utils.findRequiredViewAsType(source, R.id.check_out_reason_layout, "field 'checkOutReasonLayout'", LinearLayout.class);
    target.sendLandlordLayout = Utils.findRequiredViewAsType(source, R.id.send_landlord_layout, "field 'sendLandlordLayout'", LinearLayout.class);
    target.renewApplyBottomHintTv = Utils.findRequiredViewAsType(source, R.id.renew_apply_bottom_hint_tv, "field 'renewApplyBottomHintTv'", TextView.class);
  }

  /**
   * The fragment fields are cleared first and the listeners are removed next, through the private
   * references. this.target is cleared last, so a later call fails at the null check instead of
   * reaching the view fields, which are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.threeGridView = null;
    target.tenantPhone = null;
    target.roomRentTv = null;
    target.rentLayout = null;
    target.roomDepositFormTv = null;
    target.expirationDateOfContract = null;
    target.awayFromTheDate = null;
    target.checkOutReason = null;
    target.uploadDeposit = null;
    target.contentNsv = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.leftBtnLayout = null;
    target.lineBottomLayout = null;
    target.contentRlayout = null;
    target.emptyView = null;
    target.checkOutReasonV = null;
    target.checkOutReasonLayout = null;
    target.sendLandlordLayout = null;
    target.renewApplyBottomHintTv = null;

    // Removing each listener drops an anonymous class that holds the target, so these views no
    // longer keep the fragment reachable through it.
    viewAwayFromTheDate.setOnClickListener(null);
    viewAwayFromTheDate = null;
    viewCheckOutReason.setOnClickListener(null);
    viewCheckOutReason = null;
    viewUploadDeposit.setOnClickListener(null);
    viewUploadDeposit = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
    viewLeftBtnLayout.setOnClickListener(null);
    viewLeftBtnLayout = null;

    this.target = null;
  }
}
