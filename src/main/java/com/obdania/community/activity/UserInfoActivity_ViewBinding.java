// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.community.R;
import com.obdania.community.widget.UserLableItemView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the UserInfoActivity views to its fields and forwards clicks on six of them to the
 * activity's single onClick handler. All lookups happen in the constructor, and all release
 * happens in unbind.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind uses a null value here to reject a
   * second call.
   */
  private UserInfoActivity target;

  /**
   * Each of these six fields mirrors a clickable view, so unbind can still reach it after the
   * activity's fields are set to null.
   */
  private View viewUserInfoPhoto;

  private View viewUserNickUliv;

  private View viewUserSexUliv;

  private View viewUserAgeUliv;

  private View viewUserChangeAccountUliv;

  private View viewUserUpdatePassUliv;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the decor view, so this constructor only works after the activity's content
    // view has been set. Any required id missing from the window makes the lookups throw
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Lookups run in order, so the first missing or mistyped view stops the constructor and leaves
    // the later fields unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.user_info_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The photo view is typed as ImageView for the field but is stored as a plain View for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.user_info_photo, "field 'userInfoPhoto' and method 'onClick'");
    target.userInfoPhoto = Utils.castView(view, R.id.user_info_photo, "field 'userInfoPhoto'", ImageView.class);
    viewUserInfoPhoto = view;
    // Every listener in this constructor calls the same target.onClick. The activity must branch
    // on the clicked view's id to know which row was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The account and way rows are bound for display only. They get no click listener and
    // therefore have no saved view for unbind.
    target.userAccountUliv = Utils.findRequiredViewAsType(source, R.id.user_account_uliv, "field 'userAccountUliv'", UserLableItemView.class);
    target.userWayUliv = Utils.findRequiredViewAsType(source, R.id.user_way_uliv, "field 'userWayUliv'", UserLableItemView.class);
    // The nickname, sex and age rows follow the same find, cast, remember and listen sequence,
    // each keeping its own saved view.
    view = Utils.findRequiredView(source, R.id.user_nick_uliv, "field 'userNickUliv' and method 'onClick'");
    target.userNickUliv = Utils.castView(view, R.id.user_nick_uliv, "field 'userNickUliv'", UserLableItemView.class);
    viewUserNickUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_sex_uliv, "field 'userSexUliv' and method 'onClick'");
    target.userSexUliv = Utils.castView(view, R.id.user_sex_uliv, "field 'userSexUliv'", UserLableItemView.class);
    viewUserSexUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_age_uliv, "field 'userAgeUliv' and method 'onClick'");
    target.userAgeUliv = Utils.castView(view, R.id.user_age_uliv, "field 'userAgeUliv'", UserLableItemView.class);
    viewUserAgeUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the account row, the phone row is bound without a click handler.
    target.userPhoneUliv = Utils.findRequiredViewAsType(source, R.id.user_phone_uliv, "field 'userPhoneUliv'", UserLableItemView.class);
    // Both the change-account row and the update-password row are clickable and reach the same
    // onClick as the others.
    view = Utils.findRequiredView(source, R.id.user_change_account_uliv, "field 'userChangeAccountUliv' and method 'onClick'");
    target.userChangeAccountUliv = Utils.castView(view, R.id.user_change_account_uliv, "field 'userChangeAccountUliv'", UserLableItemView.class);
    viewUserChangeAccountUliv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last clickable row. Its saved view is the sixth that unbind detaches.
    view = Utils.findRequiredView(source, R.id.user_update_pass_uliv, "field 'userUpdatePassUliv' and method 'onClick'");
    target.userUpdatePassUliv = Utils.castView(view, R.id.user_update_pass_uliv, "field 'userUpdatePassUliv'", UserLableItemView.class);
    viewUserUpdatePassUliv = view;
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
    UserInfoActivity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all eleven fields lets the activity's views be released, and any use of them after
    // unbind then fails with a null reference.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.userInfoPhoto = null;
    target.userAccountUliv = null;
    target.userWayUliv = null;
    target.userNickUliv = null;
    target.userSexUliv = null;
    target.userAgeUliv = null;
    target.userPhoneUliv = null;
    target.userChangeAccountUliv = null;
    target.userUpdatePassUliv = null;

    // Only the six views given listeners are detached here. Each saved view is nulled right after,
    // so the binding object holds no views either.
    viewUserInfoPhoto.setOnClickListener(null);
    viewUserInfoPhoto = null;
    viewUserNickUliv.setOnClickListener(null);
    viewUserNickUliv = null;
    viewUserSexUliv.setOnClickListener(null);
    viewUserSexUliv = null;
    viewUserAgeUliv.setOnClickListener(null);
    viewUserAgeUliv = null;
    viewUserChangeAccountUliv.setOnClickListener(null);
    viewUserChangeAccountUliv = null;
    viewUserUpdatePassUliv.setOnClickListener(null);
    viewUserUpdatePassUliv = null;
  }
}
