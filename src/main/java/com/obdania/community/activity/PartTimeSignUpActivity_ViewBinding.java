// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds twelve PartTimeSignUpActivity views and wires two of them, the submit layout and the
 * submit text, to the same onViewClicked handler. unbind removes those two listeners as well as
 * nulling the fields.
 */
public class PartTimeSignUpActivity_ViewBinding implements Unbinder {
  private PartTimeSignUpActivity target;

  /**
   * Kept apart from target.submitTvLayout because unbind nulls the target's fields before clearing
   * listeners, and it still needs this view at that point.
   */
  private View viewSubmitTvLayout;

  private View viewSubmitTv;

  @UiThread
  public PartTimeSignUpActivity_ViewBinding(PartTimeSignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartTimeSignUpActivity_ViewBinding(final PartTimeSignUpActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a listener. It is overwritten at the second
    // findRequiredView, so each view must be saved to its own field before then.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.inputPhoneEditLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_edit_layout, "field 'inputPhoneEditLayout'", AutoLinearLayout.class);
    target.inputPhoneEdit = Utils.findRequiredViewAsType(source, R.id.input_phone_edit, "field 'inputPhoneEdit'", ClearEditText.class);
    // Uses findRequiredView rather than findRequiredViewAsType because the raw View is needed for
    // the listener. castView then checks the type on its own, and the message string names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.submit_tv_layout, "field 'submitTvLayout' and method 'onViewClicked'");
    target.submitTvLayout = Utils.castView(view, R.id.submit_tv_layout, "field 'submitTvLayout'", AutoLinearLayout.class);
    viewSubmitTvLayout = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable step of the
    // previous handled click has run on the main thread. In Butter Knife that flag is shared by
    // every such listener, so near-simultaneous taps on the layout and the text yield only one
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked must tell the two sources apart by the view or
        // its id if it treats them differently.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the layout above; here p0 is the submit_tv view.
        target.onViewClicked(p0);
      }
    });
    // Bound after the listeners are set, but this view gets no listener of its own.
    target.bottomLinearlayout = Utils.findRequiredViewAsType(source, R.id.bottom_linearlayout, "field 'bottomLinearlayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartTimeSignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind throws at the null check above.
    this.target = null;

    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.textView = null;
    target.editText = null;
    target.numTv = null;
    target.flowlayout = null;
    target.inputPhoneEditLayout = null;
    target.inputPhoneEdit = null;
    target.submitTvLayout = null;
    target.submitTv = null;
    target.bottomLinearlayout = null;

    // The anonymous listeners hold the final target, so removing them stops these views from still
    // reaching the activity after unbind.
    viewSubmitTvLayout.setOnClickListener(null);
    viewSubmitTvLayout = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
  }
}
