// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.community.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ShopPayTheBillActivity's toolbar views, the amount EditText and the confirm button, whose
 * clicks go to target.onViewClicked.
 */
public class ShopPayTheBillActivity_ViewBinding implements Unbinder {
  private ShopPayTheBillActivity target;

  /**
   * Holds the confirm button separately so unbind can remove its listener after
   * target.shopPayOkButton is nulled.
   */
  private View viewShopPayOkButton;

  /**
   * Searches the window decor view on the main thread. The layout must already be set, or the
   * lookups throw.
   */
  @UiThread
  public ShopPayTheBillActivity_ViewBinding(ShopPayTheBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listener captures it.
   */
  @UiThread
  public ShopPayTheBillActivity_ViewBinding(final ShopPayTheBillActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // amountOfMoneyEdit must be an EditText. It is only bound here; no text listener is attached.
    target.amountOfMoneyEdit = Utils.findRequiredViewAsType(source, R.id.amount_of_money_edit, "field 'amountOfMoneyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shop_pay_ok_button, "field 'shopPayOkButton' and method 'onViewClicked'");
    target.shopPayOkButton = Utils.castView(view, R.id.shop_pay_ok_button, "field 'shopPayOkButton'", Button.class);
    viewShopPayOkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is dropped. This only works because
        // a single view routes here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw.
    ShopPayTheBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.amountOfMoneyEdit = null;
    target.shopPayOkButton = null;

    viewShopPayOkButton.setOnClickListener(null);
    viewShopPayOkButton = null;
  }
}
