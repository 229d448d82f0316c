// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerView;
import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.community.R;
import com.obdania.community.widget.NoScrollGridView;
import com.zhy.autolayout.AutoLinearLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the views of the RepairActivity layout, stores them in the activity's fields, and sends
 * clicks on the submit Button and on the submit_tv_layout container to target.onClick. unbind
 * reverses both steps.
 */
public class RepairActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Once it is null, unbind treats the binding as already
   * cleared.
   */
  private RepairActivity target;

  /**
   * Holds the clicked view apart from target.btnSubmit, so unbind can still remove its listener
   * after the activity's fields have been nulled.
   */
  private View viewSubmitBtn;

  /**
   * Same role as viewSubmitBtn, for the submit_tv_layout view.
   */
  private View viewSubmitTvLayout;

  /**
   * Must run on the main thread. It searches the window's decor view, so the layout with these ids
   * must already be set on the window, or the first required lookup throws.
   */
  @UiThread
  public RepairActivity_ViewBinding(RepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root to search. target is final because the anonymous click listeners below
   * capture it.
   */
  @UiThread
  public RepairActivity_ViewBinding(final RepairActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, kept for
    // unbind, and then given a listener.
    View view;
    // Each required lookup throws IllegalStateException, quoting the description string, if the id
    // is absent or the view is not of the given class. A layout change that drops or retypes an id
    // therefore fails here rather than as a later NullPointerException.
    target.repair_toolbar = Utils.findRequiredViewAsType(source, R.id.repair_toolbar, "field 'repair_toolbar'", Toolbar.class);
    target.dragSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.dragSelectRecyclerView, "field 'dragSelectRecyclerView'", DragSelectRecyclerView.class);
    target.subDragSelectRecyclerView = Utils.findRequiredViewAsType(source, R.id.subDragSelectRecyclerView, "field 'subDragSelectRecyclerView'", DragSelectRecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.roomNumber = Utils.findRequiredViewAsType(source, R.id.room_number, "field 'roomNumber'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", ClearEditText.class);
    target.contextEdit = Utils.findRequiredViewAsType(source, R.id.context_edit, "field 'contextEdit'", EditText.class);
    target.contextNumberWordsTv = Utils.findRequiredViewAsType(source, R.id.context_number_words_tv, "field 'contextNumberWordsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.submit_btn, "field 'btnSubmit'", Button.class);
    viewSubmitBtn = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The names cross over here: submitBtn holds the AutoLinearLayout from submit_tv_layout, while
    // btnSubmit holds the Button from submit_btn. Both call the same onClick, which gets the
    // clicked view as its only means of telling them apart.
    view = Utils.findRequiredView(source, R.id.submit_tv_layout, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_tv_layout, "field 'submitBtn'", AutoLinearLayout.class);
    viewSubmitTvLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.imgGridView = Utils.findRequiredViewAsType(source, R.id.noScrollGridView, "field 'imgGridView'", NoScrollGridView.class);
    target.phoneNumberLayout = Utils.findRequiredViewAsType(source, R.id.phone_number_layout, "field 'phoneNumberLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before anything else, so a second unbind call hits the guard and
    // throws.
    RepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.repair_toolbar = null;
    target.dragSelectRecyclerView = null;
    target.subDragSelectRecyclerView = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.roomNumber = null;
    target.phoneTv = null;
    target.contextEdit = null;
    target.contextNumberWordsTv = null;
    target.btnSubmit = null;
    target.submitBtn = null;
    target.ivArrow = null;
    target.imgGridView = null;
    target.phoneNumberLayout = null;

    // Removing the listeners drops the anonymous classes that captured target, so these views no
    // longer reference the activity.
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewSubmitTvLayout.setOnClickListener(null);
    viewSubmitTvLayout = null;
  }
}
