// Generated code from Butter Knife. Do not modify!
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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the toolbar views and the ListView of SelectLocationGeoActivity. No listeners are set, so
 * unbind only clears fields.
 */
public class SelectLocationGeoActivity_ViewBinding implements Unbinder {
  private SelectLocationGeoActivity target;

  /**
   * Searches the window decor view, so the layout must already be set when this runs.
   */
  @UiThread
  public SelectLocationGeoActivity_ViewBinding(SelectLocationGeoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationGeoActivity_ViewBinding(SelectLocationGeoActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // lv is bound to the id lv and must be a ListView, or the lookup throws naming the field.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and nulling target first makes a repeated unbind throw.
    SelectLocationGeoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.lv = null;
  }
}
