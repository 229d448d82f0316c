// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerView;
import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the merchant report screen's toolbar, selectable list and two buttons, both buttons
 * sending their taps to onViewClicked.
 */
public class MerchantReportActivity_ViewBinding implements Unbinder {
  private MerchantReportActivity target;

  /**
   * Kept only so unbind() can remove this view's listener.
   */
  private View viewPushToRentTv;

  private View viewBootomSubmitLayout;

  @UiThread
  public MerchantReportActivity_ViewBinding(MerchantReportActivity target) {
    // Lookups run against the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantReportActivity_ViewBinding(final MerchantReportActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with IllegalStateException naming the field if the id is missing
    // or the type differs.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.dragSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.dragSelectRecyclerView, "field 'dragSelectRecyclerView'", DragSelectRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.push_to_rent_tv, "field 'pushToRentTv' and method 'onViewClicked'");
    target.pushToRentTv = Utils.castView(view, R.id.push_to_rent_tv, "field 'pushToRentTv'", TextView.class);
    viewPushToRentTv = view;
    // The push-to-rent and submit views share onViewClicked(p0), so the activity tells them apart
    // by the tapped view's id; debouncing ignores a second tap while the first is pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bootom_submit_layout, "field 'bootomSubmitLayout' and method 'onViewClicked'");
    target.bootomSubmitLayout = Utils.castView(view, R.id.bootom_submit_layout, "field 'bootomSubmitLayout'", AutoLinearLayout.class);
    viewBootomSubmitLayout = view;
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
    MerchantReportActivity target = this.target;
    // A second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.dragSelectRecyclerView = null;
    target.pushToRentTv = null;
    target.bootomSubmitLayout = null;

    // Removing both listeners drops the views' references to the activity.
    viewPushToRentTv.setOnClickListener(null);
    viewPushToRentTv = null;
    viewBootomSubmitLayout.setOnClickListener(null);
    viewBootomSubmitLayout = null;
  }
}
