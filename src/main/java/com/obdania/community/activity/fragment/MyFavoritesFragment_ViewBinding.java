// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the list, empty-state view and refresh layout of MyFavoritesFragment from the given root.
 * No clicks are wired, so unbind only clears fields.
 */
public class MyFavoritesFragment_ViewBinding implements Unbinder {
  private MyFavoritesFragment target;

  /**
   * The root view passed in must already contain the three ids, or the first missing lookup
   * throws.
   */
  @UiThread
  public MyFavoritesFragment_ViewBinding(MyFavoritesFragment target, View source) {
    this.target = target;

    // The list here is a ListView, so the fragment's field must be declared with a compatible type
    // for the cast to succeed.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.lvEmpty = Utils.findRequiredViewAsType(source, R.id.lv_empty, "field 'lvEmpty'", EmptyOrErrorView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFavoritesFragment target = this.target;
    // Stops a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no references to the three views.
    target.swipeTarget = null;
    target.lvEmpty = null;
    target.swipeToLoadLayout = null;
  }
}
