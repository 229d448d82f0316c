// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.community.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the right label, toolbar, title and edit text of EditNickActivity into its fields, without
 * listeners; unbind() only nulls them.
 */
public class EditNickActivity_ViewBinding implements Unbinder {
  private EditNickActivity target;

  @UiThread
  public EditNickActivity_ViewBinding(EditNickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickActivity_ViewBinding(EditNickActivity target, View source) {
    this.target = target;

    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    // The toolbar field is looked up by edit_nick_toolbar, not by the toolbar id used by the other
    // binders here, so the layout must define that id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.edit_nick_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // A missing id, or a view with this id that is not an EditText, throws IllegalStateException
    // at bind time.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNickActivity target = this.target;
    // Throws when the bindings were already cleared, so unbind() runs at most once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightLable = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.editText = null;
  }
}
