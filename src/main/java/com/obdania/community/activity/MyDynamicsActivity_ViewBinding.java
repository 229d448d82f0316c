// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.community.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the dynamics screen's toolbar, title and content container; the container is a
 * FrameLayout, and no listeners are set.
 */
public class MyDynamicsActivity_ViewBinding implements Unbinder {
  private MyDynamicsActivity target;

  @UiThread
  public MyDynamicsActivity_ViewBinding(MyDynamicsActivity target) {
    // Decor view is the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDynamicsActivity_ViewBinding(MyDynamicsActivity target, View source) {
    this.target = target;

    // A missing id or wrong type throws IllegalStateException here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDynamicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() fail at the check above.
    this.target = null;

    // Fields are nulled so the activity keeps no views after unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.contentLayout = null;
  }
}
