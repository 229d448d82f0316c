/*
 * Lists the user's leases in a pull-to-refresh, paged RecyclerView and lets one of them be picked
 * as the current lease. initPresenter builds the presenter and calls init, and initView wires up
 * the toolbar, the list and the refresh layout. A refresh requests index 0, while load-more starts
 * at the adapter's current item count, both with a page size of 10. The presenter answers through
 * setRefreshContractListResult and setLoadMoreContractResult. Picking a row stores the lease in
 * the application singleton and signals CommunityInfoActivity to refresh. A refresh broadcast
 * keyed by this class's name, and an activity result code of 8989, also reload the list.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerView;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerViewAdapter;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.ISelectContractActivityView;
import com.obdania.community.adapter.SelectContractAdapter;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.presenter.SelectContractActivityPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.widget.EmptyOrErrorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.List;

/**
 * 租约选择页面
 */

public class SelectContractActivity extends ToolbarBaseActivity<SelectContractActivityPresenter> implements ISelectContractActivityView, DragSelectRecyclerViewAdapter.SelectionListener {


    @BindView(R.id.swipe_target)
    DragSelectRecyclerView swipeTarget;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;


    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.empty_or_error_view)
    EmptyOrErrorView emptyOrErrorView;
    /**
     * Rebuilt on each non-empty refresh and appended to on load-more; it stays null until the
     * first non-empty refresh, which is why load-more checks it before reading its size.
     */
    private SelectContractAdapter selectContractAdapter;


    /**
     * Takes no extras, because the presenter fetches the lease list once the screen is built.
     */
    public static void toSelectContractActivity(Context context) {
        Intent intent = new Intent(context, SelectContractActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.select_contract_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The presenter receives this activity both as its view callback and as its context.
        presenter = new SelectContractActivityPresenter(this, SelectContractActivity.this);
        presenter.init();
    }

    @Override
    public void initView() {
        initToolBarAsHome("租约管理", toolbar, toolbarTitle);
        // The add button: a user without a bound mobile number is asked to bind one, and anyone
        // else goes to matching-code entry.
        rightLable.setVisibility(View.VISIBLE);
        rightLable.setText(R.string.add_add);
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CommunityApplication.getInstance().getmUserBean().getMobile())) {
                    AppRentUtils.showBindMobilePhoneDialog(mActivity);
                } else {
                    InputMatchingCodeAcitivity.toInputMatchingCodeAcitivity(mActivity);
                }
            }
        });
        emptyOrErrorView.setMode(2);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(manager);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());

        // Starts the first load with a refresh as soon as the view is set up; with auto load-more
        // enabled, the next page is requested when the list reaches its end.
        swipeToLoadLayout.autoRefresh();
        swipeToLoadLayout.setEnableAutoLoadmore(true);
        //刷新监听
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Hides any earlier empty view so that a successful reload is not covered
                        // by it.
                        if (emptyOrErrorView.getVisibility() == View.VISIBLE) {
                            emptyOrErrorView.setVisibility(View.GONE);
                        }
                        // A refresh always restarts from index 0 with a page of 10, and its result
                        // replaces the whole adapter.
                        PagingBean pagingBean = new PagingBean();
                        pagingBean.setIndex(0);
                        pagingBean.setCount(10);
                        presenter.getRefreshContractList(0, pagingBean);
                    }
                }, 0);
            }
        });
        //load监听
        swipeToLoadLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PagingBean pagingBean = new PagingBean();
                        if (selectContractAdapter != null) {
                            // The next page starts at the number of rows already shown; for
                            // example, 10 loaded rows give index 10 with count 10, which fetches
                            // rows 10 to 19.
                            pagingBean.setIndex(selectContractAdapter.getItemCount());
                        }
                        pagingBean.setCount(10);
                        presenter.getLoadMoreContractList(0, pagingBean);
                    }
                }, 0);
            }
        });

        // Other screens can trigger a reload by broadcasting to this class's name. It follows the
        // same steps as a pull refresh (hide the empty view, fetch page 0), but without starting
        // the refresh animation.
        initRefreshBroadcastReceiver(SelectContractActivity.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                if (emptyOrErrorView.getVisibility() == View.VISIBLE) {
                    emptyOrErrorView.setVisibility(View.GONE);
                }
                PagingBean pagingBean = new PagingBean();
                pagingBean.setIndex(0);
                pagingBean.setCount(10);
                presenter.getRefreshContractList(0, pagingBean);

            }
        });

    }

    /**
     * Stops any running refresh or load-more indicator when the screen leaves the foreground, so
     * neither stays active while paused.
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
     * A non-empty result replaces the whole adapter and re-enables load-more. A null or empty
     * result (the server answers a user without a lease with no data) disables load-more and
     * shows the no-lease text.
     */
    @Override
    public void setRefreshContractListResult(List<ContractBean> contractBeanRefreshList) {
        // Ends the refresh animation before the data is handled, whether or not the list is empty.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
        if (contractBeanRefreshList != null && contractBeanRefreshList.size() > 0) {
            KLog.d("contractBeanRefreshList", "contractBeanRefreshList---->" + contractBeanRefreshList.size());
            initAdapter(contractBeanRefreshList);
            // Load-more may have been marked finished by an earlier empty refresh or an empty
            // load-more page, so it is re-enabled here.
            swipeToLoadLayout.setLoadmoreFinished(false);
        } else {
            swipeToLoadLayout.setLoadmoreFinished(true);
            // The empty view's retry callback hides the view and starts a new auto refresh.
            showEmptyOrErrorView(emptyOrErrorView, 113, "", "你还未认证过租约", new EmptyOrErrorViewListener() {
                @Override
                public void getDate() {
                    emptyOrErrorView.setVisibility(View.GONE);
                    swipeToLoadLayout.autoRefresh();
                }

                @Override
                public void result() {

                }
            });
        }
    }

    @Override
    public void setLoadMoreContractResult(List<ContractBean> contractBeanLoadMoreList) {
        // A non-empty page is appended. An empty or null page marks the list finished, so no
        // further load-more requests are made until a non-empty refresh re-enables it.
        if (contractBeanLoadMoreList != null && contractBeanLoadMoreList.size() > 0) {
            selectContractAdapter.addAll(contractBeanLoadMoreList);
            if (swipeToLoadLayout.isLoading()) {
                swipeToLoadLayout.finishLoadmore();
            }
        } else {
            swipeToLoadLayout.finishLoadmore();
            swipeToLoadLayout.setLoadmoreFinished(true);
        }
    }


    /**
     * Drag selection counts are ignored; selection is handled by the item listener set in
     * initAdapter.
     */
    @Override
    public void onDragSelectionChanged(int count) {

    }

    @Override
    public void setResult(final String msg, final int code) {
        // Shows a toast only for a non-empty message; the code argument is not used here.
        if (!TextUtils.isEmpty(msg)) {
            toastShow(msg);
        }
    }

    private void initAdapter(final List<ContractBean> contractBeanList) {
        // Each refresh builds a fresh adapter over the new list, so any row selection made before
        // the refresh is dropped.
        selectContractAdapter = new SelectContractAdapter(contractBeanList);
        selectContractAdapter.setSelectionListener(this);
        swipeTarget.setAdapter(selectContractAdapter);
        selectContractAdapter.setSelectItemListener(new SelectContractAdapter.SelectItemListener() {
            @Override
            public void selectOnclick(int position, ContractBean contractBean) {
                // Clearing before toggling keeps at most one row selected at a time.
                selectContractAdapter.clearSelected();
                selectContractAdapter.toggleSelected(position);
                KLog.d("dlh", "contractBean---->" + JSON.toJSON(contractBean));
                // Stores the chosen lease, its contract id and its case serial in the application
                // singleton. It then sends CommunityInfoActivity an empty refresh bundle keyed by
                // that activity's class name, so that screen reloads for the new lease.
                CommunityApplication.getInstance().setContractBean(contractBean, true);
                CommunityApplication.getInstance().setContractID(contractBean.getContractId());
                CommunityApplication.getInstance().setCaseSerial(contractBean.getCaseSerial());
                Bundle bundle = new Bundle();
                CommunityInfoActivity.setRefresh(SelectContractActivity.this.mActivity, CommunityInfoActivity.class.getName(), bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8989 triggers a reload; any other result leaves the list as it is.
        if (resultCode == 8989) {
            KLog.d("onActivityResult", "onActivityResult");
            swipeToLoadLayout.autoRefresh();
        }
    }


}
