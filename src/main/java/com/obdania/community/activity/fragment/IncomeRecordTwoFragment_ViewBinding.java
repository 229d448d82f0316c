// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the list, refresh layout and empty-state view of IncomeRecordTwoFragment from the supplied
 * root. There are no listeners, so unbind only clears fields.
 */
public class IncomeRecordTwoFragment_ViewBinding implements Unbinder {
  private IncomeRecordTwoFragment target;

  /**
   * Only the two-argument constructor exists, so the caller must provide the inflated view
   * hierarchy.
   */
  @UiThread
  public IncomeRecordTwoFragment_ViewBinding(IncomeRecordTwoFragment target, View source) {
    this.target = target;

    // Lookups run in order and stop at the first missing or mistyped view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.emptyOrErrorView, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeRecordTwoFragment target = this.target;
    // A second unbind call throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the three view fields so the fragment no longer references them.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.emptyOrErrorView = null;
  }
}
