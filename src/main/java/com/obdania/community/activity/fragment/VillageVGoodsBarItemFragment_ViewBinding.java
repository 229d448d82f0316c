// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.obdania.community.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the community RecyclerView of a VillageVGoodsBarItemFragment to its field and clears it in
 * unbind.
 */
public class VillageVGoodsBarItemFragment_ViewBinding implements Unbinder {
  private VillageVGoodsBarItemFragment target;

  @UiThread
  public VillageVGoodsBarItemFragment_ViewBinding(VillageVGoodsBarItemFragment target,
      View source) {
    this.target = target;

    // Throws if source has no view with this id, or if the view is not a RecyclerView.
    target.homeTitleCommunityRv = Utils.findRequiredViewAsType(source, R.id.home_title_community_rv, "field 'homeTitleCommunityRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VillageVGoodsBarItemFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTitleCommunityRv = null;
  }
}
