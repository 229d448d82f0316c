// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ShopPayPaymentActivity's toolbar views, the two payment rows, the bottom bar and the
 * submit views. Clicks on three of them go to target.onViewClicked with the clicked view.
 */
public class ShopPayPaymentActivity_ViewBinding implements Unbinder {
  private ShopPayPaymentActivity target;

  /**
   * Each of these three View fields holds a clickable view, kept so unbind can remove its listener
   * after the target fields are nulled.
   */
  private View viewBottomLinearlayout;

  private View viewSubmitTv;

  private View viewSubmitTvLayout;

  /**
   * Main thread only. It uses the window decor view as root, so the layout must already be set.
   */
  @UiThread
  public ShopPayPaymentActivity_ViewBinding(ShopPayPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the three anonymous listeners capture it.
   */
  @UiThread
  public ShopPayPaymentActivity_ViewBinding(final ShopPayPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // wxBtn2, wxLayout, alipayBtn2 and alipayLayout are found and type-checked, but this binding
    // attaches no listener to any of them.
    target.wxBtn2 = Utils.findRequiredViewAsType(source, R.id.wx_btn2, "field 'wxBtn2'", ImageView.class);
    target.wxLayout = Utils.findRequiredViewAsType(source, R.id.wx_layout, "field 'wxLayout'", AutoLinearLayout.class);
    target.alipayBtn2 = Utils.findRequiredViewAsType(source, R.id.alipay_btn2, "field 'alipayBtn2'", ImageView.class);
    target.alipayLayout = Utils.findRequiredViewAsType(source, R.id.alipay_layout, "field 'alipayLayout'", AutoLinearLayout.class);
    // bottomLinearlayout must be an AutoLinearLayout. It is the first of three views that share
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.bottom_linearlayout, "field 'bottomLinearlayout' and method 'onViewClicked'");
    target.bottomLinearlayout = Utils.castView(view, R.id.bottom_linearlayout, "field 'bottomLinearlayout'", AutoLinearLayout.class);
    viewBottomLinearlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submitTv, a TextView, and submitTvLayout, an AutoLinearLayout, are separate click targets. A
    // tap on either reaches onViewClicked with that view.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All three listeners call the same handler, so onViewClicked must distinguish the views from
    // the passed argument alone.
    view = Utils.findRequiredView(source, R.id.submit_tv_layout, "field 'submitTvLayout' and method 'onViewClicked'");
    target.submitTvLayout = Utils.castView(view, R.id.submit_tv_layout, "field 'submitTvLayout'", AutoLinearLayout.class);
    viewSubmitTvLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and nulls target first, so a second unbind throws "Bindings already cleared.".
    ShopPayPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.wxBtn2 = null;
    target.wxLayout = null;
    target.alipayBtn2 = null;
    target.alipayLayout = null;
    target.bottomLinearlayout = null;
    target.submitTv = null;
    target.submitTvLayout = null;

    // Listener removal uses the stored views, since the matching target fields are already null at
    // this point.
    viewBottomLinearlayout.setOnClickListener(null);
    viewBottomLinearlayout = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
    viewSubmitTvLayout.setOnClickListener(null);
    viewSubmitTvLayout = null;
  }
}
