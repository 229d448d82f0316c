/*
 * Shows the user's own posts by hosting one MyDynamicsFragment in content_layout below a titled
 * toolbar. initPresenter first looks in the support fragment manager for a fragment already in
 * that container, as after the activity is recreated. It creates and adds a new fragment only when
 * none is found there.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.community.R;
import com.obdania.community.activity.fragment.MyDynamicsFragment;

public class MyDynamicsActivity extends ToolbarBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private MyDynamicsFragment contractFragment;
    @BindView(R.id.content_layout)
    FrameLayout contentLayout;

    public static void toMyDynamicsActivity(Context mContext) {
        Intent intent = new Intent(mContext, MyDynamicsActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.contract_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("我的动态", toolbar, toolbarTitle);
        // After recreation the fragment manager restores the fragment it held, so it is looked up
        // first; this stops a second copy being stacked in the container.
        Fragment restored = ((AppCompatActivity) mActivity).getSupportFragmentManager().findFragmentById(R.id.content_layout);
        if (contractFragment == null && restored instanceof MyDynamicsFragment) {
            contractFragment = (MyDynamicsFragment) restored;
        }
        if (contractFragment == null) {
            contractFragment = new MyDynamicsFragment();
            loadFragment((AppCompatActivity) mActivity, R.id.content_layout, contractFragment);
        }
    }

    @Override
    protected void setNotStatusBar() {

    }

    /**
     * Uses add rather than replace, so anything already in the container stays. commit is
     * asynchronous, so the fragment is attached when the transaction runs, not on return.
     */
    public void loadFragment(AppCompatActivity context, int layoutId, Fragment fragment) {
        FragmentManager fragmrentManager = context.getSupportFragmentManager();
        FragmentTransaction transaction = fragmrentManager.beginTransaction();
        transaction.add(layoutId, fragment);
        transaction.commit();
    }
}
