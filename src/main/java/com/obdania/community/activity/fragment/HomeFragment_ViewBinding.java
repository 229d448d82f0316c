/*
 * Connects HomeFragment's annotated view fields to the views of its inflated layout and later
 * clears them. The constructor looks up every view by ID in source and assigns it to the fragment;
 * unbind sets the same fields back to null so the fragment holds no views afterwards.
 */
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import me.kareluo.intensify.image.IntensifyImageView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the ID is absent or the view has another type; the
    // quoted text names the field in that message.
    target.intensifyImage = Utils.findRequiredViewAsType(source, R.id.intensify_image, "field 'intensifyImage'", IntensifyImageView.class);
    target.contextView = Utils.findRequiredViewAsType(source, R.id.context_view, "field 'contextView'", RelativeLayout.class);
    target.homeEmpty = Utils.findRequiredViewAsType(source, R.id.home_empty, "field 'homeEmpty'", EmptyOrErrorView.class);
    target.bootomLayout = Utils.findRequiredViewAsType(source, R.id.bootom_layout, "field 'bootomLayout'", LinearLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.titeTv = Utils.findRequiredViewAsType(source, R.id.tite_tv, "field 'titeTv'", TextView.class);
    target.ringProgressBar = Utils.findRequiredViewAsType(source, R.id.networkDemo_ringProgressBar, "field 'ringProgressBar'", RingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.intensifyImage = null;
    target.contextView = null;
    target.homeEmpty = null;
    target.bootomLayout = null;
    target.addressTv = null;
    target.titeTv = null;
    target.ringProgressBar = null;

    this.target = null;
  }
}
