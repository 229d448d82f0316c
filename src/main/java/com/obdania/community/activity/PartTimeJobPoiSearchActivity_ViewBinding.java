/*
 * Binds the six @BindView fields of a PartTimeJobPoiSearchActivity to the views with matching ids
 * under source, and clears them on unbind.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PartTimeJobPoiSearchActivity_ViewBinding<T extends PartTimeJobPoiSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PartTimeJobPoiSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes ButterKnife throw, with a message naming the
    // field.
    target.inputRoomNumber = Utils.findRequiredViewAsType(source, R.id.input_room_number, "field 'inputRoomNumber'", EditText.class);
    target.queryBtn = Utils.findRequiredViewAsType(source, R.id.query_btn, "field 'queryBtn'", Button.class);
    target.defaultBottomLine = Utils.findRequiredView(source, R.id.default_bottom_line, "field 'defaultBottomLine'");
    target.searchEditLayout = Utils.findRequiredViewAsType(source, R.id.search_edit_layout, "field 'searchEditLayout'", AutoLinearLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.notYetEnteredTv = Utils.findRequiredViewAsType(source, R.id.not_yet_entered_tv, "field 'notYetEnteredTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works once: target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.inputRoomNumber = null;
    target.queryBtn = null;
    target.defaultBottomLine = null;
    target.searchEditLayout = null;
    target.swipeTarget = null;
    target.notYetEnteredTv = null;

    this.target = null;
  }
}
