/*
 * Looks up the view with id clever_recycler_view in the given root and assigns it to the
 * fragment's pager field, failing if the view is missing or of another type. unbind nulls that
 * field and the target, so a second unbind throws.
 */
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class HomeContentFragement_ViewBinding<T extends HomeContentFragement> implements Unbinder {
  protected T target;

  @UiThread
  public HomeContentFragement_ViewBinding(T target, View source) {
    this.target = target;

    target.cleverRecyclerView = Utils.findRequiredViewAsType(source, R.id.clever_recycler_view, "field 'cleverRecyclerView'", RecyclerViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cleverRecyclerView = null;

    this.target = null;
  }
}
