/*
 * Binds the four views of the keyword screen to SeeRentingHouseKeywordActivity's fields. The
 * constructor finds and type-checks each view by id, and unbind nulls the fields again, throwing
 * if it is called a second time.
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

public class SeeRentingHouseKeywordActivity_ViewBinding<T extends SeeRentingHouseKeywordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SeeRentingHouseKeywordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.inputRoomNumber = Utils.findRequiredViewAsType(source, R.id.input_room_number, "field 'inputRoomNumber'", EditText.class);
    target.queryBtn = Utils.findRequiredViewAsType(source, R.id.query_btn, "field 'queryBtn'", Button.class);
    // Taken as a plain View, so no type check applies to this id.
    target.defaultBottomLine = Utils.findRequiredView(source, R.id.default_bottom_line, "field 'defaultBottomLine'");
    target.searchEditLayout = Utils.findRequiredViewAsType(source, R.id.search_edit_layout, "field 'searchEditLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputRoomNumber = null;
    target.queryBtn = null;
    target.defaultBottomLine = null;
    target.searchEditLayout = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
