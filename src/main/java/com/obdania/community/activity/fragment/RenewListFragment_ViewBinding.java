// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the three views of a RenewListFragment to its fields, then clears them again in unbind.
 */
public class RenewListFragment_ViewBinding implements Unbinder {
  private RenewListFragment target;

  @UiThread
  public RenewListFragment_ViewBinding(RenewListFragment target, View source) {
    this.target = target;

    // Butter Knife looks each id up in source and casts it to the given class; it throws if the id
    // is missing, and the quoted field name goes into that error message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.empty_or_error_view, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewListFragment target = this.target;
    // unbind may run only once per binding. The target reference is dropped before the fields are
    // cleared, so a second call throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listView = null;
    target.emptyOrErrorView = null;
  }
}
