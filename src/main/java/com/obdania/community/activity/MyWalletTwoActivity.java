/*
 * Shows the user's wallet: the current balance in a collapsing header, plus two tabs of income and
 * expense records in a ViewPager. initView sets up the toolbar, the withdraw label and
 * SmartRefreshLayout, and starts an automatic refresh. A refresh asks MyWalletActivityPresenter
 * for the wallet, and the presenter answers through setCurrentBalance. That method stores the
 * MyWalletBean, stops the refresh and, through showEmpty, either shows the empty or error view or
 * writes the balance and builds the tabs. The stored bean and the selected tab index are state
 * shared between these callbacks and the withdraw click handler.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.code19.library.DensityUtil;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IMyWalletActivityView;
import com.obdania.community.adapter.MyWalletTwoFragmentAdapter;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.MyWalletBean;
import com.obdania.community.presenter.MyWalletActivityPresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.reflect.Field;

public class MyWalletTwoActivity extends ToolbarBaseActivity<MyWalletActivityPresenter> implements IMyWalletActivityView {
    /**
     * Created again on each successful load in initViewPage, which replaces the ViewPager's
     * previous adapter.
     */
    private MyWalletTwoFragmentAdapter myWalletFragmentAdapter;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.my_wallet_head_iv)
    ImageView myWalletHeadIv;
    @BindView(R.id.current_balance_tv)
    TextView currentBalanceTv;
    @BindView(R.id.head_layout)
    AutoRelativeLayout headLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.myWalletViewPager)
    ViewPager myWalletViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.emptyOrErrorView)
    EmptyOrErrorView emptyOrErrorView;
    @BindView(R.id.content_view)
    AutoRelativeLayout contentView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Public getter for the AppBarLayout, so other code can reach the collapsing header.
     */
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Selected page of the ViewPager. It is updated by the page-change listener and restored each
     * time initViewPage rebuilds the pager, so a refresh keeps the user on the same tab.
     */
    private int index = 0;
    /**
     * Guards against adding a second page-change listener when initViewPage runs again after a
     * later refresh.
     */
    private boolean pageChangeListenerAdded = false;
    /**
     * Latest wallet from the presenter, possibly null. The withdraw click reads its balance.
     */
    private MyWalletBean mMyWalletBean;

    /**
     * Starts this screen without extras; it needs no input because it loads its data through the
     * presenter.
     */
    public static void toMyWalletTwoActivity(Context context) {
        Intent intent = new Intent(context, MyWalletTwoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_wallet_two_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this object both as its context and as the view it reports back to;
        // init runs before initView issues the first refresh.
        presenter = new MyWalletActivityPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        initToolBarAsHome(mActivity.getResources().getString(R.string.my_wallet_text), toolbar, toolbarTitle, R.drawable.toolbar_w_back);
        rightLable.setVisibility(View.VISIBLE);
        rightLable.setText("提现");
        // The right toolbar label opens the withdrawal screen with the current balance. It does
        // that only after a load has returned a bean with a balance above zero, so a zero,
        // negative or not-yet-loaded balance shows a toast.
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyWalletBean != null && mMyWalletBean.getBalance() > 0)
                    WalletWithDrawActivity.toWalletWithDrawActivity(mActivity,mMyWalletBean.getBalance());
                else toastShow("当前余额为0，不可提现");
            }
        });
        emptyOrErrorView.setMode(1);
        // Starts loading at once; refreshing is the only way data is fetched, because load-more is
        // turned off on the next line.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getWallet();
                    }
                }, 0);
            }
        });
        // White text on a transparent background, so the pull-down header blends into the colored
        // head area.
        classicsHeader.setAccentColor(mActivity.getResources().getColor(R.color.white));
        classicsHeader.setPrimaryColor(mActivity.getResources().getColor(R.color.transparent));
        classicsHeader.setEnableLastTime(false);
        // Registers under this class's name. A broadcast sent with that name triggers a fresh
        // automatic refresh, for example after returning from a withdrawal.
        initRefreshBroadcastReceiver(MyWalletTwoActivity.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Called on every successful load, not only the first. It builds a new adapter, adds the two
     * record tabs, restores the page in index and links the TabLayout to the pager.
     */
    private void initViewPage() {
        KLog.d("onPageSelected", "-------->" + index);
        myWalletFragmentAdapter = new MyWalletTwoFragmentAdapter(getSupportFragmentManager());
        myWalletViewPager.setAdapter(myWalletFragmentAdapter);
        tabLayout.addTab(tabLayout.newTab().setText("收入纪录"));
        tabLayout.addTab(tabLayout.newTab().setText("支出纪录"));
        // Spaces the tabs using a 15 dip value converted to pixels for this device.
        reflex(tabLayout, DensityUtil.dip2px(mActivity, 15));
        // The saved page is selected before setupWithViewPager, so the tab strip is built with the
        // restored page already current.
        myWalletViewPager.setCurrentItem(index);
        tabLayout.setupWithViewPager(myWalletViewPager);
        if (!pageChangeListenerAdded) {
            pageChangeListenerAdded = true;
            myWalletViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Remembers the page so that the next rebuild after a refresh can restore it.
                    index = position;
                    KLog.d("onPageSelected", "-------->" + index);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    // Sets equal-width tabs with the given side margins by reaching into TabLayout's internal tab strip.
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the private field mTabStrip from TabLayout by reflection. This works only while
        // that field exists under that name and holds a LinearLayout of tab views.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dip to pixels with the system display metrics and truncates toward zero, so on
        // a device with density 3.0, leftDip 10 gives 30 px and 0.5 dip would give 0.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip's width. Padding
            // is cleared so only the margins below set the gaps.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected void setNotStatusBar() {
        // Tints the status bar orange to match the wallet header instead of using the default
        // handling.
        StatusBarUtil.setColor(this, mActivity.getResources().getColor(R.color.orange));
    }

    @Override
    public void setCurrentBalance(int code, String msg, final MyWalletBean myWalletBean) {
        mMyWalletBean = myWalletBean;
        smartRefreshLayout.finishRefresh();
        // showEmpty picks between emptyOrErrorView and contentView from code and msg. getDate is
        // the retry action, which calls getWallet again, and result runs when content should be
        // shown.
        showEmpty(emptyOrErrorView, contentView, code, msg, msg, new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                presenter.getWallet();
            }

            @Override
            public void result() {
                // With a null bean the balance and tabs are left as they were; otherwise the
                // balance is formatted with the base class's decimalFormat after a yuan sign and
                // the tabs are rebuilt.
                if (myWalletBean != null) {
                    currentBalanceTv.setText("¥ " + decimalFormat.format(myWalletBean.getBalance()));
                    initViewPage();
                }
            }
        });

    }
}
