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
import com.obdania.baselibrary.widget.ImageUploadView;
import com.obdania.community.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds fourteen views of CheckAccessRequestActivity into its fields and sends taps on five of
 * them to one handler, onViewClicked(View): the paper-type text, the two ImageUploadView slots,
 * the bottom text and the bottom child layout.
 */
public class CheckAccessRequestActivity_ViewBinding implements Unbinder {
  private CheckAccessRequestActivity target;

  /**
   * One field per clickable view, holding the exact View that got a listener so unbind() can
   * detach it even after the matching target fields are nulled.
   */
  private View viewTenantPapersTypeTxtv;

  private View viewCardUrlJust;

  private View viewCardUrlBack;

  private View viewBottomTv;

  private View viewBottomChildrenLayout;

  @UiThread
  public CheckAccessRequestActivity_ViewBinding(CheckAccessRequestActivity target) {
    // Searches the activity's decor view; the two-argument constructor accepts any root, which
    // must contain every id used below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckAccessRequestActivity_ViewBinding(final CheckAccessRequestActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of another class throws
    // IllegalStateException naming the field, so a layout that drops one of these ids fails at
    // bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    // Clickable views are fetched untyped first, so the listener can go on the View while the
    // field gets the cast, typed reference.
    view = Utils.findRequiredView(source, R.id.tenant_papers_type_txtv, "field 'tvTenantPapersTypeTxtv' and method 'onViewClicked'");
    target.tvTenantPapersTypeTxtv = Utils.castView(view, R.id.tenant_papers_type_txtv, "field 'tvTenantPapersTypeTxtv'", TextView.class);
    viewTenantPapersTypeTxtv = view;
    // All five listeners pass the tapped view to the same onViewClicked, so the activity must tell
    // them apart by that view, for example by its id; each listener is debounced and drops taps
    // made before clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tenantIdcardNumberTv = Utils.findRequiredViewAsType(source, R.id.tenant_idcard_number_tv, "field 'tenantIdcardNumberTv'", TextView.class);
    target.tenantIdcardNumberEdit = Utils.findRequiredViewAsType(source, R.id.tenant_idcard_number_edit, "field 'tenantIdcardNumberEdit'", EditText.class);
    target.editTenantPapersName = Utils.findRequiredViewAsType(source, R.id.tenant_papers_name_edit, "field 'editTenantPapersName'", EditText.class);
    // Typed as AutoRelativeLayout, so the layout element with this id must be that class or a
    // subclass, or binding throws.
    target.tenantIdcardNumberView = Utils.findRequiredViewAsType(source, R.id.tenant_idcard_number_view, "field 'tenantIdcardNumberView'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.card_url_just, "field 'cardUrlJust' and method 'onViewClicked'");
    target.cardUrlJust = Utils.castView(view, R.id.card_url_just, "field 'cardUrlJust'", ImageUploadView.class);
    viewCardUrlJust = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_url_back, "field 'cardUrlBack' and method 'onViewClicked'");
    target.cardUrlBack = Utils.castView(view, R.id.card_url_back, "field 'cardUrlBack'", ImageUploadView.class);
    viewCardUrlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_tv, "field 'bottomTv' and method 'onViewClicked'");
    target.bottomTv = Utils.castView(view, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
    viewBottomTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_children_layout, "field 'bottomChildrenLayout' and method 'onViewClicked'");
    target.bottomChildrenLayout = Utils.castView(view, R.id.bottom_children_layout, "field 'bottomChildrenLayout'", AutoLinearLayout.class);
    viewBottomChildrenLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomParentLayout = Utils.findRequiredViewAsType(source, R.id.bottom_parent_layout, "field 'bottomParentLayout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAccessRequestActivity target = this.target;
    // Calling unbind() twice throws; target is nulled before the fields, which marks the binding
    // as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled, so the activity holds no views after unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.tvTenantPapersTypeTxtv = null;
    target.tenantIdcardNumberTv = null;
    target.tenantIdcardNumberEdit = null;
    target.editTenantPapersName = null;
    target.tenantIdcardNumberView = null;
    target.cardUrlJust = null;
    target.cardUrlBack = null;
    target.contentLayout = null;
    target.bottomTv = null;
    target.bottomChildrenLayout = null;
    target.bottomParentLayout = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener keeps
    // through the captured target.
    viewTenantPapersTypeTxtv.setOnClickListener(null);
    viewTenantPapersTypeTxtv = null;
    viewCardUrlJust.setOnClickListener(null);
    viewCardUrlJust = null;
    viewCardUrlBack.setOnClickListener(null);
    viewCardUrlBack = null;
    viewBottomTv.setOnClickListener(null);
    viewBottomTv = null;
    viewBottomChildrenLayout.setOnClickListener(null);
    viewBottomChildrenLayout = null;
  }
}
