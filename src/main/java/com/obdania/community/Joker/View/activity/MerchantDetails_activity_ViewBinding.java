/*
 * Wires a MerchantDetails_activity's view fields to the views under a layout root, and later
 * clears them. The constructor looks up fourteen ids under source and stores each view on the
 * target, cast to that field's type. unbind nulls the same fourteen fields and then drops the
 * target reference. Construction must come first, and unbind may run only once.
 */
package com.obdania.community.Joker.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.GridViewWithHeaderAndFooter;

/**
 * T is bounded to the activity so each assignment is checked against that class's field types. The
 * target is held only from construction until unbind.
 */
public class MerchantDetails_activity_ViewBinding<T extends MerchantDetails_activity> implements Unbinder {
  protected T target;

  @UiThread
  public MerchantDetails_activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing under source or
    // the view is of another class. A layout change therefore fails at bind time rather than as a
    // null later on.
    target.comment_text = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'comment_text'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", LinearLayout.class);
    target.merch_good = Utils.findRequiredViewAsType(source, R.id.merch_good, "field 'merch_good'", LinearLayout.class);
    target.merch_Check = Utils.findRequiredViewAsType(source, R.id.merch_Check, "field 'merch_Check'", LinearLayout.class);
    target.merch_more = Utils.findRequiredViewAsType(source, R.id.merch_more, "field 'merch_more'", ImageView.class);
    target.merch_back = Utils.findRequiredViewAsType(source, R.id.merch_back, "field 'merch_back'", ImageView.class);
    target.merchlike_num = Utils.findRequiredViewAsType(source, R.id.merchlike_num, "field 'merchlike_num'", TextView.class);
    target.merch_good_icon = Utils.findRequiredViewAsType(source, R.id.merch_good_icon, "field 'merch_good_icon'", ImageView.class);
    target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
    target.img_Head = Utils.findRequiredViewAsType(source, R.id.img_Head, "field 'img_Head'", ImageView.class);
    target.merch_phone = Utils.findRequiredViewAsType(source, R.id.merch_phone, "field 'merch_phone'", ImageView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_type = Utils.findRequiredViewAsType(source, R.id.shop_type, "field 'shop_type'", TextView.class);
    target.merch_list = Utils.findRequiredViewAsType(source, R.id.merch_list, "field 'merch_list'", GridViewWithHeaderAndFooter.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.comment_text = null;
    target.comment = null;
    target.merch_good = null;
    target.merch_Check = null;
    target.merch_more = null;
    target.merch_back = null;
    target.merchlike_num = null;
    target.merch_good_icon = null;
    target.img_top = null;
    target.img_Head = null;
    target.merch_phone = null;
    target.shop_name = null;
    target.shop_type = null;
    target.merch_list = null;

    this.target = null;
  }
}
