/*
 * Wires LifeiCrcleHotFragment to its layout. The constructor assigns its list, empty/error view,
 * container, refresh layout and back-to-top image by id and type, and unbind nulls them all; a
 * second unbind throws.
 */
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class LifeiCrcleHotFragment_ViewBinding<T extends LifeiCrcleHotFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LifeiCrcleHotFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has the wrong type, and the text names
    // the field in the error.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.mEmptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.mEmptyOrErrorView, "field 'mEmptyOrErrorView'", EmptyOrErrorView.class);
    target.mAutoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mAutoRelativeLayout, "field 'mAutoRelativeLayout'", AutoRelativeLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.ivToTop = Utils.findRequiredViewAsType(source, R.id.iv_totop, "field 'ivToTop'", ImageView.class);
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

    // Dropping the target makes this binding unusable from here on.
    this.target = null;
  }
}
