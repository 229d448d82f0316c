/*
 * Binds a DynamicsDetailsActivity's views for a post detail screen: the toolbar, the author
 * header, content and image widgets, the likes list, the comment list with its no-data view, the
 * comment box, the scroll container and an empty or error view. Each field is filled from the
 * source view by id in the constructor. right_lable is the only view given a listener, and its
 * clicks go to onViewClicked. unbind reverses the work by nulling every bound field and detaching
 * that listener. A second unbind throws.
 */
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.CommentNotDataView;
import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.LifeiCrcleImageViewWidget;
import com.obdania.community.widget.LifeiCrcleUrlView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class DynamicsDetailsActivity_ViewBinding<T extends DynamicsDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps a reference to the right_lable view only so that unbind can clear its click listener
   * after target.rightLable is set to null.
   */
  private View rightLableView;

  @UiThread
  public DynamicsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.leftLable = Utils.findRequiredViewAsType(source, R.id.left_lable, "field 'leftLable'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // right_lable is needed both as a field and as a click source, so it is fetched once as a View
    // and then cast. This keeps the listener on the same instance that the field points to.
    View view = Utils.findRequiredView(source, R.id.right_lable, "field 'rightLable' and method 'onViewClicked'");
    target.rightLable = Utils.castView(view, R.id.right_lable, "field 'rightLable'", TextView.class);
    rightLableView = view;
    // Debounced, so several taps during one dispatch produce only one onViewClicked call, which
    // receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar is looked up by the generic id toolbar, while the toolbar title and the right
    // and left labels use their own ids, so all four must exist in this activity's layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lifeiItemDeleteIv = Utils.findRequiredViewAsType(source, R.id.lifei_item_delete_iv, "field 'lifeiItemDeleteIv'", ImageView.class);
    target.userPhotoIv = Utils.findRequiredViewAsType(source, R.id.user_photo_iv, "field 'userPhotoIv'", ImageView.class);
    target.lifeiIconDIv = Utils.findRequiredViewAsType(source, R.id.lifei_icon_d_iv, "field 'lifeiIconDIv'", ImageView.class);
    target.userPhotoLifeiIconDLayout = Utils.findRequiredViewAsType(source, R.id.user_photo_lifei_icon_d_layout, "field 'userPhotoLifeiIconDLayout'", AutoRelativeLayout.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.browsingAmountTv = Utils.findRequiredViewAsType(source, R.id.browsing_amount_tv, "field 'browsingAmountTv'", TextView.class);
    target.lifeiContentTv = Utils.findRequiredViewAsType(source, R.id.lifei_content_tv, "field 'lifeiContentTv'", TextView.class);
    target.mLifeiCrcleImageViewWidget = Utils.findRequiredViewAsType(source, R.id.mLifeiCrcleImageViewWidget, "field 'mLifeiCrcleImageViewWidget'", LifeiCrcleImageViewWidget.class);
    target.mLifeiCrcleUrlView = Utils.findRequiredViewAsType(source, R.id.mLifeiCrcleUrlView, "field 'mLifeiCrcleUrlView'", LifeiCrcleUrlView.class);
    target.likesmRecyclerView = Utils.findRequiredViewAsType(source, R.id.likesmRecyclerView, "field 'likesmRecyclerView'", RecyclerView.class);
    // The field name does not follow the id here: lifeiLikeTv is bound to
    // mDynamicsDetails_like_tv, so renaming that id in the layout means changing this line too.
    target.lifeiLikeTv = Utils.findRequiredViewAsType(source, R.id.mDynamicsDetails_like_tv, "field 'lifeiLikeTv'", TextView.class);
    target.lifeiTimeTv = Utils.findRequiredViewAsType(source, R.id.lifei_time_tv, "field 'lifeiTimeTv'", TextView.class);
    target.lifeiTimeLayout = Utils.findRequiredViewAsType(source, R.id.lifei_time_layout, "field 'lifeiTimeLayout'", AutoRelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleCountTv = Utils.findRequiredViewAsType(source, R.id.title_count_tv, "field 'titleCountTv'", TextView.class);
    target.titleCountLayout = Utils.findRequiredViewAsType(source, R.id.title_count_layout, "field 'titleCountLayout'", AutoLinearLayout.class);
    target.commentRecyclerview = Utils.findRequiredViewAsType(source, R.id.comment_recyclerview, "field 'commentRecyclerview'", RecyclerView.class);
    // Assigned as CommentNotDataView, so if the view with this id in the layout has another class,
    // the cast fails and the constructor throws.
    target.commentNotdataView = Utils.findRequiredViewAsType(source, R.id.comment_notdata_view, "field 'commentNotdataView'", CommentNotDataView.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'commentLayout'", AutoLinearLayout.class);
    target.contentLayoutView = Utils.findRequiredViewAsType(source, R.id.content_layout_view, "field 'contentLayoutView'", AutoLinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.commentBoxEditText = Utils.findRequiredViewAsType(source, R.id.comment_box_edit_text, "field 'commentBoxEditText'", EditText.class);
    target.commentBoxLayout = Utils.findRequiredViewAsType(source, R.id.comment_box_layout, "field 'commentBoxLayout'", AutoLinearLayout.class);
    target.mEmptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.mEmptyOrErrorView, "field 'mEmptyOrErrorView'", EmptyOrErrorView.class);
    target.contentHeadView = Utils.findRequiredViewAsType(source, R.id.content_head_view, "field 'contentHeadView'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeat call, since the target is cleared at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftLable = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.toolbar = null;
    target.lifeiItemDeleteIv = null;
    target.userPhotoIv = null;
    target.lifeiIconDIv = null;
    target.userPhotoLifeiIconDLayout = null;
    target.userNameTv = null;
    target.browsingAmountTv = null;
    target.lifeiContentTv = null;
    target.mLifeiCrcleImageViewWidget = null;
    target.mLifeiCrcleUrlView = null;
    target.likesmRecyclerView = null;
    target.lifeiLikeTv = null;
    target.lifeiTimeTv = null;
    target.lifeiTimeLayout = null;
    target.titleTv = null;
    target.titleCountTv = null;
    target.titleCountLayout = null;
    target.commentRecyclerview = null;
    target.commentNotdataView = null;
    target.commentLayout = null;
    target.contentLayoutView = null;
    target.mNestedScrollView = null;
    target.commentBoxEditText = null;
    target.commentBoxLayout = null;
    target.mEmptyOrErrorView = null;
    target.contentHeadView = null;

    // The listener holds the final target captured in the constructor, so removing it stops the
    // view from keeping the activity reachable after unbind.
    rightLableView.setOnClickListener(null);
    rightLableView = null;

    this.target = null;
  }
}
