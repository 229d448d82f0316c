/*
 * A ButterKnife binder for Completework_activity. The constructor looks up nine required views in
 * source by id and assigns each to the matching field on target. unbind sets those same fields to
 * null and clears target, so a second unbind throws.
 */
package com.obdania.community.Joker.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.community.R;

public class Completework_activity_ViewBinding<T extends Completework_activity> implements Unbinder {
  protected T target;

  @UiThread
  public Completework_activity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is what ButterKnife puts in its error when the id is missing or the
    // view has another type.
    target.mWorkBack = Utils.findRequiredViewAsType(source, R.id.work_back, "field 'mWorkBack'", ImageView.class);
    target.mCompleteImg = Utils.findRequiredViewAsType(source, R.id.complete_img, "field 'mCompleteImg'", ImageView.class);
    target.complete_Receiver = Utils.findRequiredViewAsType(source, R.id.complete_Receiver, "field 'complete_Receiver'", TextView.class);
    target.mCompleteName = Utils.findRequiredViewAsType(source, R.id.complete_name, "field 'mCompleteName'", TextView.class);
    target.mCompleteRmb = Utils.findRequiredViewAsType(source, R.id.complete_rmb, "field 'mCompleteRmb'", TextView.class);
    target.mCompleteDate = Utils.findRequiredViewAsType(source, R.id.complete_date, "field 'mCompleteDate'", TextView.class);
    target.mCompleteRegion = Utils.findRequiredViewAsType(source, R.id.complete_region, "field 'mCompleteRegion'", TextView.class);
    target.mCompleteEd = Utils.findRequiredViewAsType(source, R.id.complete_ed, "field 'mCompleteEd'", ClearEditText.class);
    target.mCompleteConfirm = Utils.findRequiredViewAsType(source, R.id.complete_confirm, "field 'mCompleteConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this guard makes repeated unbinding fail loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWorkBack = null;
    target.mCompleteImg = null;
    target.complete_Receiver = null;
    target.mCompleteName = null;
    target.mCompleteRmb = null;
    target.mCompleteDate = null;
    target.mCompleteRegion = null;
    target.mCompleteEd = null;
    target.mCompleteConfirm = null;

    // Clearing target is what arms the guard above for any later unbind call.
    this.target = null;
  }
}
