/*
 * Connects Edit_activity's three @BindView fields to views in its layout and sends clicks on the
 * back and confirm views to the activity's onClick. The ButterKnife.bind call in the activity's
 * onCreate creates this binding. Each view is looked up by id and must exist with the expected
 * type, otherwise binding fails. The two clickable views are kept in private fields so that
 * unbind() can detach their listeners and clear every field it set.
 */
package com.obdania.community.Joker.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.community.R;

public class Edit_activity_ViewBinding<T extends Edit_activity> implements Unbinder {
  protected T target;

  private View viewEdBack;

  private View viewEdConfirm;

  @UiThread
  public Edit_activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ed_back, "field 'mEdBack' and method 'onClick'");
    target.mEdBack = Utils.castView(view, R.id.ed_back, "field 'mEdBack'", ImageView.class);
    viewEdBack = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit field has no click handler, so it is assigned directly without being kept for
    // unbind.
    target.mEdEdtext = Utils.findRequiredViewAsType(source, R.id.ed_edtext, "field 'mEdEdtext'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ed_confirm, "field 'mEdConfirm' and method 'onClick'");
    target.mEdConfirm = Utils.castView(view, R.id.ed_confirm, "field 'mEdConfirm'", TextView.class);
    viewEdConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEdBack = null;
    target.mEdEdtext = null;
    target.mEdConfirm = null;

    viewEdBack.setOnClickListener(null);
    viewEdBack = null;
    viewEdConfirm.setOnClickListener(null);
    viewEdConfirm = null;

    this.target = null;
  }
}
