/*
 * Wires a DoorManageActivity's view fields to views found by resource id under a source view, and
 * sends clicks on the cannot_unlock view to the activity's onClick through a debouncing listener.
 * The constructor does every lookup and the listener setup in one pass, and a missing or wrongly
 * typed view makes it throw. unbind nulls each field the constructor set and detaches the
 * listener. It can run only once, because a second call finds target already null and throws.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.DoorManageCardView;
import com.obdania.community.widget.DoorManageTopView;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.OpenDoorView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class DoorManageActivity_ViewBinding<T extends DoorManageActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable view apart from target.cannotUnlock so that unbind can still reach it and
   * remove its listener after that activity field has been nulled.
   */
  private View cannotUnlockView;

  @UiThread
  public DoorManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.door_manage_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.doormanageactivity = Utils.findRequiredViewAsType(source, R.id.doormanageactivity, "field 'doormanageactivity'", CoordinatorLayout.class);
    target.lvEmpty = Utils.findRequiredViewAsType(source, R.id.lv_empty, "field 'lvEmpty'", EmptyOrErrorView.class);
    // Looked up as a plain View first so that the same instance can be cast into the field and
    // also given the click listener; the message names both the field and the method for the error
    // if the id is missing.
    View view = Utils.findRequiredView(source, R.id.cannot_unlock, "field 'cannotUnlock' and method 'onClick'");
    target.cannotUnlock = Utils.castView(view, R.id.cannot_unlock, "field 'cannotUnlock'", TextView.class);
    cannotUnlockView = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier click is still
    // being dispatched, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.openDoorView = Utils.findRequiredViewAsType(source, R.id.open_door_view, "field 'openDoorView'", OpenDoorView.class);
    target.doorManageTopView = Utils.findRequiredViewAsType(source, R.id.door_manage_top_view, "field 'doorManageTopView'", DoorManageTopView.class);
    target.doorManageCardView = Utils.findRequiredViewAsType(source, R.id.door_manage_card_view, "field 'doorManageCardView'", DoorManageCardView.class);
    target.lineBottomLayout = Utils.findRequiredViewAsType(source, R.id.line_bottom_layout, "field 'lineBottomLayout'", AutoLinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", AutoRelativeLayout.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call fails here with a clear message
    // instead of a NullPointerException on cannotUnlockView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.toolbarTitle = null;
    target.doormanageactivity = null;
    target.lvEmpty = null;
    target.cannotUnlock = null;
    target.openDoorView = null;
    target.doorManageTopView = null;
    target.doorManageCardView = null;
    target.lineBottomLayout = null;
    target.contentView = null;
    target.rightLable = null;

    cannotUnlockView.setOnClickListener(null);
    cannotUnlockView = null;

    this.target = null;
  }
}
