/*
 * Shows the wallet records of type "IN" as a paged list that grows downward. The first page is
 * requested from offset 0 and arrives in setRefresh, which builds a new adapter over it. Load-more
 * asks for the rows after the adapter's current size, and the results arrive in setLoadMore. A
 * refresh broadcast can push one record, which is appended to the list, or which becomes a
 * one-item first page when no adapter exists yet. A tap on a row clears the onListItemClick flag,
 * and onResume sets it again, so a row opens its details screen only once per visit.
 */
package com.obdania.community.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IncomeRecordFragmentView;
import com.obdania.community.activity.MyWalletDetailsActivity;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.MyWalletRecordBean;
import com.obdania.community.presenter.IncomeRecordFragmentPresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;
import com.obdania.community.config.AppConfig;

/**
 * 父类使用泛型
 *
 */
public class IncomeRecordTwoFragment extends BaseFragment<IncomeRecordFragmentPresenter> implements IncomeRecordFragmentView {

    /**
     * The list and the empty/error view take turns being visible: setRefresh shows exactly one of
     * them on each path.
     */
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.emptyOrErrorView)
    EmptyOrErrorView emptyOrErrorView;

    /**
     * Stays null until the first successful non-empty page. Its size is the offset for the next
     * load-more, and load-more and the broadcast handler branch on whether it is null.
     */
    private RecyclerAdapter<MyWalletRecordBean> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.income_record_two_fragment_layout;
    }


    @Override
    protected void initPresenter() {
        // The fragment passes itself as the view, so the presenter's results come back through
        // setRefresh and setLoadMore; init runs before requestFirstPage issues any request.
        presenter = new IncomeRecordFragmentPresenter(getContext(),this);
        presenter.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the tap guard. A row tap clears it before the details screen opens, so coming
        // back here is what makes rows tappable again.
        onListItemClick = true;
    }

    @Override
    public void initView() {
        emptyOrErrorView.setMode(2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置是否启用自动加载更多 (当内容滚动到底部时自动触发加载更多)
        smartRefreshLayout.setEnableAutoLoadmore(true);
        //锁掉刷新事件
        smartRefreshLayout.setEnableRefresh(false);
        // The first page is requested before the load-more listener exists, so the initial fetch
        // goes only through setRefresh; load-more is then reopened in case an earlier run marked
        // it finished.
        requestFirstPage();
        smartRefreshLayout.setLoadmoreFinished(false);
        //添加下拉加载更多的监听
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载下一页数据
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            PagingBean pagingBean = new PagingBean();
                            // The offset is the number of rows already held; with 20 rows shown,
                            // the next request starts at index 20.
                            pagingBean.setIndex(adapter.getSize());
                            presenter.getWalletRecordOnLoadmore("IN",pagingBean);
                        }else{
                            // No adapter means no successful first page to continue from, so
                            // load-more is ended and marked finished rather than left spinning.
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.setLoadmoreFinished(true);
                        }
                    }
                }, 0);
            }
        });

        initRefreshBroadcastReceiver(IncomeRecordTwoFragment.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                if (bundle != null){
                    // The record is read under IncomeRecordFragment's class name, which is a
                    // different key from the one this receiver is registered with.
                    MyWalletRecordBean myWalletRecordBean = (MyWalletRecordBean) bundle
                            .getSerializable(IncomeRecordFragment.class.getName());
                    if (adapter != null){
                        // Appended at the end of the list, after any pages already loaded.
                        adapter.add(myWalletRecordBean);
                    }else{
                        List<MyWalletRecordBean> recordBeanList = new ArrayList<>();
                        recordBeanList.add(myWalletRecordBean);
                        // The code passed is 100, and setRefresh shows the list only when that
                        // equals AppConfig.RESULT_SUCCESS; otherwise this single record leads to
                        // the error view.
                        setRefresh(100,"",recordBeanList);
                    }
                }
            }
        });
    }

    /** Requests the first page; the screen's start and the error view's retry both use it. */
    private void requestFirstPage() {
        PagingBean pagingBean = new PagingBean();
        // The offset starts at 0. The count of -1 is handed to the presenter unchanged.
        pagingBean.setIndex(0);
        pagingBean.setCount(-1);
        presenter.getWalletRecordOnRefresh("IN",pagingBean);
    }

    @Override
    public void setRefresh(int code, String msg, List<MyWalletRecordBean> recordBeanList) {
        // Ends any refresh in progress; pull-to-refresh itself is disabled.
        smartRefreshLayout.finishRefresh();
        // Any other code, whatever the list holds, leads to the error view with its retry.
        if (code == AppConfig.RESULT_SUCCESS) {
            if (recordBeanList != null && recordBeanList.size() > 0){
                recyclerView.setVisibility(View.VISIBLE);
                emptyOrErrorView.setVisibility(View.GONE);
                // Each successful non-empty page replaces the adapter, so earlier rows are dropped
                // rather than merged; later add and addAll calls act on this list.
                adapter = new RecyclerAdapter<MyWalletRecordBean>(getContext(),recordBeanList, R.layout.income_reecord_fragment_item) {
                    @Override
                    protected void convert(final RecyclerAdapterHelper helper, final MyWalletRecordBean item) {
                        // The title is set only for a non-empty note, and the time only when
                        // createTime is positive; otherwise the row keeps whatever text its view
                        // already had.
                        if (!TextUtils.isEmpty(item.getNote())){
                            helper.setText(R.id.title,item.getNote());
                        }
                        if (item.getCreateTime() >0){
                            helper.setText(R.id.time, RentDateUtils.formatyyyyMMddHHmmTime(item.getCreateTime()));
                        }
                        // The amount is always shown with a plus sign in orange; a cost of 5 shows
                        // as "+5".
                        helper.setText(R.id.balance, "+"+item.getCost());
                        helper.setTextColor(R.id.balance,getContext().getResources().getColor(R.color.orange));
                        helper.getItemView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flag is cleared at once, so further taps within the 300 ms
                                // delay, or before the details screen opens, do nothing.
                                if (onListItemClick) {
                                    onListItemClick = false;
                                    helper.getItemView().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyWalletDetailsActivity.toMyWalletDetailsActivity(getActivity(), item.getRecordId());
                                        }
                                    },300);

                                }
                            }
                        });
                    }
                };
                recyclerView.setAdapter(adapter);
            }else{
                recyclerView.setVisibility(View.GONE);
                emptyOrErrorView.setVisibility(View.VISIBLE);
                // A success with a null or empty list shows "暂无记录" with no retry listener, unlike
                // the failure branch below.
                showEmptyOrErrorView(emptyOrErrorView,113,getString(R.string.network_error),"暂无记录",null);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyOrErrorView.setVisibility(View.VISIBLE);
            // The check skips the error view once the fragment is detached, because getResources
            // throws when no host is attached.
            if (isAdded()) {
                showEmptyOrErrorView(emptyOrErrorView,0,getResources().getString(R.string.network_error),"暂无记录",
                        new EmptyOrErrorViewListener() {
                            @Override
                            public void getDate() {
                                // Retry requests the first page again.
                                requestFirstPage();
                            }

                            @Override
                            public void result() {

                            }
                        });
            }



        }
    }

    @Override
    public void setLoadMore(int code, String msg, List<MyWalletRecordBean> recordBeanList) {
        // The load-more spinner is always stopped. The response code is not checked: a non-empty
        // list is appended, and anything else, including a missing adapter, marks load-more
        // finished so no further pages are requested.
        smartRefreshLayout.finishLoadmore();
        if (adapter != null && recordBeanList != null && recordBeanList.size() >0){
            adapter.addAll(recordBeanList);
        }else{
            smartRefreshLayout.setLoadmoreFinished(true);
        }
    }
}
