// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.NoSlidingScrollview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ShopsReviewCommtentActivity's toolbar views, the comment RecyclerView in its refresh
 * container, the comment input box, the empty view and the scroll view. No click handlers are
 * bound here.
 */
public class ShopsReviewCommtentActivity_ViewBinding implements Unbinder {
  private ShopsReviewCommtentActivity target;

  /**
   * Searches the window decor view on the main thread. The layout must already be set, or the
   * first lookup throws.
   */
  @UiThread
  public ShopsReviewCommtentActivity_ViewBinding(ShopsReviewCommtentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup whose view is missing or of the wrong type throws IllegalStateException that
   * names the field.
   */
  @UiThread
  public ShopsReviewCommtentActivity_ViewBinding(ShopsReviewCommtentActivity target, View source) {
    this.target = target;

    // Every lookup here is type-checked, so changing a view's class in the layout requires the
    // matching field type to change too.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.commentRecyclerview = Utils.findRequiredViewAsType(source, R.id.comment_recyclerview, "field 'commentRecyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.commentBoxEditText = Utils.findRequiredViewAsType(source, R.id.comment_box_edit_text, "field 'commentBoxEditText'", EditText.class);
    target.commentBoxLayout = Utils.findRequiredViewAsType(source, R.id.comment_box_layout, "field 'commentBoxLayout'", AutoLinearLayout.class);
    // contenxtAutoRelativeLayout is bound to the id contenxt_AutoRelativeLayout and must be an
    // AutoRelativeLayout.
    target.contenxtAutoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.contenxt_AutoRelativeLayout, "field 'contenxtAutoRelativeLayout'", AutoRelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyOrErrorView.class);
    // The field has the same name as its type NoSlidingScrollview. Where a variable is expected,
    // the bare name resolves to the field.
    target.NoSlidingScrollview = Utils.findRequiredViewAsType(source, R.id.NoSlidingScrollview, "field 'NoSlidingScrollview'", NoSlidingScrollview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a second unbind throw instead of clearing again.
    ShopsReviewCommtentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nine view fields set in the constructor. Any later use of them in the activity
    // sees null.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.commentRecyclerview = null;
    target.smartRefreshLayout = null;
    target.commentBoxEditText = null;
    target.commentBoxLayout = null;
    target.contenxtAutoRelativeLayout = null;
    target.emptyView = null;
    target.NoSlidingScrollview = null;
  }
}
