/*
 * Binds the activity's annotated fields and click handler to its views. The constructor looks up
 * each id in the source view, casts it to the field's type and assigns it to the target. A missing
 * id makes the lookup fail with a message that names the field. The four clickable views, the
 * submit bar and the three photo slots, get listeners that forward the tapped view to
 * onViewClicked. They are kept in fields so that unbind can detach them, and unbind clears all
 * bindings once.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.IdCardViewWidth;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class RealNameAuthenticationActivity_ViewBinding<T extends RealNameAuthenticationActivity> implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewFaceIcCardView;

  private View viewSideIcCardView;

  private View viewHandIcCardView;

  private View viewBootomSubmitLayout;

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputNameEdit = Utils.findRequiredViewAsType(source, R.id.input_name_edit, "field 'inputNameEdit'", EditText.class);
    target.inputNameEditLayout = Utils.findRequiredViewAsType(source, R.id.input_name_edit_layout, "field 'inputNameEditLayout'", AutoRelativeLayout.class);
    target.inputIdcardEdit = Utils.findRequiredViewAsType(source, R.id.input_idcard_edit, "field 'inputIdcardEdit'", EditText.class);
    target.inputIdcardEditLayout = Utils.findRequiredViewAsType(source, R.id.input_idcard_edit_layout, "field 'inputIdcardEditLayout'", AutoRelativeLayout.class);
    target.topNestedScrollViewLayout = Utils.findRequiredViewAsType(source, R.id.top_nested_scroll_view_layout, "field 'topNestedScrollViewLayout'", NestedScrollView.class);
    target.pushToRentTv = Utils.findRequiredViewAsType(source, R.id.push_to_rent_tv, "field 'pushToRentTv'", TextView.class);
    // For clickable ids the raw view is found first so the listener can be attached to it, then
    // cast separately for the field. The description string names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.bootom_submit_layout, "field 'bootomSubmitLayout' and method 'onViewClicked'");
    target.bootomSubmitLayout = Utils.castView(view, R.id.bootom_submit_layout, "field 'bootomSubmitLayout'", AutoLinearLayout.class);
    viewBootomSubmitLayout = view;
    // DebouncingOnClickListener ignores clicks that follow each other in quick succession, so a
    // rapid double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_ic_card_view, "field 'faceIcCardView' and method 'onViewClicked'");
    target.faceIcCardView = Utils.castView(view, R.id.face_ic_card_view, "field 'faceIcCardView'", IdCardViewWidth.class);
    viewFaceIcCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.side_ic_card_view, "field 'sideIcCardView' and method 'onViewClicked'");
    target.sideIcCardView = Utils.castView(view, R.id.side_ic_card_view, "field 'sideIcCardView'", IdCardViewWidth.class);
    viewSideIcCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_ic_card_view, "field 'handIcCardView' and method 'onViewClicked'");
    target.handIcCardView = Utils.castView(view, R.id.hand_ic_card_view, "field 'handIcCardView'", IdCardViewWidth.class);
    viewHandIcCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need only the type-checked lookup.
    target.authenticationImageView = Utils.findRequiredViewAsType(source, R.id.authentication_image_view, "field 'authenticationImageView'", ImageView.class);
    target.reAuthenticationBtn = Utils.findRequiredViewAsType(source, R.id.re_authentication_btn, "field 'reAuthenticationBtn'", Button.class);
    target.tv_authenticationTips = Utils.findRequiredViewAsType(source, R.id.authentication_tips, "field 'tv_authenticationTips'", TextView.class);
    target.authenticationFailMsg = Utils.findRequiredViewAsType(source, R.id.authentication_fail_msg, "field 'authenticationFailMsg'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'stateView'", AutoRelativeLayout.class);
    target.loadingEmptyView = Utils.findRequiredViewAsType(source, R.id.loading_emptyView, "field 'loadingEmptyView'", EmptyOrErrorView.class);
    target.editView = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'editView'", AutoRelativeLayout.class);
    target.contextRelativeLayout = Utils.findRequiredViewAsType(source, R.id.context_RelativeLayout, "field 'contextRelativeLayout'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views, so they can be
    // garbage-collected even if the activity object stays reachable.
    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.inputNameEdit = null;
    target.inputNameEditLayout = null;
    target.inputIdcardEdit = null;
    target.inputIdcardEditLayout = null;
    target.topNestedScrollViewLayout = null;
    target.pushToRentTv = null;
    target.bootomSubmitLayout = null;
    target.faceIcCardView = null;
    target.sideIcCardView = null;
    target.handIcCardView = null;
    target.authenticationImageView = null;
    target.reAuthenticationBtn = null;
    target.tv_authenticationTips = null;
    target.authenticationFailMsg = null;
    target.stateView = null;
    target.loadingEmptyView = null;
    target.editView = null;
    target.contextRelativeLayout = null;

    // Removing the listeners stops the views from holding references back to the target through
    // the forwarding callbacks.
    viewBootomSubmitLayout.setOnClickListener(null);
    viewBootomSubmitLayout = null;
    viewFaceIcCardView.setOnClickListener(null);
    viewFaceIcCardView = null;
    viewSideIcCardView.setOnClickListener(null);
    viewSideIcCardView = null;
    viewHandIcCardView.setOnClickListener(null);
    viewHandIcCardView = null;
    this.target = null;
  }
}
