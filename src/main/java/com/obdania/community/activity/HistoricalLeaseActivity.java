/*
 * Shows a paged list of past leases for the ContractBean passed in the intent, each row stamped
 * modified or renewed. Every onResume starts an auto-refresh; the refresh and load-more listeners
 * wait 2000 ms, then ask the presenter for a page with type 3 and the contract's case serial. The
 * presenter answers through setRefreshDates, which rebuilds the adapter, or setLoadMore, which
 * appends. statusList runs beside the adapter's data and holds each contract's cause, offset by
 * one: entry 0 is the passed-in contract's cause, so row p reads the cause at entry p.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IHistoricalLeaseActivityView;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.presenter.HistoricalLeaseActivityPresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史租约
 */

public class HistoricalLeaseActivity extends ToolbarBaseActivity<HistoricalLeaseActivityPresenter> implements IHistoricalLeaseActivityView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mass_notice_toolbar)
    Toolbar toolbar;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.empty_or_error_view)
    EmptyOrErrorView emptyOrErrorView;
    private ContractBean mContractBean;
    private Adapter adapter;
    private ArrayList<String> statusList;

    /**
     * The context is cast to Activity and finished, so callers must pass an Activity; the calling
     * screen closes when this one opens.
     */
    public static void toHistoricalLeaseActivity(Context context, ContractBean contractBean) {
        Intent intent = new Intent(context, HistoricalLeaseActivity.class);
        intent.putExtra("ContractBean_key", contractBean);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.historical_lease_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new HistoricalLeaseActivityPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        initToolBarAsHome("历史租约", toolbar, toolbarTitle);
        // The empty view stays visible until the first non-empty page arrives.
        emptyOrErrorView.setMode(2);
        emptyOrErrorView.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            mContractBean = (ContractBean) getIntent().getSerializableExtra("ContractBean_key");
        }
        // Load-more fires on its own when the list reaches the bottom.
        swipeToLoadLayout.setEnableAutoLoadmore(true);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always asks for the first page: index 0, count 10.
                        PagingBean paging = new PagingBean();
                        paging.setIndex(0);
                        paging.setCount(10);
                        // Without a contract, a house and a case serial no request is sent.
                        if (mContractBean != null && mContractBean.getHouse() != null && !TextUtils.isEmpty(mContractBean.getCaseSerial())) {
                            presenter.getRefreshDates(3, mContractBean.getCaseSerial(), paging);
                        }
                        // Re-enables load-more that setLoadMore disabled after an empty page.
                        swipeToLoadLayout.setLoadmoreFinished(false);
                    }
                }, 2000);
            }
        });
        swipeToLoadLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            PagingBean paging = new PagingBean();
                            paging.setCount(10);
                            // The next page starts after the rows already shown, e.g. 10 rows
                            // loaded gives index 10, count 10.
                            paging.setIndex(adapter.getAll().size());
                            if (mContractBean != null && mContractBean.getHouse() != null && !TextUtils.isEmpty(mContractBean.getCaseSerial())) {
                                presenter.getLoadMore(3, mContractBean.getCaseSerial(), paging);
                            }
                        } else {
                            // With no adapter yet there is nothing to page after, so the spinner
                            // is just stopped.
                            swipeToLoadLayout.finishLoadmore();
                        }

                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void onResume() {
        super.onResume();
        swipeToLoadLayout.autoRefresh();
    }

    /**
     * Stops any visible refresh or load-more spinner when leaving the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
        if (swipeToLoadLayout.isLoading()) {
            swipeToLoadLayout.finishLoadmore();
        }

    }

    /**
     * A non-empty result replaces the adapter and hides the empty view; null or empty shows the
     * empty view but keeps any previous adapter.
     */
    @Override
    public void setRefreshDates(final List<ContractBean> contractBeens) {

        if (contractBeens != null && contractBeens.size() > 0) {
            initStatusList(contractBeens);
            adapter = new Adapter<ContractBean>(mActivity, contractBeens, new int[]{R.layout.historical_lease_item_layout}) {
                @Override
                protected void convert(AdapterHelper helper, final ContractBean item) {
                    // Only the first row shows the top_v view.
                    if (helper.getPosition() == 0) {
                        helper.getView(R.id.top_v).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.top_v).setVisibility(View.GONE);
                    }
                    helper.setText(R.id.date_tv, item.getStartDate() + "至" + item.getEndDate());
                    // A null rent shows the no_input text instead of a formatted amount.
                    if (item.getRent() != null) {
                        helper.setText(R.id.origina_rent_amount_tv, decimalFormat.format(item.getRent()));
                    } else {
                        helper.setText(R.id.origina_rent_amount_tv, R.string.no_input);
                    }
                    if (item.getbUser() != null && !TextUtils.isEmpty(item.getbUser().getFullname())) {
                        helper.setText(R.id.name_tv, item.getbUser().getFullname());
                    }
                    helper.getView(R.id.see_details_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            // Marks the item as history before handing it to ContractActivity
                            // under "ContractBean_key".
                            item.setHistoryList(true);
                            bundle.putSerializable("ContractBean_key", item);
                            ContractActivity.toContractActivity(mActivity, bundle);
                        }
                    });
                    // A cause of "MODIFY" picks the modified stamp; any other value picks the
                    // renewed stamp.
                    if (statusList.get(helper.getPosition()).equals("MODIFY")) {
                        helper.getView(R.id.iv_postmark).setBackgroundResource(R.drawable.postmark_modified);
                    } else {
                        helper.getView(R.id.iv_postmark).setBackgroundResource(R.drawable.postmark_renewed);

                    }
                }
            };
            swipeTarget.setAdapter(adapter);
            emptyOrErrorView.setVisibility(View.GONE);
        } else {
            emptyOrErrorView.setVisibility(View.VISIBLE);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    /**
     * Non-empty pages append causes first, then rows. An empty or null page during a load marks
     * load-more finished until the next refresh.
     */
    @Override
    public void setLoadMore(List<ContractBean> contractBeens) {
        if (contractBeens != null && contractBeens.size() > 0) {
            if (adapter != null) {
                loadMoreStatusList(contractBeens);
                adapter.addAll(contractBeens);
            }
            if (swipeToLoadLayout.isLoading()) {
                swipeToLoadLayout.finishLoadmore();
            }
        } else {
            if (swipeToLoadLayout.isLoading()) {
                swipeToLoadLayout.finishLoadmore();
                swipeToLoadLayout.setLoadmoreFinished(true);
            }
        }
    }

    /**
     * Rebuilds statusList from scratch and reads mContractBean's cause, so mContractBean must be
     * set; e.g. 3 items gives a list of 4 with the passed-in contract's cause first.
     */
    private void initStatusList(List<ContractBean> contractBeens) {
        if (statusList == null) {
            statusList = new ArrayList<>();
        }
        statusList.clear();
        statusList.add(0, mContractBean.getCause());
        for (int i = 0; i < contractBeens.size(); i++) {
            statusList.add(i + 1, contractBeens.get(i).getCause());
        }
    }

    /**
     * Appends at the end, e.g. a list of size 11 takes the next 10 causes at entries 11 to 20;
     * with no list yet it builds one as a refresh would.
     */
    private void loadMoreStatusList(List<ContractBean> contractBeens) {
        if (statusList != null) {
            int startIndex = statusList.size();
            for (int i = 0; i < contractBeens.size(); i++) {
                statusList.add(startIndex + i, contractBeens.get(i).getCause());
            }
        } else {
            initStatusList(contractBeens);
        }
    }
}
