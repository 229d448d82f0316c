/*
 * Binds the historical-lease screen's title, toolbar, right label, list, refresh layout and empty
 * view into HistoricalLeaseActivity's fields. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which throws when an id is absent from the layout or has another view
 * type. unbind nulls all six fields and the target, and refuses a second call.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoricalLeaseActivity_ViewBinding<T extends HistoricalLeaseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HistoricalLeaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The toolbar field is filled from the mass_notice_toolbar id, so the layout must carry that
    // id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mass_notice_toolbar, "field 'toolbar'", Toolbar.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.empty_or_error_view, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when bindings were already cleared, so unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.toolbar = null;
    target.rightLable = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.emptyOrErrorView = null;

    this.target = null;
  }
}
