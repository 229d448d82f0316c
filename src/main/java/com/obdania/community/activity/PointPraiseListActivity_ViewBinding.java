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
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eight PointPraiseListActivity views without any click handlers: a toolbar with its title
 * and left and right labels, plus a list, its refresh layout and an empty-or-error view.
 */
public class PointPraiseListActivity_ViewBinding implements Unbinder {
  private PointPraiseListActivity target;

  @UiThread
  public PointPraiseListActivity_ViewBinding(PointPraiseListActivity target) {
    // Requires setContentView to have run, since every lookup below starts at the decor view and
    // none of them is optional.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointPraiseListActivity_ViewBinding(PointPraiseListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Both left_lable and right_lable are only bound here. Any click behavior for them is not set
    // by this class.
    target.leftLable = Utils.findRequiredViewAsType(source, R.id.left_lable, "field 'leftLable'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.mAutoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mAutoRelativeLayout, "field 'mAutoRelativeLayout'", AutoRelativeLayout.class);
    target.mEmptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.mEmptyOrErrorView, "field 'mEmptyOrErrorView'", EmptyOrErrorView.class);
    // The ListView and the SmartRefreshLayout are bound as separate fields, so the activity
    // reaches the list directly rather than through the refresh layout.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointPraiseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Guards against reuse: after this, a repeat unbind throws at the null check.
    this.target = null;

    // No field has a listener, so nulling them in any order gives the same result.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.leftLable = null;
    target.rightLable = null;
    target.mAutoRelativeLayout = null;
    target.mEmptyOrErrorView = null;
    target.mListView = null;
    target.mSmartRefreshLayout = null;
  }
}
