/*
 * Binds the views of a LifeiCrcleSearchActivity layout to the target's fields and sends clicks on
 * two of them to its onViewClicked, then undoes all of it in unbind. The constructor looks up each
 * view by id in the given source view and assigns it. unbind nulls every field and detaches both
 * listeners, so it must come after construction and may run only once.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class LifeiCrcleSearchActivity_ViewBinding<T extends LifeiCrcleSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so that unbind can still remove the click listener after
   * the target's fields have been cleared.
   */
  private View queryBtnView;

  private View backIvView;

  @UiThread
  public LifeiCrcleSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // type. The quoted text names the field in that error.
    target.inputRoomNumber = Utils.findRequiredViewAsType(source, R.id.input_room_number, "field 'inputRoomNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.query_btn, "field 'queryBtn' and method 'onViewClicked'");
    target.queryBtn = Utils.castView(view, R.id.query_btn, "field 'queryBtn'", Button.class);
    queryBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a rapid double tap reaches onViewClicked once. Both buttons share that
    // one handler, which tells them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.defaultBottomLine = Utils.findRequiredView(source, R.id.default_bottom_line, "field 'defaultBottomLine'");
    target.searchEditLayout = Utils.findRequiredViewAsType(source, R.id.search_edit_layout, "field 'searchEditLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.displayRoomNumber = Utils.findRequiredViewAsType(source, R.id.display_room_number, "field 'displayRoomNumber'", TextView.class);
    target.displayDefaultBottomLine = Utils.findRequiredView(source, R.id.display_default_bottom_line, "field 'displayDefaultBottomLine'");
    target.displayLayout = Utils.findRequiredViewAsType(source, R.id.display_layout, "field 'displayLayout'", AutoLinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    target.mEmptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.mEmptyOrErrorView, "field 'mEmptyOrErrorView'", EmptyOrErrorView.class);
    target.mAutoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mAutoRelativeLayout, "field 'mAutoRelativeLayout'", AutoRelativeLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so unbind is not idempotent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputRoomNumber = null;
    target.queryBtn = null;
    target.defaultBottomLine = null;
    target.searchEditLayout = null;
    target.backIv = null;
    target.displayRoomNumber = null;
    target.displayDefaultBottomLine = null;
    target.displayLayout = null;
    target.mListView = null;
    target.mEmptyOrErrorView = null;
    target.mAutoRelativeLayout = null;
    target.mSmartRefreshLayout = null;

    // Listeners are removed through the saved views because the target's own references were
    // nulled above.
    queryBtnView.setOnClickListener(null);
    queryBtnView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;

    // Clearing target last is what makes a later unbind fail the null check.
    this.target = null;
  }
}
