// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.community.R;
import com.obdania.community.widget.MyRoomCustomTabBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the room screen's toolbar, custom tab bar and three FrameLayout containers, one each for
 * left, middle and right, with no listeners.
 */
public class MyRoomActivity_ViewBinding implements Unbinder {
  private MyRoomActivity target;

  @UiThread
  public MyRoomActivity_ViewBinding(MyRoomActivity target) {
    // The lookup root is the decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRoomActivity_ViewBinding(MyRoomActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if its id is missing or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.myRoomTabBar = Utils.findRequiredViewAsType(source, R.id.my_room_tab_bar, "field 'myRoomTabBar'", MyRoomCustomTabBar.class);
    target.leftFramelayout = Utils.findRequiredViewAsType(source, R.id.left_framelayout, "field 'leftFramelayout'", FrameLayout.class);
    target.middleFramelayout = Utils.findRequiredViewAsType(source, R.id.middle_framelayout, "field 'middleFramelayout'", FrameLayout.class);
    target.rightFramelayout = Utils.findRequiredViewAsType(source, R.id.right_framelayout, "field 'rightFramelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRoomActivity target = this.target;
    // Throws if unbind() has already run, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding its views after unbinding.
    target.toolbar = null;
    target.myRoomTabBar = null;
    target.leftFramelayout = null;
    target.middleFramelayout = null;
    target.rightFramelayout = null;
  }
}
