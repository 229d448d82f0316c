/*
 * Connects `ResidentActivity`'s five view fields to views in a layout and clears them again. The
 * constructor looks up each view by id in `source` and casts it to the field's type. `unbind`
 * nulls the same fields and drops the target, so each binding can be undone only once.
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

public class ResidentActivity_ViewBinding<T extends ResidentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResidentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mass_notice_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.otherTenantLv = Utils.findRequiredViewAsType(source, R.id.other_tenant_lv, "field 'otherTenantLv'", ListView.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` call ends here because the first one set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.otherTenantLv = null;
    target.emptyOrErrorView = null;

    this.target = null;
  }
}
