// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.community.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the tabbed favorites screen: toolbar with left and right labels, a ViewPager and a
 * TabLayout, and no click listeners.
 */
public class MyFavoritesNewActivity_ViewBinding implements Unbinder {
  private MyFavoritesNewActivity target;

  @UiThread
  public MyFavoritesNewActivity_ViewBinding(MyFavoritesNewActivity target) {
    // The decor view is the root for all lookups; the layout must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFavoritesNewActivity_ViewBinding(MyFavoritesNewActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup throw IllegalStateException naming the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.leftLable = Utils.findRequiredViewAsType(source, R.id.left_lable, "field 'leftLable'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    // Pager and tab layout are bound as separate fields; linking them is left to the activity.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoritesNewActivity target = this.target;
    // Second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are cleared so the activity holds no views afterwards.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.leftLable = null;
    target.rightLable = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
