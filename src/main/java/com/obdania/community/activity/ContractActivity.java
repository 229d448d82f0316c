/*
 * Hosts a ContractFragment in content_layout and hands it the Bundle stored in the launching
 * intent under contractBundleKey. The toolbar title is chosen from flags on the ContractBean in
 * that bundle. Both the toolbar's up arrow and the back key close the screen through
 * BaseUtils.finishActivityByNotifi.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.community.R;
import com.obdania.community.activity.fragment.ContractFragment;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.utils.BaseUtils;

public class ContractActivity extends ToolbarBaseActivity {

    @BindView(R.id.content_layout)
    FrameLayout contentLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    public static String contractBundleKey = "contractBundleKey";
    private ContractFragment contractFragment;

    public static void toContractActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ContractActivity.class);
        intent.putExtra(contractBundleKey, bundle);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK and CLEAR_TOP so this screen can be started from a context
     * outside an activity, such as a notification.
     */
    public static void toContractActivityByNotifi(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ContractActivity.class);
        intent.putExtra(contractBundleKey, bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears the flags on the stored launch intent before the base class's onCreate runs.
        getIntent().setFlags(0);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.contract_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("租赁信息", toolbar, toolbarTitle);

        // After the activity is recreated, the fragment manager already holds the fragment.
        // Looking it up first stops a second copy from being added.
        if(contractFragment ==null){
            contractFragment = (ContractFragment) getSupportFragmentManager().findFragmentById(R.id.content_layout);
        }
        if(contractFragment ==null){
            contractFragment = new ContractFragment();
            loadFragment((AppCompatActivity)mActivity, R.id.content_layout, contractFragment);
        }

        // 判断加载
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra(ContractActivity.contractBundleKey);
            // Arguments are only set on a fragment that is not yet added, since they can't be
            // replaced once it is active.
            if (!contractFragment.isAdded()) {
                contractFragment.setArguments(bundle);
            }
            // The bundle must contain a ContractBean under "ContractBean_key"; a missing bundle or
            // bean fails on the next lines.
            ContractBean mContractBean = (ContractBean) bundle.getSerializable("ContractBean_key");
            if (mContractBean.getState() == 1 || mContractBean.isHighlight()) {
                //相当于是修改
                initToolBarAsHome("修改详情", toolbar, toolbarTitle);
            }

            // Checked after the modify case, so a renewal title replaces a modify title when both
            // apply.
            if (mContractBean.isNenewContractBean()) {
                initToolBarAsHome("续租详情", toolbar, toolbarTitle);
            }
        }

    }


    @Override
    protected void setNotStatusBar() {

    }

    public void loadFragment(AppCompatActivity activity, int layoutid, Fragment fragment) {
        FragmentManager fragmrentManager = activity.getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmrentManager.beginTransaction();
        beginTransaction.add(layoutid, fragment);
        beginTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        if (item.getItemId() == android.R.id.home) {
            BaseUtils.finishActivityByNotifi(this);
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseUtils.finishActivityByNotifi(this);
            // Back still reaches the default handling after finishActivityByNotifi has run.
            return super.onKeyDown(keyCode, event);
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
