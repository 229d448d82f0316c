// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.community.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class BMPNCompleteActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which nulls it so that a second call throws.
   */
  private BMPNCompleteActivity target;

  /**
   * Kept so unbind can detach the button's click listener.
   */
  private View viewCompleteButton;

  @UiThread
  public BMPNCompleteActivity_ViewBinding(BMPNCompleteActivity target) {
    // Binds from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BMPNCompleteActivity_ViewBinding(final BMPNCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Required lookups throw when the id is missing or the view has another type.
    target.edittextAccounts = Utils.findRequiredViewAsType(source, R.id.edittext_accounts, "field 'edittextAccounts'", LoginPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.complete_button, "field 'completeButton' and method 'onClick'");
    target.completeButton = Utils.castView(view, R.id.complete_button, "field 'completeButton'", Button.class);
    viewCompleteButton = view;
    // The button calls the no-argument onClick(), so this screen's handler does not get the view.
    // The debouncing listener drops a repeat click that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BMPNCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightLable = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.edittextAccounts = null;
    target.completeButton = null;

    // Clearing the listener drops the button's reference back to the activity.
    viewCompleteButton.setOnClickListener(null);
    viewCompleteButton = null;
  }
}
