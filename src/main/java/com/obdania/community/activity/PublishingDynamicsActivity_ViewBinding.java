// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.community.R;
import com.obdania.community.widget.NoScrollGridView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven PublishingDynamicsActivity views and wires the left and right toolbar labels to one
 * onViewClicked handler. unbind clears both listeners after nulling the fields.
 */
public class PublishingDynamicsActivity_ViewBinding implements Unbinder {
  private PublishingDynamicsActivity target;

  /**
   * Saved copies of the two label views. They are needed because target.leftLable and
   * target.rightLable are null by the time unbind clears the listeners.
   */
  private View viewLeftLable;

  private View viewRightLable;

  @UiThread
  public PublishingDynamicsActivity_ViewBinding(PublishingDynamicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishingDynamicsActivity_ViewBinding(final PublishingDynamicsActivity target,
      View source) {
    this.target = target;

    View view;
    // The left label is looked up before the toolbar itself. Each lookup searches the whole source
    // tree on its own, so this order has no effect on the result.
    view = Utils.findRequiredView(source, R.id.left_lable, "field 'leftLable' and method 'onViewClicked'");
    target.leftLable = Utils.castView(view, R.id.left_lable, "field 'leftLable'", TextView.class);
    viewLeftLable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // toolBarBottomLine is stored as a plain View, so no cast check runs and a view of any type
    // with that id passes.
    target.toolBarBottomLine = Utils.findRequiredView(source, R.id.toolBar_bottom_line, "field 'toolBarBottomLine'");
    view = Utils.findRequiredView(source, R.id.right_lable, "field 'rightLable' and method 'onViewClicked'");
    target.rightLable = Utils.castView(view, R.id.right_lable, "field 'rightLable'", TextView.class);
    viewRightLable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked label, so it must tell the left and right labels apart
        // by the view it is given.
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mNoScrollGridView = Utils.findRequiredViewAsType(source, R.id.mNoScrollGridView, "field 'mNoScrollGridView'", NoScrollGridView.class);
    // Like the grid above, this EditText gets no listener here.
    target.publishingEditText = Utils.findRequiredViewAsType(source, R.id.publishing_edit_text, "field 'publishingEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishingDynamicsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeat unbind throws at the check above.
    this.target = null;

    target.leftLable = null;
    target.toolbarTitle = null;
    target.toolBarBottomLine = null;
    target.rightLable = null;
    target.toolbar = null;
    target.mNoScrollGridView = null;
    target.publishingEditText = null;

    // Removing the listeners drops each label's hold on the captured target, so the label views no
    // longer keep the activity reachable.
    viewLeftLable.setOnClickListener(null);
    viewLeftLable = null;
    viewRightLable.setOnClickListener(null);
    viewRightLable = null;
  }
}
