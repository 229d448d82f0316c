/*
 * Fills the tab bar's five annotated view fields from a source view and clears them again on
 * unbind.
 */
package com.obdania.community.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;

public class MyRoomCustomTabBar_ViewBinding<T extends MyRoomCustomTabBar> implements Unbinder {
  protected T target;

  @UiThread
  public MyRoomCustomTabBar_ViewBinding(T target, View source) {
    this.target = target;

    target.leftRadiobtn = Utils.findRequiredViewAsType(source, R.id.left_radiobtn, "field 'leftRadiobtn'", RadioButton.class);
    target.rightRadiobtn = Utils.findRequiredViewAsType(source, R.id.right_radiobtn, "field 'rightRadiobtn'", RadioButton.class);
    target.middleRadiobtn = Utils.findRequiredViewAsType(source, R.id.middle_radiobtn, "field 'middleRadiobtn'", RadioButton.class);
    target.redDot = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'redDot'", TextView.class);
    target.tabbarRadiogroup = Utils.findRequiredViewAsType(source, R.id.tabbar_radiogroup, "field 'tabbarRadiogroup'", RadioGroup.class);
  }

  /**
   * Nulls every bound field and drops the target. A second call finds target null and throws, and
   * any subclass that overrides this must call it.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftRadiobtn = null;
    target.rightRadiobtn = null;
    target.middleRadiobtn = null;
    target.redDot = null;
    target.tabbarRadiogroup = null;

    this.target = null;
  }
}
