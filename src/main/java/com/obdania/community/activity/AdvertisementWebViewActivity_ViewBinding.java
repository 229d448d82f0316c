// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.baselibrary.widget.GameProgressWebView;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AdvertisementWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Only plain fields are bound here, so there are no stored views and no listeners to detach.
   */
  private AdvertisementWebViewActivity target;

  @UiThread
  public AdvertisementWebViewActivity_ViewBinding(AdvertisementWebViewActivity target) {
    // Uses the window's decor view as the root, so it needs the layout already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertisementWebViewActivity_ViewBinding(AdvertisementWebViewActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws, with the quoted
    // field name in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.favoritesLable = Utils.findRequiredViewAsType(source, R.id.favorites_lable, "field 'favoritesLable'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyOrErrorView.class);
    // The web view is bound as the library's GameProgressWebView type, so the layout must declare
    // that class for this id.
    target.homeContentWebView = Utils.findRequiredViewAsType(source, R.id.home_content_webView, "field 'homeContentWebView'", GameProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementWebViewActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.favoritesLable = null;
    target.rightLable = null;
    target.toolbar = null;
    target.emptyView = null;
    target.homeContentWebView = null;
  }
}
