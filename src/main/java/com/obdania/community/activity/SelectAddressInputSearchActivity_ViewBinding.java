/*
 * Butter Knife view binding for SelectAddressInputSearchActivity. The constructor looks up each of
 * the four annotated views by id in source and writes them into the target's fields; it fails if a
 * view is missing or, for the typed lookups, has the wrong class. unbind nulls those fields and
 * drops the target reference, so a second unbind call throws.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SelectAddressInputSearchActivity_ViewBinding<T extends SelectAddressInputSearchActivity>
  implements Unbinder {
  protected T target;

  @UiThread
  public SelectAddressInputSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.inputRoomNumber =
      Utils.findRequiredViewAsType(source, R.id.input_room_number, "field 'inputRoomNumber'",
        EditText.class);
    target.queryBtn = Utils.findRequiredViewAsType(source, R.id.query_btn, "field 'queryBtn'",
      Button.class);
    target.defaultBottomLine =
      Utils.findRequiredView(source, R.id.default_bottom_line, "field 'defaultBottomLine'");
    target.searchEditLayout = Utils.findRequiredViewAsType(source, R.id.search_edit_layout,
      "field 'searchEditLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this guard turns a repeated call into
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputRoomNumber = null;
    target.queryBtn = null;
    target.defaultBottomLine = null;
    target.searchEditLayout = null;

    this.target = null;
  }
}
