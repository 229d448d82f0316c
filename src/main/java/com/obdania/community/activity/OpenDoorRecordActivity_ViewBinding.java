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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five OpenDoorRecordActivity fields and sets no click listeners, so unbind only needs to
 * null them.
 */
public class OpenDoorRecordActivity_ViewBinding implements Unbinder {
  private OpenDoorRecordActivity target;

  @UiThread
  public OpenDoorRecordActivity_ViewBinding(OpenDoorRecordActivity target) {
    // Requires the content view to be set already, because every lookup starts from the decor view
    // and none of them is optional.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenDoorRecordActivity_ViewBinding(OpenDoorRecordActivity target, View source) {
    this.target = target;

    // The listview field comes from the id swipe_target, not from an id matching the field name.
    // Renaming that id in the layout makes this lookup throw.
    target.listview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'listview'", ListView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    // The toolbar is found by open_door_record_toolbar rather than a plain toolbar id, so the
    // layout must keep that exact id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.open_door_record_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lvEmpty = Utils.findRequiredViewAsType(source, R.id.lv_empty, "field 'lvEmpty'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenDoorRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above instead of nulling the
    // fields a second time.
    this.target = null;

    target.listview = null;
    target.swipeToLoadLayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.lvEmpty = null;
  }
}
