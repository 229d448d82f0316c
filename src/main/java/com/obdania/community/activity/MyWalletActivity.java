/*
 * Shows the user's wallet balance with a withdraw action in the toolbar and a two-page pager
 * switched by a tab bar. initPresenter creates the presenter, then initView sets up the toolbar
 * and requests the wallet through presenter.getWallet. The presenter answers through
 * setCurrentBalance, which stores the bean for the withdraw click and passes showEmpty a listener:
 * getDate repeats the request, and result writes the formatted balance and builds the pager. The
 * pager and the tab bar each update the other, so swiping or tapping a tab keeps both on the same
 * page.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.baselibrary.widget.MyWalletTabBar;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IMyWalletActivityView;
import com.obdania.community.adapter.MyWalletFragmentAdapter;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.MyWalletBean;
import com.obdania.community.presenter.MyWalletActivityPresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.jaeger.library.StatusBarUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 我的钱包
 */
public class MyWalletActivity extends ToolbarBaseActivity<MyWalletActivityPresenter> implements IMyWalletActivityView {


    @BindView(R.id.my_wallet_head_iv)
    ImageView myWalletHeadIv;
    @BindView(R.id.current_balance_tv)
    TextView currentBalanceTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.head_layout)
    AutoRelativeLayout headLayout;
    @BindView(R.id.myWalletTabBar)
    MyWalletTabBar myWalletTabBar;
    /**
     * Created in initViewPage, which only runs once a wallet result with a non-null bean reaches
     * the listener's result callback.
     */
    private MyWalletFragmentAdapter myWalletFragmentAdapter;
    @BindView(R.id.myWalletViewPager)
    ViewPager myWalletViewPager;
    @BindView(R.id.toolbar_line_layout)
    AutoLinearLayout toolbarLineLayout;
    @BindView(R.id.content_view)
    AutoRelativeLayout contentView;
    @BindView(R.id.emptyOrErrorView)
    EmptyOrErrorView emptyOrErrorView;
    /**
     * Latest wallet from setCurrentBalance; it is still null before the first response and may be
     * null after a failed one, which the withdraw click checks for.
     */
    private MyWalletBean mMyWalletBean;

    public static void toMyWalletActivity(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_wallet_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new MyWalletActivityPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        initToolBarAsHome(mActivity.getResources().getString(R.string.my_wallet_text), toolbar, toolbarTitle, R.drawable.toolbar_w_back);
        rightLable.setVisibility(View.VISIBLE);
        rightLable.setText("提现");
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Withdrawal opens only for a loaded wallet with a positive balance, e.g. a
                // balance of 0 or no bean at all shows the toast instead of opening
                // WalletWithDrawActivity.
                if (mMyWalletBean != null && mMyWalletBean.getBalance() > 0) {
                    WalletWithDrawActivity.toWalletWithDrawActivity(mActivity, mMyWalletBean.getBalance());
                } else {
                    toastShow("当前余额为0，不可提现");
                }
            }
        });
        emptyOrErrorView.setMode(1);
        presenter.getWallet();

        initRefreshBroadcastReceiver(MyWalletActivity.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {

            }
        });
    }

    private void initViewPage() {
        myWalletFragmentAdapter = new MyWalletFragmentAdapter(getSupportFragmentManager());
        myWalletViewPager.setAdapter(myWalletFragmentAdapter);
        // Starts on the first page, which matches the left tab that onPageSelected maps position 0
        // to.
        myWalletViewPager.setCurrentItem(0);
        myWalletViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 checks the left radio button and any other position checks the right
                // one, so the adapter is expected to hold two pages.
                if (position == 0) {
                    myWalletTabBar.getTabbarRadiogroup().check(R.id.my_wallt_left_radiobtn);
                } else {
                    myWalletTabBar.getTabbarRadiogroup().check(R.id.my_wallt_right_radiobtn);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        myWalletTabBar.setTabBarListener(new MyWalletTabBar.TabBarListener() {
            @Override
            public void setLeftTab() {
                // Tab taps jump without the smooth-scroll animation, and onPageSelected then
                // re-checks the matching radio button.
                myWalletViewPager.setCurrentItem(0, false);

            }

            @Override
            public void setrightTab() {
                myWalletViewPager.setCurrentItem(1, false);
            }
        });
    }

    @Override
    protected void setNotStatusBar() {
        // Makes the status bar fully transparent over the header image and offsets the toolbar
        // layout so it sits below the status bar.
        StatusBarUtil.setTranslucentForImageView(MyWalletActivity.this, 0, toolbarLineLayout);
    }

    @Override
    public void setCurrentBalance(final int code, final String msg, final MyWalletBean myWalletBean) {
        // Stored before showEmpty runs, so the withdraw click sees this result even when it is an
        // error with a null bean.
        mMyWalletBean = myWalletBean;
        showEmpty(emptyOrErrorView, contentView, code, msg, msg, new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                presenter.getWallet();
            }

            @Override
            public void result() {
                if (myWalletBean != null) {
                    // The balance is formatted with the inherited decimalFormat and prefixed with
                    // the yuan sign.
                    currentBalanceTv.setText("¥ " + decimalFormat.format(myWalletBean.getBalance()));
                    initViewPage();
                }
            }
        });
    }
}
