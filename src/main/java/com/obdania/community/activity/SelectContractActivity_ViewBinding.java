// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerView;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SelectContractActivity's refresh container, the DragSelectRecyclerView inside it, the
 * empty-or-error view and the toolbar views. No click handlers are bound here.
 */
public class SelectContractActivity_ViewBinding implements Unbinder {
  private SelectContractActivity target;

  /**
   * Main-thread only. It uses the window decor view as the search root, so the content layout must
   * already be in place.
   */
  @UiThread
  public SelectContractActivity_ViewBinding(SelectContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectContractActivity_ViewBinding(SelectContractActivity target, View source) {
    this.target = target;

    // swipeTarget must be a DragSelectRecyclerView at swipe_target. A plain RecyclerView there
    // fails the type check.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", DragSelectRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    // swipeToLoadLayout is typed as SmartRefreshLayout even though its name differs, and its id is
    // swipeToLoadLayout.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.empty_or_error_view, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls target before clearing fields, so a second unbind throws "Bindings already cleared.".
    SelectContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeTarget = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.swipeToLoadLayout = null;
    target.emptyOrErrorView = null;
  }
}
