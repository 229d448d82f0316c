// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.community.R;
import com.obdania.community.widget.NoScrollGridView;
import com.zhy.autolayout.AutoLinearLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds FeedbackActivity's views by ID and wires its two submit views to onViewClicked; unbind
 * reverses all of it.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so that unbind can detach the click listener from the submit text view after the
   * activity's field has been cleared.
   */
  private View viewSubmitTv;

  private View viewSubmitTvLayout;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can match; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the ID is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mainContext = Utils.findRequiredViewAsType(source, R.id.main_context, "field 'mainContext'", CoordinatorLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.imgGridView = Utils.findRequiredViewAsType(source, R.id.noScrollGridView, "field 'imgGridView'", NoScrollGridView.class);
    target.inputPhoneEdit = Utils.findRequiredViewAsType(source, R.id.input_phone_edit, "field 'inputPhoneEdit'", ClearEditText.class);
    target.inputPhoneEditLayout = Utils.findRequiredViewAsType(source, R.id.input_phone_edit_layout, "field 'inputPhoneEditLayout'", AutoLinearLayout.class);
    target.bottomLinearlayout = Utils.findRequiredViewAsType(source, R.id.bottom_linearlayout, "field 'bottomLinearlayout'", AutoLinearLayout.class);
    // Found as a plain View first because it is both a field and a click source; the description
    // mentions the method so a missing view is reported for both.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmitTv = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the previous click has been
    // handled, so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both submit views call the same onViewClicked, so the activity must tell them apart by the
    // view it receives, for example by its ID.
    view = Utils.findRequiredView(source, R.id.submit_tv_layout, "field 'submitTvLayout' and method 'onViewClicked'");
    target.submitTvLayout = Utils.castView(view, R.id.submit_tv_layout, "field 'submitTvLayout'", AutoLinearLayout.class);
    viewSubmitTvLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.question_name = Utils.findRequiredViewAsType(source, R.id.question_name, "field 'question_name'", TextView.class);
    target.job_question = Utils.findRequiredViewAsType(source, R.id.job_question, "field 'job_question'", LinearLayout.class);
    target.job_lin = Utils.findRequiredViewAsType(source, R.id.job_lin, "field 'job_lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail fast with IllegalStateException
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rightLable = null;
    target.toolbarTitle = null;
    target.mainContext = null;
    target.editText = null;
    target.numTv = null;
    target.imgGridView = null;
    target.inputPhoneEdit = null;
    target.inputPhoneEditLayout = null;
    target.bottomLinearlayout = null;
    target.submitTv = null;
    target.submitTvLayout = null;
    target.scrollView = null;
    target.question_name = null;
    target.job_question = null;
    target.job_lin = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, from views
    // that may outlive the binding.
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
    viewSubmitTvLayout.setOnClickListener(null);
    viewSubmitTvLayout = null;
  }
}
