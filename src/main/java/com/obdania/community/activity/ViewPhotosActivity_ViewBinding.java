// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.community.R;
import com.obdania.community.widget.HackyViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the photo-viewer toolbar, the pager and the title into ViewPhotosActivity. There are no
 * click bindings, so unbind only needs to clear fields.
 */
public class ViewPhotosActivity_ViewBinding implements Unbinder {
  private ViewPhotosActivity target;

  @UiThread
  public ViewPhotosActivity_ViewBinding(ViewPhotosActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPhotosActivity_ViewBinding(ViewPhotosActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the stated class, which stops
    // binding at the first failure.
    target.viewPhotosToolbar = Utils.findRequiredViewAsType(source, R.id.view_photos_toolbar, "field 'viewPhotosToolbar'", Toolbar.class);
    target.hackyViewPager = Utils.findRequiredViewAsType(source, R.id.hacky_view_pager, "field 'hackyViewPager'", HackyViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPhotosActivity target = this.target;
    // A null target means unbind has already run, and a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on these views.
    target.viewPhotosToolbar = null;
    target.hackyViewPager = null;
    target.toolbarTitle = null;
  }
}
