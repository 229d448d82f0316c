// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.NoScrollListView;
import com.obdania.community.widget.PayActivityHeadView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ten PayActivity views. Only the complete button gets a click listener, and that listener
 * calls onClick with no arguments.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Holds the complete button's view for unbind, which clears the listener after target.complete
   * has already been nulled.
   */
  private View viewComplete;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // The decor view is the search root, so setContentView must have run before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NoScrollListView.class);
    // The raw view is fetched once and then serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", Button.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's handler takes no parameters. Any
        // debounced click on the complete button ends up here.
        target.onClick();
      }
    });
    // PayActivityHeadView and NoScrollListView are project widgets. The type check passes only if
    // the layout uses those classes or subclasses of them.
    target.payActivityHeadView = Utils.findRequiredViewAsType(source, R.id.pay_activity_head_view, "field 'payActivityHeadView'", PayActivityHeadView.class);
    target.noscrollv = Utils.findRequiredViewAsType(source, R.id.noscrollv, "field 'noscrollv'", NestedScrollView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.doormanageactivity = Utils.findRequiredViewAsType(source, R.id.doormanageactivity, "field 'doormanageactivity'", CoordinatorLayout.class);
    target.payListEmptyView = Utils.findRequiredViewAsType(source, R.id.pay_list_empty_view, "field 'payListEmptyView'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on this binding is spent, and a second call fails at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.lv = null;
    target.complete = null;
    target.payActivityHeadView = null;
    target.noscrollv = null;
    target.hintTv = null;
    target.contentLayout = null;
    target.doormanageactivity = null;
    target.payListEmptyView = null;

    // Uses the saved viewComplete because target.complete is already null at this point.
    viewComplete.setOnClickListener(null);
    viewComplete = null;
  }
}
