/*
 * Wires the search activity's view fields to views found by id in a layout, and clears them again
 * on unbind. The constructor must run before those fields are used. unbind may run only once,
 * because a second call finds target null and throws.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PartTimeSearchActivity_ViewBinding<T extends PartTimeSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PartTimeSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view has the wrong type.
    target.inputRoomNumber = Utils.findRequiredViewAsType(source, R.id.input_room_number, "field 'inputRoomNumber'", EditText.class);
    target.queryBtn = Utils.findRequiredViewAsType(source, R.id.query_btn, "field 'queryBtn'", Button.class);
    target.defaultBottomLine = Utils.findRequiredView(source, R.id.default_bottom_line, "field 'defaultBottomLine'");
    target.searchEditLayout = Utils.findRequiredViewAsType(source, R.id.search_edit_layout, "field 'searchEditLayout'", AutoLinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputRoomNumber = null;
    target.queryBtn = null;
    target.defaultBottomLine = null;
    target.searchEditLayout = null;
    target.swipeTarget = null;

    // Dropping the target reference marks the binding as cleared for the null check above.
    this.target = null;
  }
}
