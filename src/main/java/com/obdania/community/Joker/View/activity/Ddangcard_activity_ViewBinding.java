/*
 * A ButterKnife binder for Ddangcard_activity. It assigns the back image and the shop list by id.
 * unbind sets both fields to null and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.obdania.community.Joker.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;

public class Ddangcard_activity_ViewBinding<T extends Ddangcard_activity> implements Unbinder {
  protected T target;

  @UiThread
  public Ddangcard_activity_ViewBinding(T target, View source) {
    this.target = target;

    target.ddangcard_back = Utils.findRequiredViewAsType(source, R.id.ddangcard_back, "field 'ddangcard_back'", ImageView.class);
    target.ddangcard_list = Utils.findRequiredViewAsType(source, R.id.ddangcard_list, "field 'ddangcard_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ddangcard_back = null;
    target.ddangcard_list = null;

    this.target = null;
  }
}
