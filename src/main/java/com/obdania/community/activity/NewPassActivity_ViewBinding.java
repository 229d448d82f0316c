/*
 * Binds the seven view fields of NewPassActivity to their widgets in a layout and clears them in
 * unbind. The constructor throws through Utils.findRequiredViewAsType if an id is missing or has
 * the wrong view type. unbind nulls the same fields, then the target, so a second call throws
 * IllegalStateException.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.LoginPasswordEditText;
import com.obdania.community.R;

public class NewPassActivity_ViewBinding<T extends NewPassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewPassActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The two password inputs are the library's LoginPasswordEditText type, so the layout must use
    // that class for these ids or the lookup fails.
    target.newsOldPass = Utils.findRequiredViewAsType(source, R.id.news_old_pass, "field 'newsOldPass'", LoginPasswordEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_pass, "field 'newPassword'", LoginPasswordEditText.class);
    target.newPassNext = Utils.findRequiredViewAsType(source, R.id.new_pass_next, "field 'newPassNext'", Button.class);
    target.newPassToolbar = Utils.findRequiredViewAsType(source, R.id.new_pass_toolbar, "field 'newPassToolbar'", Toolbar.class);
    target.newLineLayout = Utils.findRequiredViewAsType(source, R.id.new_line_layout, "field 'newLineLayout'", LinearLayout.class);
    target.newpassProgress = Utils.findRequiredViewAsType(source, R.id.newpass_progress, "field 'newpassProgress'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A local copy is checked so that clearing and the null guard act on the same activity.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.newsOldPass = null;
    target.newPassword = null;
    target.newPassNext = null;
    target.newPassToolbar = null;
    target.newLineLayout = null;
    target.newpassProgress = null;

    this.target = null;
  }
}
