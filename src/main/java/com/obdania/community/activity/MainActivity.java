/*
 * Hosts the main screen: a ViewPager of tab pages kept in step with a RadioGroup of tab buttons,
 * each listener moving the other. Setup happens in initPresenter, which also registers a broadcast
 * receiver for "restartLoginKey" that shows the restart-login prompt. A launch code carried in the
 * intent, read both on first start and on a new intent, may open a follow-up step: the bind-mobile
 * dialog or the matching-code screen.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.adapter.TabsFragmentPagerAdapter;
import com.obdania.community.utils.AppRentUtils;

/**
 * 主界面: hosts the tabs. A "restartLoginKey" broadcast (the server answered 102) leads back to
 * login.
 */
public class MainActivity extends ToolbarBaseActivity {
    /**
     * Extra key for the launch code; an absent key reads as 0, which triggers nothing.
     */
    public static final String CODE_KEY = "MainActivityCodeKey";
    /**
     * Opened right after registration.
     */
    public static final int CODE_REGISTERED = 1333;
    /**
     * Opened for a new third-party account that has no mobile yet.
     */
    public static final int CODE_NEW_THIRD_PARTY = 1444;

    @BindView(R.id.main_view_pager)
    ViewPager mainViewPager;
    @BindView(R.id.main_tab_group)
    RadioGroup mainTabGroup;

    /**
     * Plain launch with code 0, so handleCode does nothing further.
     */
    public static void toMainActivity(Context context) {
        toMainActivity(context, 0);
    }

    public static void toMainActivity(Context context, int code) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(CODE_KEY, code);
        // CLEAR_TOP finishes any activities stacked above an existing MainActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.main_activity_layout;
    }

    @Override
    protected void initPresenter() {
        CommunityApplication.finishActivity(LoginActivity.class);
        initRefreshBroadcastReceiver("restartLoginKey", new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                // Reached when a broadcast with this key is received; mActivity is the host screen
                // used for the prompt.
                AppRentUtils.toastRestartLogin(mActivity);
            }
        });
        mainViewPager.setAdapter(new TabsFragmentPagerAdapter(getSupportFragmentManager()));
        // Page index is used as the RadioGroup child index, so the group's children must be
        // RadioButtons in page order; another child type at that index throws ClassCastException.
        mainViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) mainTabGroup.getChildAt(position)).setChecked(true);
            }
        });
        mainTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking a button from onPageSelected calls back here with the page already
                // current, so the two listeners do not loop. false switches pages without a scroll
                // animation.
                mainViewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
        // Run last, after the pager and tabs are ready. Example: code 1444 shows the bind-mobile
        // dialog, 1333 opens the matching-code screen, 0 does neither.
        handleCode(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles the code of a new intent delivered to a running instance; getIntent() is not
        // updated here.
        handleCode(intent);
    }

    private void handleCode(Intent intent) {
        if (intent.getIntExtra(CODE_KEY, 0) == CODE_NEW_THIRD_PARTY) {
            AppRentUtils.showBindMobilePhoneDialog(mActivity);
        } else if (intent.getIntExtra(CODE_KEY, 0) == CODE_REGISTERED) {
            InputMatchingCodeAcitivity.toInputMatchingCodeAcitivity(mActivity);
        }
    }

    /**
     * Left empty, so this screen adds nothing in this hook.
     */
    @Override
    protected void setNotStatusBar() {
    }
}
