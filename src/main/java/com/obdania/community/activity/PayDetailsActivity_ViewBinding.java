// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.community.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds thirteen PayDetailsActivity views and routes the copy-number and save-QR-code buttons to
 * one shared onClick handler, which receives the clicked view.
 */
public class PayDetailsActivity_ViewBinding implements Unbinder {
  private PayDetailsActivity target;

  /**
   * This field and the next keep each button's view, so unbind can still detach the listeners once
   * the target fields are nulled.
   */
  private View viewCopyNumber;

  private View viewSaveQrCode;

  @UiThread
  public PayDetailsActivity_ViewBinding(PayDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayDetailsActivity_ViewBinding(final PayDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The toolbar is looked up by user_rent_account_toolbar rather than a plain toolbar id, so the
    // layout must keep that id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.user_rent_account_toolbar, "field 'toolbar'", Toolbar.class);
    target.qrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numTvHint = Utils.findRequiredViewAsType(source, R.id.num_tv_hint, "field 'numTvHint'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    // Lookup, cast, save and listener setup for copy_number all finish before the view variable is
    // reused for save_qr_code below.
    view = Utils.findRequiredView(source, R.id.copy_number, "field 'copyNumber' and method 'onClick'");
    target.copyNumber = Utils.castView(view, R.id.copy_number, "field 'copyNumber'", Button.class);
    viewCopyNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same handler with p0 as the clicked view, so onClick must branch
        // on it, for example on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_qr_code, "field 'saveQrCode' and method 'onClick'");
    target.saveQrCode = Utils.castView(view, R.id.save_qr_code, "field 'saveQrCode'", Button.class);
    viewSaveQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Because of debouncing, a tap on this button just after a handled tap on copy_number can
        // be dropped, since Butter Knife shares the enable flag across listeners.
        target.onClick(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    // The four numbered image views are each bound to their own id and get no listeners. Every id
    // from image_view_1 to image_view_4 must exist in the layout.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.image_view_1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.image_view_2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.image_view_3, "field 'imageView3'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.image_view_4, "field 'imageView4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind throws rather than repeating the
    // work.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.qrIv = null;
    target.nameTv = null;
    target.numTvHint = null;
    target.numTv = null;
    target.copyNumber = null;
    target.saveQrCode = null;
    target.topLayout = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;

    // Listeners are cleared through the saved views. The anonymous listeners capture the target
    // and would otherwise keep it reachable through the buttons.
    viewCopyNumber.setOnClickListener(null);
    viewCopyNumber = null;
    viewSaveQrCode.setOnClickListener(null);
    viewSaveQrCode = null;
  }
}
