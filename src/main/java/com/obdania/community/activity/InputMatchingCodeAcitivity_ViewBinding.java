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
import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the matching-code screen's views into the activity's fields and the save button's click to
 * its onClick(); unbind() undoes both.
 */
public class InputMatchingCodeAcitivity_ViewBinding implements Unbinder {
  private InputMatchingCodeAcitivity target;

  /**
   * The clickable view is kept here so unbind() can still detach its listener after the activity's
   * own field has been nulled.
   */
  private View viewNextSaveLayout;

  @UiThread
  public InputMatchingCodeAcitivity_ViewBinding(InputMatchingCodeAcitivity target) {
    // Binds against the window's decor view, so the layout must already be set on the activity
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputMatchingCodeAcitivity_ViewBinding(final InputMatchingCodeAcitivity target,
      View source) {
    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    // The quoted field name is used only in that message.
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputMatchingEdit = Utils.findRequiredViewAsType(source, R.id.input_matching_edit, "field 'inputMatchingEdit'", EditText.class);
    target.inputMatchingEditLayout = Utils.findRequiredViewAsType(source, R.id.input_matching_edit_layout, "field 'inputMatchingEditLayout'", AutoLinearLayout.class);
    target.inputMatchingCodeHintTv = Utils.findRequiredViewAsType(source, R.id.input_matching_code_hint_tv, "field 'inputMatchingCodeHintTv'", TextView.class);
    target.nextSaveTv = Utils.findRequiredViewAsType(source, R.id.next_save_tv, "field 'nextSaveTv'", TextView.class);
    // The view is looked up first and then cast, because the same view also gets the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.next_save_layout, "field 'nextSaveLayout' and method 'onClick'");
    target.nextSaveLayout = Utils.castView(view, R.id.next_save_layout, "field 'nextSaveLayout'", AutoLinearLayout.class);
    viewNextSaveLayout = view;
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled, so one burst of taps submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick() takes no view, so the tapped view is not passed on.
        target.onClick();
      }
    });
    target.bootomInputMatchingLayout = Utils.findRequiredViewAsType(source, R.id.bootom_input_matching_layout, "field 'bootomInputMatchingLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputMatchingCodeAcitivity target = this.target;
    // target is cleared before the fields, so a second unbind() fails here instead of running on a
    // half-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.inputMatchingEdit = null;
    target.inputMatchingEditLayout = null;
    target.inputMatchingCodeHintTv = null;
    target.nextSaveTv = null;
    target.nextSaveLayout = null;
    target.bootomInputMatchingLayout = null;

    // Dropping the listener removes the anonymous class's reference to the activity held by the
    // view.
    viewNextSaveLayout.setOnClickListener(null);
    viewNextSaveLayout = null;
  }
}
