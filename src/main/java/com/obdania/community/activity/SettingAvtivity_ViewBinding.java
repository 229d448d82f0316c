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
import com.obdania.community.widget.UserLableItemView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SettingAvtivity's toolbar views and seven clickable rows, and routes every click to the
 * single target.onClick. unbind removes all seven listeners.
 */
public class SettingAvtivity_ViewBinding implements Unbinder {
  private SettingAvtivity target;

  /**
   * Each of these seven View fields holds a clickable row, kept so unbind can remove its listener
   * after the target fields are nulled.
   */
  private View viewHelpFeedbackUliv;

  private View viewClearCacheUliv;

  private View viewUserChangeAccountUliv;

  private View viewUserUpdatePassUliv;

  private View viewAboutUliv;

  private View viewExitLogin;

  private View viewFeedbackUliv;

  /**
   * Main-thread only. It searches the window decor view, so the settings layout must already be
   * set, or the first required lookup throws.
   */
  @UiThread
  public SettingAvtivity_ViewBinding(SettingAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each of the seven anonymous listeners below captures it.
   */
  @UiThread
  public SettingAvtivity_ViewBinding(final SettingAvtivity target, View source) {
    this.target = target;

    // Reused for every clickable row in turn: find, cast into the target field, store in its own
    // field for unbind, then attach the listener.
    View view;
    // toolbar is bound to setting_toolbar, not to an id named toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.setting_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Each row, from help_feedback_uliv through feedback_uliv, must be a UserLableItemView, except
    // exit_login, which must be a TextView. A different class throws here with the field name.
    view = Utils.findRequiredView(source, R.id.help_feedback_uliv, "field 'helpFeedbackUliv' and method 'onClick'");
    target.helpFeedbackUliv = Utils.castView(view, R.id.help_feedback_uliv, "field 'helpFeedbackUliv'", UserLableItemView.class);
    viewHelpFeedbackUliv = view;
    // All seven listeners call the same onClick with the clicked view, so that method alone
    // decides which row was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_uliv, "field 'clearCacheUliv' and method 'onClick'");
    target.clearCacheUliv = Utils.castView(view, R.id.clear_cache_uliv, "field 'clearCacheUliv'", UserLableItemView.class);
    viewClearCacheUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_change_account_uliv, "field 'userChangeAccountUliv' and method 'onClick'");
    target.userChangeAccountUliv = Utils.castView(view, R.id.user_change_account_uliv, "field 'userChangeAccountUliv'", UserLableItemView.class);
    viewUserChangeAccountUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_update_pass_uliv, "field 'userUpdatePassUliv' and method 'onClick'");
    target.userUpdatePassUliv = Utils.castView(view, R.id.user_update_pass_uliv, "field 'userUpdatePassUliv'", UserLableItemView.class);
    viewUserUpdatePassUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_uliv, "field 'aboutUliv' and method 'onClick'");
    target.aboutUliv = Utils.castView(view, R.id.about_uliv, "field 'aboutUliv'", UserLableItemView.class);
    viewAboutUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // exitLogin is the only clickable view here typed as TextView rather than UserLableItemView.
    view = Utils.findRequiredView(source, R.id.exit_login, "field 'exitLogin' and method 'onClick'");
    target.exitLogin = Utils.castView(view, R.id.exit_login, "field 'exitLogin'", TextView.class);
    viewExitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // feedbackUliv and helpFeedbackUliv are bound to separate ids, help_feedback_uliv and
    // feedback_uliv, and both reach the same onClick.
    view = Utils.findRequiredView(source, R.id.feedback_uliv, "field 'feedbackUliv' and method 'onClick'");
    target.feedbackUliv = Utils.castView(view, R.id.feedback_uliv, "field 'feedbackUliv'", UserLableItemView.class);
    viewFeedbackUliv = view;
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
    // Reads target and nulls it first, so a second call throws before any field is touched.
    SettingAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nine view fields the constructor set on the activity.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.helpFeedbackUliv = null;
    target.clearCacheUliv = null;
    target.userChangeAccountUliv = null;
    target.userUpdatePassUliv = null;
    target.aboutUliv = null;
    target.exitLogin = null;
    target.feedbackUliv = null;

    // Listeners are removed from the stored views, not from the now-null target fields. This
    // releases each anonymous class that captured target.
    viewHelpFeedbackUliv.setOnClickListener(null);
    viewHelpFeedbackUliv = null;
    viewClearCacheUliv.setOnClickListener(null);
    viewClearCacheUliv = null;
    viewUserChangeAccountUliv.setOnClickListener(null);
    viewUserChangeAccountUliv = null;
    viewUserUpdatePassUliv.setOnClickListener(null);
    viewUserUpdatePassUliv = null;
    viewAboutUliv.setOnClickListener(null);
    viewAboutUliv = null;
    viewExitLogin.setOnClickListener(null);
    viewExitLogin = null;
    viewFeedbackUliv.setOnClickListener(null);
    viewFeedbackUliv = null;
  }
}
