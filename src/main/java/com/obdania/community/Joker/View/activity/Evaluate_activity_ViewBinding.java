/*
 * Links the seven view fields of Evaluate_activity to views found by id under a given root, and
 * clears them again on unbind. The constructor looks up each id with findRequiredViewAsType, which
 * fails when a view is missing or has another class. So the layout must hold all seven ids with
 * matching types. unbind nulls every field and then its own target reference, so it works once and
 * throws IllegalStateException on a second call.
 */
package com.obdania.community.Joker.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.RatingView;

/**
 * The bound activity, kept until unbind sets it to null.
 */
public class Evaluate_activity_ViewBinding<T extends Evaluate_activity> implements Unbinder {
  protected T target;

  @UiThread
  public Evaluate_activity_ViewBinding(T target, View source) {
    this.target = target;

    // The string argument names the field in the error message if this lookup fails.
    target.Star_bar = Utils.findRequiredViewAsType(source, R.id.Star_bar, "field 'Star_bar'", RatingView.class);
    target.pinfen = Utils.findRequiredViewAsType(source, R.id.pinfen, "field 'pinfen'", TextView.class);
    target.evaluate_grd = Utils.findRequiredViewAsType(source, R.id.evaluate_grd, "field 'evaluate_grd'", GridView.class);
    target.evaluate_next = Utils.findRequiredViewAsType(source, R.id.evaluate_next, "field 'evaluate_next'", TextView.class);
    target.evaluate_back = Utils.findRequiredViewAsType(source, R.id.evaluate_back, "field 'evaluate_back'", ImageView.class);
    target.anonymous = Utils.findRequiredViewAsType(source, R.id.anonymous, "field 'anonymous'", TextView.class);
    target.anonymous_text = Utils.findRequiredViewAsType(source, R.id.anonymous_text, "field 'anonymous_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.Star_bar = null;
    target.pinfen = null;
    target.evaluate_grd = null;
    target.evaluate_next = null;
    target.evaluate_back = null;
    target.anonymous = null;
    target.anonymous_text = null;

    this.target = null;
  }
}
