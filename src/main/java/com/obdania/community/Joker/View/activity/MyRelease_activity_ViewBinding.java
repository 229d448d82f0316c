/*
 * Binds MyRelease_activity's grid and back-button fields to views under a layout root. unbind
 * nulls both fields and the target, and fails with IllegalStateException if called a second time.
 */
package com.obdania.community.Joker.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;

public class MyRelease_activity_ViewBinding<T extends MyRelease_activity> implements Unbinder {
  protected T target;

  @UiThread
  public MyRelease_activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent or the view is of another class.
    target.release_grd = Utils.findRequiredViewAsType(source, R.id.release_grd, "field 'release_grd'", GridView.class);
    target.release_back = Utils.findRequiredViewAsType(source, R.id.release_back, "field 'release_back'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.release_grd = null;
    target.release_back = null;

    this.target = null;
  }
}
