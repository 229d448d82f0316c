/*
 * Butter Knife view binding for HomeContentWebView. The constructor looks up fifteen views by
 * resource id inside the given source view and writes each one into the matching field of the
 * target. unbind later nulls those same fields. The fields are only usable after construction, and
 * unbind may run once per binding instance.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.CommentNotDataView;
import com.obdania.baselibrary.widget.ProgressWebView;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Generic over T so that subclasses of HomeContentWebView can reuse this binding. The fields it
 * assigns must not be private, because the code writes to them directly.
 */
public class HomeContentWebView_ViewBinding<T extends HomeContentWebView> implements Unbinder {
  /**
   * Held only until unbind. A null value afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public HomeContentWebView_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, naming the field, if the id is missing from source
    // or the view is not of the given class. A layout change that drops or retypes one of these
    // views therefore fails here rather than at first use.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.homeContentWebView = Utils.findRequiredViewAsType(source, R.id.home_content_webView, "field 'homeContentWebView'", ProgressWebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.favoritesLable = Utils.findRequiredViewAsType(source, R.id.favorites_lable, "field 'favoritesLable'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyOrErrorView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleCountTv = Utils.findRequiredViewAsType(source, R.id.title_count_tv, "field 'titleCountTv'", TextView.class);
    target.titleCountLayout = Utils.findRequiredViewAsType(source, R.id.title_count_layout, "field 'titleCountLayout'", AutoLinearLayout.class);
    target.commentRecyclerview = Utils.findRequiredViewAsType(source, R.id.comment_recyclerview, "field 'commentRecyclerview'", RecyclerView.class);
    target.commentNotdataView = Utils.findRequiredViewAsType(source, R.id.comment_notdata_view, "field 'commentNotdataView'", CommentNotDataView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
    target.commentBoxEditText = Utils.findRequiredViewAsType(source, R.id.comment_box_edit_text, "field 'commentBoxEditText'", EditText.class);
    target.commentBoxLayout = Utils.findRequiredViewAsType(source, R.id.comment_box_layout, "field 'commentBoxLayout'", AutoLinearLayout.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields can be cleared through it before the instance reference
    // itself is dropped.
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every view field lets the released views be collected even if the target object
    // outlives its layout.
    target.toolbarTitle = null;
    target.rightLable = null;
    target.homeContentWebView = null;
    target.toolbar = null;
    target.favoritesLable = null;
    target.emptyView = null;
    target.titleTv = null;
    target.titleCountTv = null;
    target.titleCountLayout = null;
    target.commentRecyclerview = null;
    target.commentNotdataView = null;
    target.swipeTarget = null;
    target.commentBoxEditText = null;
    target.commentBoxLayout = null;
    target.commentLayout = null;

    this.target = null;
  }
}
