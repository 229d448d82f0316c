/*
 * Help screen shown after unlocking fails. It titles the toolbar and offers one action, dialling
 * the landlord's mobile number from the application's current contract. initPresenter only sets up
 * the toolbar and creates no presenter.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.utils.AppRentUtils;

/**
 * File descripition: 开锁失败
 */

public class CannotUnlockActivity extends ToolbarBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.call_landlord)
    LinearLayout callLandlord;

    public static void toCannotUnlockActivity(Context context) {
        Intent intent = new Intent(context, CannotUnlockActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.cannot_unlock_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("常见问题", toolbar, toolbarTitle);
    }

    @Override
    protected void setNotStatusBar() {

    }

    @OnClick(R.id.call_landlord)
    public void onClick() {
        // The number is looked up at tap time and relies on the application already holding a
        // contract with its user; a missing contract or user makes this call throw.
        AppRentUtils.callPhone(mActivity, CommunityApplication.getInstance().getContractBean().getaUser().getMobile());
    }
}
