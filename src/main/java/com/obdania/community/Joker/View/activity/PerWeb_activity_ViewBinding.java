/*
 * Binds PerWeb_activity's WebView and back arrow to their layout ids and later releases them. The
 * constructor looks up each required view by id and type, and unbind clears both fields and the
 * target.
 */
package com.obdania.community.Joker.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;

public class PerWeb_activity_ViewBinding<T extends PerWeb_activity> implements Unbinder {
  protected T target;

  @UiThread
  public PerWeb_activity_ViewBinding(T target, View source) {
    this.target = target;

    target.per_web = Utils.findRequiredViewAsType(source, R.id.per_web, "field 'per_web'", WebView.class);
    target.web_back = Utils.findRequiredViewAsType(source, R.id.web_back, "field 'web_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.per_web = null;
    target.web_back = null;

    this.target = null;
  }
}
