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
 * Binds the list and the toolbar views of SelectAddressSearchMoreResultActivity. The binding holds
 * no listeners, so unbinding only nulls four fields.
 */
public class SelectAddressSearchMoreResultActivity_ViewBinding implements Unbinder {
  private SelectAddressSearchMoreResultActivity target;

  /**
   * The one-argument form searches the window decor view, which must already contain the content
   * layout.
   */
  @UiThread
  public SelectAddressSearchMoreResultActivity_ViewBinding(SelectAddressSearchMoreResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressSearchMoreResultActivity_ViewBinding(SelectAddressSearchMoreResultActivity target,
      View source) {
    this.target = target;

    // listView must be a ListView at list_view; any other class there fails the type check with
    // the field name in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a repeated call: target is nulled first, so the second call throws.
    SelectAddressSearchMoreResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightLable = null;
  }
}
