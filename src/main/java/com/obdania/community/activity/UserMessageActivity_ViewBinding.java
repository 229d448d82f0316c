// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerView;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the UserMessageActivity list, refresh, empty-state, selection and toolbar views, and
 * attaches click handling to the delete and mark labels only.
 */
public class UserMessageActivity_ViewBinding implements Unbinder {
  private UserMessageActivity target;

  /**
   * Only the two clickable views are remembered, since these are the only ones whose listeners
   * unbind has to remove.
   */
  private View viewDelete;

  private View viewMark;

  @UiThread
  public UserMessageActivity_ViewBinding(UserMessageActivity target) {
    // Resolves every id from the decor view. This requires the activity layout to be inflated
    // before the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
    this.target = target;

    View view;
    // The description strings appear only in the exception message when an id is missing or its
    // view has an unexpected class.
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    // The list is typed as DragSelectRecyclerView. If the layout declares a different class under
    // this id, the cast throws at bind time rather than later.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", DragSelectRecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.emptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.emptyOrErrorView, "field 'emptyOrErrorView'", EmptyOrErrorView.class);
    // delete and mark are each found once, cast to TextView, saved and then given a listener, all
    // through the same View instance.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    viewDelete = view;
    // Both labels share target.onClick, so that method must distinguish them by the view argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The mark label repeats the delete pattern with its own saved view.
    view = Utils.findRequiredView(source, R.id.mark, "field 'mark' and method 'onClick'");
    target.mark = Utils.castView(view, R.id.mark, "field 'mark'", TextView.class);
    viewMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views, including the checkbox and the bottom bar, are looked up without
    // listeners, so any click handling for them is not set up here.
    target.selectAllCheckbox = Utils.findRequiredViewAsType(source, R.id.select_all_checkbox, "field 'selectAllCheckbox'", CheckBox.class);
    target.bootomLinearlayout = Utils.findRequiredViewAsType(source, R.id.bootom_linearlayout, "field 'bootomLinearlayout'", RelativeLayout.class);
    // The toolbar is bound from user_message_toolbar, while the title comes from the shared
    // toolbar_title id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.user_message_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMessageActivity target = this.target;
    // Fails fast on a double unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightLable = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.emptyOrErrorView = null;
    target.delete = null;
    target.mark = null;
    target.selectAllCheckbox = null;
    target.bootomLinearlayout = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // Removing the listeners drops their captured reference to the activity. The saved views are
    // then cleared as well.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewMark.setOnClickListener(null);
    viewMark = null;
  }
}
