// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.UserLableItemView;
import java.lang.IllegalStateException;
import java.lang.Override;

public class AccountBindingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, so unbinding twice throws.
   */
  private AccountBindingActivity target;

  /**
   * The four stored row views exist only so unbind can detach their click listeners.
   */
  private View viewAccountBindingPhoneUliv;

  private View viewAccountBindingWeixinUliv;

  private View viewAccountBindingQqUliv;

  private View viewAccountBindingSina;

  @UiThread
  public AccountBindingActivity_ViewBinding(AccountBindingActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBindingActivity_ViewBinding(final AccountBindingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or the view has another type; this screen's
    // toolbar comes from the plain toolbar id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_binding_phone_uliv, "field 'accountBindingPhoneUliv' and method 'onClick'");
    target.accountBindingPhoneUliv = Utils.castView(view, R.id.account_binding_phone_uliv, "field 'accountBindingPhoneUliv'", UserLableItemView.class);
    viewAccountBindingPhoneUliv = view;
    // The phone, WeChat, QQ and Sina rows all go to one onClick(View), so the activity picks the
    // action from the view it receives. The debouncing listener drops a click that arrives before
    // the previous one has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_binding_weixin_uliv, "field 'accountBindingWeixinUliv' and method 'onClick'");
    target.accountBindingWeixinUliv = Utils.castView(view, R.id.account_binding_weixin_uliv, "field 'accountBindingWeixinUliv'", UserLableItemView.class);
    viewAccountBindingWeixinUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_binding_qq_uliv, "field 'accountBindingQqUliv' and method 'onClick'");
    target.accountBindingQqUliv = Utils.castView(view, R.id.account_binding_qq_uliv, "field 'accountBindingQqUliv'", UserLableItemView.class);
    viewAccountBindingQqUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_binding_sina, "field 'accountBindingSina' and method 'onClick'");
    target.accountBindingSina = Utils.castView(view, R.id.account_binding_sina, "field 'accountBindingSina'", UserLableItemView.class);
    viewAccountBindingSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The empty-state view is bound without a handler.
    target.lvEmpty = Utils.findRequiredViewAsType(source, R.id.lv_empty, "field 'lvEmpty'", EmptyOrErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBindingActivity target = this.target;
    // Guards against a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first, and after that the listeners are removed through the
    // stored views.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.accountBindingPhoneUliv = null;
    target.accountBindingWeixinUliv = null;
    target.accountBindingQqUliv = null;
    target.accountBindingSina = null;
    target.lvEmpty = null;

    // Detaching each listener stops the row views from holding the activity after unbind.
    viewAccountBindingPhoneUliv.setOnClickListener(null);
    viewAccountBindingPhoneUliv = null;
    viewAccountBindingWeixinUliv.setOnClickListener(null);
    viewAccountBindingWeixinUliv = null;
    viewAccountBindingQqUliv.setOnClickListener(null);
    viewAccountBindingQqUliv = null;
    viewAccountBindingSina.setOnClickListener(null);
    viewAccountBindingSina = null;
  }
}
