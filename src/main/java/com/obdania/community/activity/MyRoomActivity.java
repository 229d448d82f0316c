/*
 * Hosts three contract-related fragments (contract, renewal and exit room) in three frame layouts
 * that MyRoomCustomTabBar switches between. The launch Bundle carries a ContractBean under
 * "ContractBean_key". initPresenter reuses any restored fragments. For type 2 it loads them
 * straight away; for other types it first fetches the contract again by case serial. A refresh
 * broadcast, keyed by this class name, fetches the contract again and pushes it into the fragments
 * that exist. setIntentDate and onRefreshFragment also replace the app-wide contract bean whenever
 * its case serial matches. The toolbar home button and the back key both go through
 * BaseUtils.finishActivityByNotifi.
 */
package com.obdania.community.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.fragment.ContractFragment;
import com.obdania.community.activity.fragment.ExitRoomFragment;
import com.obdania.community.activity.fragment.RenewListFragment;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.utils.BaseUtils;
import com.obdania.community.widget.MyRoomCustomTabBar;
import com.socks.library.KLog;
import com.obdania.community.config.AppConfig;

public class MyRoomActivity extends ToolbarBaseActivity {
    /**
     * Extra key for the Bundle that holds the ContractBean; initPresenter reads the Bundle back
     * from the intent under this key.
     */
    public static final String BundleKey = "BundleKey";
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.my_room_tab_bar)
    MyRoomCustomTabBar myRoomTabBar;
    @BindView(R.id.left_framelayout)
    FrameLayout leftFramelayout;
    @BindView(R.id.middle_framelayout)
    FrameLayout middleFramelayout;
    @BindView(R.id.right_framelayout)
    FrameLayout rightFramelayout;


    /**
     * Compared with ContractBean.getMyRoomActivityType to choose the starting tab: 0 is the left
     * contract tab, 1 the middle renewal tab and 2 the right exit-room tab. The literal 2 tested
     * in initPresenter equals Type_exitRoom.
     */
    public static final int Type_contract = 0;
    public static final int Type_renew = 1;
    public static final int Type_exitRoom = 2;
    private ContractFragment contractFragment;
    private RenewListFragment renewListFragment;
    private ExitRoomFragment exitRoomFragment;
    public BroadcastReceiver myRoomActivityReceiver;
    /**
     * The Bundle taken from the launch intent. setIntentDate writes the current bean into it and
     * gives this same instance to all three fragments as their arguments.
     */
    public Bundle bundle;

    public MyRoomCustomTabBar getMyRoomTabBar() {
        return myRoomTabBar;
    }

    public FrameLayout getLeftFramelayout() {
        return leftFramelayout;
    }

    public FrameLayout getMiddleFramelayout() {
        return middleFramelayout;
    }

    public FrameLayout getRightFramelayout() {
        return rightFramelayout;
    }

    public static void toMyRoomActivity(Context mContext) {
        Intent intent = new Intent(mContext, MyRoomActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * The Bundle must hold a ContractBean under "ContractBean_key", because initPresenter reads it
     * from there.
     */
    public static void toMyRoomActivity(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, MyRoomActivity.class);
        intent.putExtra(BundleKey, bundle);
        mContext.startActivity(intent);
    }

    //添加FLAG_ACTIVITY_NEW_TASK FLAG_ACTIVITY_CLEAR_TOP标记
    public static void toMyRoomActivityByNotifi(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, MyRoomActivity.class);
        intent.putExtra(BundleKey, bundle);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the screen.
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears the launch flags on the stored intent before the base onCreate runs, so later
        // reads of getIntent().getFlags() return 0.
        getIntent().setFlags(0);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_room_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarMyroomAsHome(this.toolbar);
        // After recreation the restored fragments are reused, so none is added a second time.
        contractFragment = (ContractFragment) getSupportFragmentManager().findFragmentById(R.id.left_framelayout);
        renewListFragment = (RenewListFragment) getSupportFragmentManager().findFragmentById(R.id.middle_framelayout);
        exitRoomFragment = (ExitRoomFragment) getSupportFragmentManager().findFragmentById(R.id.right_framelayout);

        if (getIntent() != null) {
            bundle = getIntent().getBundleExtra(MyRoomActivity.BundleKey);
            if (bundle != null) {
                // Assumes a bundle passed in always carries the bean under this key.
                final ContractBean myRoomContractBean = (ContractBean) bundle.getSerializable("ContractBean_key");
                //租约页首次加载从后台获取最新的合同状态
                if (myRoomContractBean.getMyRoomActivityType() == 2) {
                    //退租不请求接口
                    setIntentDate(myRoomContractBean);
                } else {
                    // Refetches the contract by case serial so the first load shows its current
                    // status. Any status other than 100 or 102 leaves the fragments unloaded; a
                    // failure loads them with the bean that was passed in.
                    CommunityApplication.getInstance().getContractMode().getContract(0, myRoomContractBean.getCaseSerial(), -1, -1, new CallBackListener() {
                        @Override
                        public void onSuccess(Object data) {
                            // The raw response is parsed as a BaseBean envelope; its result string
                            // is then parsed into a ContractBean.
                            BaseBean baseBean = JSON.parseObject(data.toString(), BaseBean.class);
                            if (baseBean != null) {
                                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                    ContractBean BasecontractBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                                    if (BasecontractBean != null) {
                                        setIntentDate(BasecontractBean);
                                    }
                                } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                                    // Status RESULT_CODE_102 shows a toast to log in again and
                                    // loads no fragments.
                                    AppRentUtils.toastRestartLogin(MyRoomActivity.this);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            KLog.d("dlh", "onSuccess--RESULT_FAIL---aaa-->"+ error.getMessage());
                            // A network failure is logged and the fragments are loaded with the
                            // bean that was passed in, so the screen still opens.
                            setIntentDate(myRoomContractBean);
                        }
                    });
                }
            }
        }
        // Tab clicks go to customTabBarListener, which creates a missing fragment on demand. This
        // keeps each tab usable even when setIntentDate never ran.
        myRoomTabBar.setCustomTabBarListener(customTabBarListener);
        // The refresh Bundle carries the bean under this class's name, not under
        // "ContractBean_key". Unlike the first load, a failed refresh is only logged and leaves
        // the fragments as they were.
        initRefreshBroadcastReceiver(MyRoomActivity.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                if (bundle != null) {
                    final ContractBean myRoomContractBean = (ContractBean) bundle.getSerializable(MyRoomActivity.class.getName());
                    if (myRoomContractBean != null) {
                        CommunityApplication.getInstance().getContractMode().getContract(0, myRoomContractBean.getCaseSerial(), -1, -1, new CallBackListener() {
                            @Override
                            public void onSuccess(Object data) {
                                BaseBean baseBean = JSON.parseObject(data.toString(), BaseBean.class);
                                if (baseBean != null) {
                                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                        ContractBean BasecontractBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                                        if (BasecontractBean != null) {
                                            // Refreshes only the fragments that already exist; no
                                            // fragment is created on this path.
                                            onRefreshFragment(BasecontractBean);
                                        }
                                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                                        AppRentUtils.toastRestartLogin(MyRoomActivity.this);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                KLog.d("dlh", "onSuccess--RESULT_FAIL---aaa-->"+ error.getMessage());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 刷新Fragment合同数据
     *
     * @param contractBean
     */
    private void onRefreshFragment(ContractBean contractBean) {
        // Each null check skips a fragment that has not been created yet. The app-wide bean is
        // updated after the fragments in every case.
        if (contractFragment != null) {
            contractFragment.loadingRefresh(contractBean);
        }
        if (renewListFragment != null) {
            renewListFragment.loadingRefresh(contractBean);
        }
        if (exitRoomFragment != null) {
            exitRoomFragment.loadingRefresh(contractBean);
        }
        setAppContractBean(contractBean);
    }

    /**
     * 存储更新合同信息
     *
     * @param AppContractBean
     */
    private void setAppContractBean(ContractBean AppContractBean) {
        // The app-wide bean is replaced only when its case serial equals the incoming one. For
        // example, with app serial A and incoming serial B, the app keeps A's details.
        if (AppContractBean.getCaseSerial().equals(CommunityApplication.getInstance().getContractBean().getCaseSerial())) {
            //判断合同编号是否相同(如果相同更新APP合同详情)，不相同不更新APP合同详情
            CommunityApplication.getInstance().setContractBean(AppContractBean);
        }
    }

    /**
     * 加载fragment
     *
     * @param contractBean
     */
    private void setIntentDate(ContractBean contractBean) {
        // Each fragment is created and attached at most once, a restored one being reused. Repeated
        // calls only change the selected tab and the arguments.
        if (contractFragment == null) {
            contractFragment = new ContractFragment();
            myRoomTabBar.loadFragment(MyRoomActivity.this, R.id.left_framelayout, contractFragment);
        }
        if (renewListFragment == null) {
            renewListFragment = new RenewListFragment();
            myRoomTabBar.loadFragment(MyRoomActivity.this, R.id.middle_framelayout, renewListFragment);
        }
        if (exitRoomFragment == null) {
            exitRoomFragment = new ExitRoomFragment();
            myRoomTabBar.loadFragment(MyRoomActivity.this, R.id.right_framelayout, exitRoomFragment);
        }
        // Selects the tab's radio button and passes the selected container first, followed by the
        // other two. A type outside 0 to 2 leaves the tab selection unchanged.
        if (contractBean.getMyRoomActivityType() == MyRoomActivity.Type_contract) {
            myRoomTabBar.getTabbarRadiogroup().check(myRoomTabBar.getLeftRadiobtn().getId());
            myRoomTabBar.setCheckedView(leftFramelayout, middleFramelayout, rightFramelayout);
        } else if (contractBean.getMyRoomActivityType() == MyRoomActivity.Type_renew) {
            myRoomTabBar.getTabbarRadiogroup().check(myRoomTabBar.getMiddleRadiobtn().getId());
            myRoomTabBar.setCheckedView(middleFramelayout, leftFramelayout, rightFramelayout);
        } else if (contractBean.getMyRoomActivityType() == MyRoomActivity.Type_exitRoom) {
            myRoomTabBar.getTabbarRadiogroup().check(myRoomTabBar.getRightRadiobtn().getId());
            myRoomTabBar.setCheckedView(rightFramelayout, leftFramelayout, middleFramelayout);
        }
        // Writes the latest bean back under the launch key, so a refetched bean replaces the one
        // that was passed in. All three fragments receive this one shared Bundle instance.
        bundle.putSerializable("ContractBean_key", contractBean);
        contractFragment.setArguments(bundle);
        renewListFragment.setArguments(bundle);
        exitRoomFragment.setArguments(bundle);
        //设置APP合同详情
        setAppContractBean(contractBean);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void setNotStatusBar() {

    }

    //    ----------------------设置----------------------------------------
    private MyRoomCustomTabBar.CustomTabBarListener customTabBarListener = new MyRoomCustomTabBar.CustomTabBarListener() {
        @Override
        public void setLeftTab() {
            if (contractFragment == null) {
                contractFragment = new ContractFragment();
                myRoomTabBar.loadFragment(MyRoomActivity.this, R.id.left_framelayout, contractFragment);
            }
            myRoomTabBar.setCheckedView(leftFramelayout, middleFramelayout, rightFramelayout);
        }

        @Override
        public void setMiddleTab() {
            if (renewListFragment == null) {
                renewListFragment = new RenewListFragment();
                myRoomTabBar.loadFragment(MyRoomActivity.this, R.id.middle_framelayout, renewListFragment);
            }
            myRoomTabBar.setCheckedView(middleFramelayout, leftFramelayout, rightFramelayout);
        }

        @Override
        public void setrightTab() {
            if (exitRoomFragment == null) {
                exitRoomFragment = new ExitRoomFragment();
                myRoomTabBar.loadFragment(MyRoomActivity.this, R.id.right_framelayout, exitRoomFragment);
            }
            myRoomTabBar.setCheckedView(rightFramelayout, leftFramelayout, middleFramelayout);
        }
    };


    /**
     * The toolbar home button finishes the screen through finishActivityByNotifi and consumes the
     * event, so the default up handling does not run.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                BaseUtils.finishActivityByNotifi(MyRoomActivity.this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back calls finishActivityByNotifi and then still passes the key to the base
                // handler, whose return value becomes the result.
                BaseUtils.finishActivityByNotifi(MyRoomActivity.this);
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

}
