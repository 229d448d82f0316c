// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.baselibrary.widget.IndexBar;
import com.obdania.community.R;
import com.zhy.autolayout.AutoRelativeLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the SelectAddressActivity views into the activity: an index bar, toast and floating-index
 * text views, the toolbar and the list RecyclerView. No listeners are attached here.
 */
public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  /**
   * Searches the window's decor view on the main thread. The content layout must already be set,
   * or the required lookups throw.
   */
  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    // Field names differ from their ids: mIndexBar is indexbar, tvFlowIndex is tv_index, vFlow is
    // ll_index and mRecyclerView is rv. When editing the layout, match by the id string, not the
    // field name.
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexbar, "field 'mIndexBar'", IndexBar.class);
    target.tvToast = Utils.findRequiredViewAsType(source, R.id.tv_toast, "field 'tvToast'", TextView.class);
    target.tvFlowIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvFlowIndex'", TextView.class);
    // vFlow is fetched untyped, so whatever view class sits at ll_index is accepted.
    target.vFlow = Utils.findRequiredView(source, R.id.ll_index, "field 'vFlow'");
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    // activityMain must be an AutoRelativeLayout. Otherwise the cast check throws
    // IllegalStateException naming the field.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", AutoRelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind call fail fast on the guard.
    SelectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndexBar = null;
    target.tvToast = null;
    target.tvFlowIndex = null;
    target.vFlow = null;
    target.rightLable = null;
    target.activityMain = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mRecyclerView = null;
  }
}
