/*
 * Wires LifeiCrcleNearbyFragment to its layout. The constructor assigns the same list,
 * empty/error, container, refresh and back-to-top views as the hot page uses, plus a four-view
 * group for the no-location state (container, image, description, button). unbind nulls every one
 * of them and then the target, so a second call throws.
 */
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class LifeiCrcleNearbyFragment_ViewBinding<T extends LifeiCrcleNearbyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LifeiCrcleNearbyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type, and the quoted text
    // names the field in the error.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.mEmptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.mEmptyOrErrorView, "field 'mEmptyOrErrorView'", EmptyOrErrorView.class);
    target.mAutoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mAutoRelativeLayout, "field 'mAutoRelativeLayout'", AutoRelativeLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ivToTop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'ivToTop'", ImageView.class);
    // The no-location group is bound here; this page binds no click listeners, so the button's
    // handling is set elsewhere and unbind has no listener to remove.
    target.mNotLocationView = Utils.findRequiredViewAsType(source, R.id.mNotLocationView, "field 'mNotLocationView'", AutoRelativeLayout.class);
    target.mNotLocationViewIv = Utils.findRequiredViewAsType(source, R.id.mNotLocationViewIv, "field 'mNotLocationViewIv'", ImageView.class);
    target.mNotLocationViewDes = Utils.findRequiredViewAsType(source, R.id.mNotLocationViewDes, "field 'mNotLocationViewDes'", TextView.class);
    target.mNotLocationViewBtn = Utils.findRequiredViewAsType(source, R.id.mNotLocationView_btn, "field 'mNotLocationViewBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mEmptyOrErrorView = null;
    target.mAutoRelativeLayout = null;
    target.mSmartRefreshLayout = null;
    target.ivToTop = null;
    target.mNotLocationView = null;
    target.mNotLocationViewIv = null;
    target.mNotLocationViewDes = null;
    target.mNotLocationViewBtn = null;

    // Clearing the target last is what makes any later unbind call throw.
    this.target = null;
  }
}
