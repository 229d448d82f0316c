// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.community.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the toolbar, title, right label and RecyclerView of VillageGoodsBarDetailsActivity. No
 * listeners are attached, so unbind only has fields to clear.
 */
public class VillageGoodsBarDetailsActivity_ViewBinding implements Unbinder {
  private VillageGoodsBarDetailsActivity target;

  @UiThread
  public VillageGoodsBarDetailsActivity_ViewBinding(VillageGoodsBarDetailsActivity target) {
    // Takes the decor view as the search root. The activity must have set its layout first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VillageGoodsBarDetailsActivity_ViewBinding(VillageGoodsBarDetailsActivity target,
      View source) {
    this.target = target;

    // The toolbar here comes from the generic toolbar id, unlike several other screens that use a
    // screen-specific toolbar id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightLable = Utils.findRequiredViewAsType(source, R.id.right_lable, "field 'rightLable'", TextView.class);
    // A view under home_title_community_rv that is not a RecyclerView makes the cast throw at bind
    // time.
    target.homeTitleCommunityRv = Utils.findRequiredViewAsType(source, R.id.home_title_community_rv, "field 'homeTitleCommunityRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VillageGoodsBarDetailsActivity target = this.target;
    // Throws on a second unbind, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are nulled, so the activity no longer references its views after unbind.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.rightLable = null;
    target.homeTitleCommunityRv = null;
  }
}
