// Generated code from Butter Knife. Do not modify!
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.obdania.community.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the four clickable rows of FamilyFragment and sends every tap on them to the fragment's
 * single onClick handler.
 */
public class FamilyFragment_ViewBinding implements Unbinder {
  private FamilyFragment target;

  /**
   * Each of these four fields holds a row's View so unbind can remove its listener after the
   * fragment's fields are nulled.
   */
  private View viewFamilyRl;

  private View viewMyRoom;

  private View viewBillManagement;

  private View viewDoorManagement;

  /**
   * The target is final because the anonymous listeners below capture it. The caller supplies the
   * inflated root as source.
   */
  @UiThread
  public FamilyFragment_ViewBinding(final FamilyFragment target, View source) {
    this.target = target;

    View view;
    // Each row is found once, cast to RelativeLayout and kept, so the field, the saved view and
    // the listener all share one instance.
    view = Utils.findRequiredView(source, R.id.family_rl, "field 'familyRl' and method 'onClick'");
    target.familyRl = Utils.castView(view, R.id.family_rl, "field 'familyRl'", RelativeLayout.class);
    viewFamilyRl = view;
    // All four listeners call the same onClick, which must branch on the clicked view to tell the
    // rows apart. The debouncing base filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_room, "field 'myRoom' and method 'onClick'");
    target.myRoom = Utils.castView(view, R.id.my_room, "field 'myRoom'", RelativeLayout.class);
    viewMyRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_management, "field 'billManagement' and method 'onClick'");
    target.billManagement = Utils.castView(view, R.id.bill_management, "field 'billManagement'", RelativeLayout.class);
    viewBillManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.door_management, "field 'doorManagement' and method 'onClick'");
    target.doorManagement = Utils.castView(view, R.id.door_management, "field 'doorManagement'", RelativeLayout.class);
    viewDoorManagement = view;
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
    FamilyFragment target = this.target;
    // target is read and cleared first, so a second unbind throws instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's four row fields so it stops holding the views.
    target.familyRl = null;
    target.myRoom = null;
    target.billManagement = null;
    target.doorManagement = null;

    // Detaching the listeners drops their captured fragment reference. Each saved view is cleared
    // right after.
    viewFamilyRl.setOnClickListener(null);
    viewFamilyRl = null;
    viewMyRoom.setOnClickListener(null);
    viewMyRoom = null;
    viewBillManagement.setOnClickListener(null);
    viewBillManagement = null;
    viewDoorManagement.setOnClickListener(null);
    viewDoorManagement = null;
  }
}
