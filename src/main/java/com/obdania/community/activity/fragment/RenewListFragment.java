/*
 * Shows, as a pull-to-refresh list, the requests raised against one contract, which arrives in the
 * arguments under ContractBean_key. A refresh hides the empty view and asks the presenter for page
 * 1 of that contract's list. The presenter answers through setRefreshData, which refills the
 * adapter, toggles the red dot on the host MyRoomActivity's tab bar and finishes the refresh.
 * Before loading and after each result, the same check runs: a contract whose bUser differs from
 * the logged-in user, or whose state is 4, shows a fixed message in the empty view instead.
 * Tapping a row that has a cause opens ContractActivity with that contract marked for highlight.
 */
package com.obdania.community.activity.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.ContractActivity;
import com.obdania.community.activity.IView.IRenewListFragmentView;
import com.obdania.community.activity.MyRoomActivity;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.presenter.RenewListFragmentPresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * <pre>
 *     desc   : 续租合同列表
 * </pre>
 */
public class RenewListFragment extends BaseFragment<RenewListFragmentPresenter> implements IRenewListFragmentView {
    /**
     * Backs listView. It is cleared and refilled on every result, so it holds only the latest
     * fetch.
     */
    private Adapter<ContractBean> contractBeanAdapter;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.empty_or_error_view)
    EmptyOrErrorView emptyOrErrorView;
    /**
     * Contract whose requests are listed. It is null when the arguments lack it, and then a
     * refresh ends at once without sending a request.
     */
    ContractBean mContractBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.renew_list_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new RenewListFragmentPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // A missing bundle or missing value leaves mContractBean unchanged.
        if (bundle != null && bundle.getSerializable("ContractBean_key") != null) {
            mContractBean = (ContractBean) bundle.getSerializable("ContractBean_key");
        }
        smartRefreshLayout.autoRefresh();
        // Load-more is turned off in both forms, so the list is a single page that is always
        // fetched as page 1.
        smartRefreshLayout.setEnableAutoLoadmore(false);
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs from a zero-delay post on the refresh layout, so it executes after
                        // onRefresh returns. Any earlier empty or error message is hidden so the
                        // list shows while loading.
                        if (emptyOrErrorView.getVisibility() == View.VISIBLE) {
                            emptyOrErrorView.setVisibility(View.GONE);
                        }
                        // With no contract there is nothing to query, so the spinner is stopped
                        // here and setRefreshData is not reached.
                        if (mContractBean == null) {
                            refreshlayout.finishRefresh();
                            return;
                        }
                        // Requests page 1 for this contract's case serial. The answer comes back
                        // through setRefreshData.
                        presenter.getContractList(1, mContractBean.getCaseSerial(), null);
                    }
                }, 0);
            }
        });

        emptyOrErrorView.setMode(2);
        contractBeanAdapter = new Adapter<ContractBean>(getActivity(), new int[]{R.layout.renew_list_fragment_item}) {
            @Override
            protected void convert(AdapterHelper helper, ContractBean item) {
                // A cause of RENEW, or an empty cause, gets the same label and shows the term
                // view. MODIFY gets its own label and hides the term view. Any other non-empty
                // cause changes neither view.
                if (!TextUtils.isEmpty(item.getCause())) {
                    if (item.getCause().equals("RENEW")) {
                        helper.setText(R.id.list_type_tv, "发起了续租");
                        helper.getView(R.id.list_center_time_tv).setVisibility(View.VISIBLE);
                        // Flags the bean itself, and this runs on every bind of the row, not once
                        // per item.
                        item.setNenewContractBean(true);
                    } else if (item.getCause().equals("MODIFY")) {
                        helper.setText(R.id.list_type_tv, "发起了修改");
                        helper.getView(R.id.list_center_time_tv).setVisibility(View.GONE);
                    }
                } else {
                    helper.setText(R.id.list_type_tv, "发起了续租");
                    helper.getView(R.id.list_center_time_tv).setVisibility(View.VISIBLE);
                    item.setNenewContractBean(true);
                }

                // Set for every row, including MODIFY rows where this view is hidden. The month
                // count comes from RentDateUtils.getNewTerm2 applied to the start and end dates.
                helper.setText(R.id.list_center_time_tv, "续租" + RentDateUtils.getNewTerm2(item.getStartDate(), item.getEndDate()) + "个月");

                // Counts down a three-day window from creation, where nowTime is in seconds and
                // createTime is subtracted from it directly. Example: a request created 108000
                // seconds ago gives 108000 / 86400 = 1 whole day, so 3 - 1 = 2 days are left.
                // Anything three or more days old shows 0, never a negative number.
                long nowTime = System.currentTimeMillis() / 1000;
                int day = (int) ((nowTime - item.getCreateTime()) / 86400);
                day = Math.max(0, 3 - day);
                helper.setText(R.id.list_right_time_tv, "还剩" + day + "天");
            }
        };
        listView.setAdapter(contractBeanAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row without a cause does nothing.
                ContractBean contract = (ContractBean) parent.getAdapter().getItem(position);
                if (!TextUtils.isEmpty(contract.getCause())) {
                    Bundle bundle = new Bundle();
                    contract.setHighlight(true);
                    bundle.putSerializable("ContractBean_key", contract);
                    ContractActivity.toContractActivity(getActivity(), bundle);
                }
            }
        });
        // Initial check: another user's contract, or one in state 4, shows a fixed message instead
        // of fetching. Otherwise loading starts a refresh. With no contract, nothing happens here.
        if (mContractBean != null) {
            if (mContractBean.getbUser() != null && mContractBean.getbUser().getUid() != CommunityApplication.getInstance().getmUserBean().getUid()) {
                showEmptyOrErrorView(emptyOrErrorView, 113, getString(R.string.esident_lranding_hint), getString(R.string.esident_lranding_hint), null);
            } else if (mContractBean.getState() == 4) {
                showEmptyOrErrorView(emptyOrErrorView, 113, getString(R.string.hasCheckedut), getString(R.string.hasCheckedut), null);
            } else {
                loading();
            }
        }
    }

    /**
     * 拉取列表数据
     */
    public void loading() {
        // Triggers the refresh listener, so the fetch itself runs in the posted block set up in
        // initView.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * 重新刷新页面
     *
     * @param mContractBean
     */
    public void loadingRefresh(ContractBean mContractBean) {
        // Null is ignored and the previous contract is kept. Otherwise the new contract replaces
        // it and goes through the same check as initView.
        if (mContractBean != null) {
            this.mContractBean = mContractBean;
            if (mContractBean.getbUser() != null && mContractBean.getbUser().getUid() != CommunityApplication.getInstance().getmUserBean().getUid()) {
                showEmptyOrErrorView(emptyOrErrorView, 113, getString(R.string.esident_lranding_hint), getString(R.string.esident_lranding_hint), null);
            } else if (mContractBean.getState() == 4) {
                showEmptyOrErrorView(emptyOrErrorView, 113, getString(R.string.hasCheckedut), getString(R.string.hasCheckedut), null);
            } else {
                loading();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a spinner that is still running when the fragment is paused. A result that arrives
        // later still goes through setRefreshData.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void setRefreshData(int state, String msg, List<ContractBean> contractBeanList) {
        try {
            // A non-empty result replaces the rows and shows the tab red dot. A null or empty
            // result clears the rows and hides the dot. The dot is changed only when the host is a
            // MyRoomActivity.
            if (contractBeanList != null && contractBeanList.size() > 0) {
                contractBeanAdapter.clear();
                contractBeanAdapter.addAll(contractBeanList);
                if (getActivity() instanceof MyRoomActivity) {
                    MyRoomActivity mActivity = (MyRoomActivity) getActivity();
                    mActivity.getMyRoomTabBar().getRedDot().setVisibility(View.VISIBLE);
                }
            } else {
                if (getActivity() instanceof MyRoomActivity) {
                    MyRoomActivity mActivity = (MyRoomActivity) getActivity();
                    mActivity.getMyRoomTabBar().getRedDot().setVisibility(View.GONE);
                }
                contractBeanAdapter.clear();
            }
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
            }
            // The check runs again after the rows are updated, so another user's contract, or one
            // in state 4, keeps its fixed message. In every other case showEmpty decides from
            // state and msg, and its retry starts a new refresh.
            if (mContractBean != null) {
                if (mContractBean.getbUser() != null && mContractBean.getbUser().getUid() != CommunityApplication.getInstance().getmUserBean().getUid()) {
                    showEmptyOrErrorView(emptyOrErrorView, 113, getString(R.string.esident_lranding_hint), getString(R.string.esident_lranding_hint), null);
                } else if (mContractBean.getState() == 4) {
                    showEmptyOrErrorView(emptyOrErrorView, 113, getString(R.string.hasCheckedut), getString(R.string.hasCheckedut), null);
                } else {
                    showEmpty(emptyOrErrorView, smartRefreshLayout, state, msg, msg, new EmptyOrErrorViewListener() {
                        @Override
                        public void getDate() {
                            smartRefreshLayout.autoRefresh();
                        }

                        @Override
                        public void result() {
                        }
                    });
                }

            } else {
                showEmpty(emptyOrErrorView, smartRefreshLayout, state, msg, msg, new EmptyOrErrorViewListener() {
                    @Override
                    public void getDate() {
                        smartRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void result() {
                    }
                });
            }
        } catch (Exception e) {
            // Any exception during the update is printed and swallowed, and the steps after the
            // one that threw do not run.
            e.printStackTrace();
        }
    }
}
