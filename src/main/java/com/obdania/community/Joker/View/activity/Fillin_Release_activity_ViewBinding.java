/*
 * Links the 23 view fields of Fillin_Release_activity to views found by id under a given root, and
 * releases them on unbind. Each field is set through findRequiredViewAsType with its id and the
 * expected class: LinearLayout, ClearEditText, TextView, ImageView or CalendarView. Because every
 * lookup is required, the layout must hold all 23 ids with those types, or binding stops at the
 * first one that fails. unbind clears every field and then the target reference, so a second call
 * throws IllegalStateException.
 */
package com.obdania.community.Joker.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.community.R;
import com.othershe.calendarview.CalendarView;

public class Fillin_Release_activity_ViewBinding<T extends Fillin_Release_activity> implements Unbinder {
  /**
   * The bound activity, held from the constructor until unbind clears it.
   */
  protected T target;

  @UiThread
  public Fillin_Release_activity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears only in the error text when the id is missing or the view's
    // class does not match.
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", LinearLayout.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", ClearEditText.class);
    target.ed_date = Utils.findRequiredViewAsType(source, R.id.ed_date, "field 'ed_date'", LinearLayout.class);
    target.ed_pay = Utils.findRequiredViewAsType(source, R.id.ed_pay, "field 'ed_pay'", ClearEditText.class);
    target.ed_time = Utils.findRequiredViewAsType(source, R.id.ed_time, "field 'ed_time'", LinearLayout.class);
    target.release_ensure = Utils.findRequiredViewAsType(source, R.id.release_ensure, "field 'release_ensure'", TextView.class);
    target.fillin_release_back = Utils.findRequiredViewAsType(source, R.id.fillin_release_back, "field 'fillin_release_back'", ImageView.class);
    // The calendar is looked up like the text and layout views, so the layout must declare it as a
    // CalendarView under release_dateview.
    target.release_dateview = Utils.findRequiredViewAsType(source, R.id.release_dateview, "field 'release_dateview'", CalendarView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date_lin = Utils.findRequiredViewAsType(source, R.id.date_lin, "field 'date_lin'", LinearLayout.class);
    target.date_cancel = Utils.findRequiredViewAsType(source, R.id.date_cancel, "field 'date_cancel'", TextView.class);
    target.rele_lin = Utils.findRequiredViewAsType(source, R.id.rele_lin, "field 'rele_lin'", LinearLayout.class);
    target.date_ensure = Utils.findRequiredViewAsType(source, R.id.date_ensure, "field 'date_ensure'", TextView.class);
    target.date_text = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'date_text'", TextView.class);
    target.work_time = Utils.findRequiredViewAsType(source, R.id.work_time, "field 'work_time'", TextView.class);
    target.rele_title = Utils.findRequiredViewAsType(source, R.id.rele_title, "field 'rele_title'", TextView.class);
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
    target.work_date = Utils.findRequiredViewAsType(source, R.id.work_date, "field 'work_date'", TextView.class);
    target.text_address = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'text_address'", TextView.class);
    // houseNumber is typed as ClearEditText, the same as ed_content and ed_pay, so the layout has
    // to use that widget for this id.
    target.houseNumber = Utils.findRequiredViewAsType(source, R.id.houseNumber, "field 'houseNumber'", ClearEditText.class);
    target.protocol = Utils.findRequiredViewAsType(source, R.id.protocol, "field 'protocol'", TextView.class);
    target.protocol_img = Utils.findRequiredViewAsType(source, R.id.protocol_img, "field 'protocol_img'", ImageView.class);
    target.protocol_text = Utils.findRequiredViewAsType(source, R.id.protocol_text, "field 'protocol_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is checked before any field is touched, so a repeated unbind fails before
    // changing anything.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbind.
    target.ed_address = null;
    target.ed_content = null;
    target.ed_date = null;
    target.ed_pay = null;
    target.ed_time = null;
    target.release_ensure = null;
    target.fillin_release_back = null;
    target.release_dateview = null;
    target.title = null;
    target.date_lin = null;
    target.date_cancel = null;
    target.rele_lin = null;
    target.date_ensure = null;
    target.date_text = null;
    target.work_time = null;
    target.rele_title = null;
    target.time_text = null;
    target.work_date = null;
    target.text_address = null;
    target.houseNumber = null;
    target.protocol = null;
    target.protocol_img = null;
    target.protocol_text = null;

    // Clearing the target last is what makes a later unbind throw.
    this.target = null;
  }
}
