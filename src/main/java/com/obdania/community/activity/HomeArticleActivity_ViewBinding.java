// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.community.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class HomeArticleActivity_ViewBinding implements Unbinder {
  private HomeArticleActivity target;

  @UiThread
  public HomeArticleActivity_ViewBinding(HomeArticleActivity target) {
    // Binds against the window's decor view, so frame_layout is looked up anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeArticleActivity_ViewBinding(HomeArticleActivity target, View source) {
    this.target = target;

    // Throws if there is no frame_layout view or it is not a FrameLayout; the quoted string names
    // the field in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeArticleActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
