// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.community.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the toolbar, its title and the call-landlord row into CannotUnlockActivity's fields, and
 * routes taps on that row to onClick(); unbind() undoes both.
 */
public class CannotUnlockActivity_ViewBinding implements Unbinder {
  private CannotUnlockActivity target;

  /**
   * Kept so unbind() can remove the listener from the same view after the activity's field has
   * been nulled.
   */
  private View viewCallLandlord;

  @UiThread
  public CannotUnlockActivity_ViewBinding(CannotUnlockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CannotUnlockActivity_ViewBinding(final CannotUnlockActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in the message, when the
    // id is absent or the view is of another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_landlord, "field 'callLandlord' and method 'onClick'");
    target.callLandlord = Utils.castView(view, R.id.call_landlord, "field 'callLandlord'", LinearLayout.class);
    viewCallLandlord = view;
    // The debouncing listener drops a tap that arrives before the main thread has run the
    // re-enable step posted by the previous one, so a quick double tap calls onClick() once.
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
    CannotUnlockActivity target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.callLandlord = null;

    viewCallLandlord.setOnClickListener(null);
    viewCallLandlord = null;
  }
}
