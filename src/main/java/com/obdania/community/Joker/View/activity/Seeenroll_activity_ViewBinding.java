// Generated code from Butter Knife. Do not modify!
package com.obdania.community.Joker.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.community.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class Seeenroll_activity_ViewBinding implements Unbinder {
  private Seeenroll_activity target;

  private View viewEnrollBack;

  /**
   * Uses the activity's decor view as root, so the content layout must be set before this is
   * called.
   */
  @UiThread
  public Seeenroll_activity_ViewBinding(Seeenroll_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Seeenroll_activity_ViewBinding(final Seeenroll_activity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. castView then checks the type and
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.enroll_back, "field 'mEnrollBack' and method 'onClick'");
    target.mEnrollBack = Utils.castView(view, R.id.enroll_back, "field 'mEnrollBack'", ImageView.class);
    viewEnrollBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing list or no_data view throws here, after the back view has already been given its
    // listener.
    target.mEnrollList = Utils.findRequiredViewAsType(source, R.id.enroll_list, "field 'mEnrollList'", ListView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Seeenroll_activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEnrollBack = null;
    target.mEnrollList = null;
    target.no_data = null;

    viewEnrollBack.setOnClickListener(null);
    viewEnrollBack = null;
  }
}
