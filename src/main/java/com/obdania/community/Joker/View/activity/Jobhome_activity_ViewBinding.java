/*
 * Binds twenty-one view fields of Jobhome_activity to the views with matching ids under a source
 * view, and clears them again in unbind. It installs no listeners, so unbind only has to null
 * fields and then mark itself cleared.
 */
package com.obdania.community.Joker.View.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.baselibrary.widget.ClearEditText;
import com.obdania.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T lets one binding serve Jobhome_activity or any subclass of it; target is the only state kept
 * and shows whether the bindings are still live.
 */
public class Jobhome_activity_ViewBinding<T extends Jobhome_activity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread, as the annotation requires, because it reads the view hierarchy under
   * source.
   */
  @UiThread
  public Jobhome_activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call finds and casts in one step; a missing id, or a view of some other type, fails
    // with an exception that names the field.
    target.job_signup = Utils.findRequiredViewAsType(source, R.id.job_signup, "field 'job_signup'", LinearLayout.class);
    target.job_release = Utils.findRequiredViewAsType(source, R.id.job_release, "field 'job_release'", LinearLayout.class);
    target.job_recruit = Utils.findRequiredViewAsType(source, R.id.job_recruit, "field 'job_recruit'", LinearLayout.class);
    target.job_sort = Utils.findRequiredViewAsType(source, R.id.job_sort, "field 'job_sort'", LinearLayout.class);
    target.job_type = Utils.findRequiredViewAsType(source, R.id.job_type, "field 'job_type'", LinearLayout.class);
    target.job_position = Utils.findRequiredViewAsType(source, R.id.job_position, "field 'job_position'", LinearLayout.class);
    target.position_triangle = Utils.findRequiredViewAsType(source, R.id.position_triangle, "field 'position_triangle'", ImageView.class);
    target.type_triangle = Utils.findRequiredViewAsType(source, R.id.type_triangle, "field 'type_triangle'", ImageView.class);
    target.sort_triangle = Utils.findRequiredViewAsType(source, R.id.sort_triangle, "field 'sort_triangle'", ImageView.class);
    target.job_list = Utils.findRequiredViewAsType(source, R.id.job_list, "field 'job_list'", ListView.class);
    // The refresh container and ClearEditText come from libraries outside the platform, but they
    // are bound the same way as the standard widgets.
    target.job_smart = Utils.findRequiredViewAsType(source, R.id.job_smart, "field 'job_smart'", SmartRefreshLayout.class);
    target.invis = Utils.findRequiredViewAsType(source, R.id.invis, "field 'invis'", LinearLayout.class);
    target.job_back = Utils.findRequiredViewAsType(source, R.id.job_back, "field 'job_back'", ImageView.class);
    target.job_search = Utils.findRequiredViewAsType(source, R.id.job_search, "field 'job_search'", TextView.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
    target.job_topRe = Utils.findRequiredViewAsType(source, R.id.job_topRe, "field 'job_topRe'", LinearLayout.class);
    target.position_text = Utils.findRequiredViewAsType(source, R.id.position_text, "field 'position_text'", TextView.class);
    target.type_text = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'type_text'", TextView.class);
    target.sort_text = Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'sort_text'", TextView.class);
    target.jobtop_icon = Utils.findRequiredViewAsType(source, R.id.jobtop_icon, "field 'jobtop_icon'", ImageView.class);
    // ed_search is the last field set; unbind clears the same twenty-one fields in the same order.
    target.ed_search = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'ed_search'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: after the first call target is null, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.job_signup = null;
    target.job_release = null;
    target.job_recruit = null;
    target.job_sort = null;
    target.job_type = null;
    target.job_position = null;
    target.position_triangle = null;
    target.type_triangle = null;
    target.sort_triangle = null;
    target.job_list = null;
    target.job_smart = null;
    target.invis = null;
    target.job_back = null;
    target.job_search = null;
    target.no_data = null;
    target.job_topRe = null;
    target.position_text = null;
    target.type_text = null;
    target.sort_text = null;
    target.jobtop_icon = null;
    target.ed_search = null;

    // Clearing target last arms the guard above for any later call.
    this.target = null;
  }
}
