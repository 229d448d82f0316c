/*
 * Fills the fragment's view fields by id from its root view and sets them to null again in unbind.
 * The constructor must run before any field is used, and unbind can run only once.
 */
package com.obdania.community.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdania.community.R;
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyDynamicsFragment_ViewBinding<T extends MyDynamicsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MyDynamicsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
        target.mEmptyOrErrorView = Utils.findRequiredViewAsType(source, R.id.mEmptyOrErrorView, "field 'mEmptyOrErrorView'", EmptyOrErrorView.class);
        target.mAutoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mAutoRelativeLayout, "field 'mAutoRelativeLayout'", AutoRelativeLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mNotLocationViewIv = Utils.findRequiredViewAsType(source, R.id.mNotLocationViewIv, "field 'mNotLocationViewIv'", ImageView.class);
        target.mNotLocationViewDes = Utils.findRequiredViewAsType(source, R.id.mNotLocationViewDes, "field 'mNotLocationViewDes'", TextView.class);
        target.mNotLocationViewBtn = Utils.findRequiredViewAsType(source, R.id.mNotLocationView_btn, "field 'mNotLocationViewBtn'", Button.class);
        target.mNotLocationView = Utils.findRequiredViewAsType(source, R.id.mNotLocationView, "field 'mNotLocationView'", AutoRelativeLayout.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one ends by clearing target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mListView = null;
        target.mEmptyOrErrorView = null;
        target.mAutoRelativeLayout = null;
        target.mSmartRefreshLayout = null;
        target.mNotLocationViewIv = null;
        target.mNotLocationViewDes = null;
        target.mNotLocationViewBtn = null;
        target.mNotLocationView = null;

        // Clearing the reference drops this binding's hold on the fragment and marks the binding
        // as used.
        this.target = null;
    }
}
