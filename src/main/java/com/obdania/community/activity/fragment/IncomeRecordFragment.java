/*
 * Shows a pull-to-refresh, auto-loading list of income wallet records and opens a record's detail
 * screen when tapped. The refresh and load-more listeners ask the presenter for records of kind
 * IN, and the presenter answers through setRefresh and setLoadMore. setRefresh replaces the
 * adapter with the first page or shows the empty or error view. setLoadMore appends to that
 * adapter, whose size gives the index of the next page. The inherited onListItemClick flag allows
 * one detail launch per resume.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import com.obdania.community.config.AppConfig;

/**
 * Description
 * 收入记录列表
 */
public class IncomeRecordFragment extends BaseFragment<IncomeRecordFragmentPresenter> implements IncomeRecordFragmentView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyOrErrorView)
    EmptyOrErrorView emptyOrErrorView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Null until the first successful, non-empty refresh. Load-more relies on it both for the next
     * index and for deciding whether loading can continue.
     */
    private RecyclerAdapter<MyWalletRecordBean> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.income_record_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new IncomeRecordFragmentPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void onResume() {
        // Re-enables taps each time the fragment resumes, for example after returning from the
        // detail screen the last tap opened.
        super.onResume();
        //防止快速点击
        onListItemClick = true;
    }

    @Override
    public void initView() {
        emptyOrErrorView.setMode(2);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setEnableAutoLoadmore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PagingBean pagingBean = new PagingBean();
                        // A refresh always restarts from index 0. Clearing the load-more-finished
                        // flag lets loading resume after an earlier page ran out.
                        pagingBean.setIndex(0);
                        presenter.getWalletRecordOnRefresh("IN", pagingBean);
                        smartRefreshLayout.setLoadmoreFinished(false);
                    }
                }, 0);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            PagingBean pagingBean = new PagingBean();
                            // The next page starts at the number of records already shown, so with
                            // 20 rows loaded the request asks from index 20.
                            pagingBean.setIndex(adapter.getSize());
                            presenter.getWalletRecordOnLoadmore("IN", pagingBean);
                        } else {
                            // With no adapter there is nothing to page after, so loading stops and
                            // stays marked finished until the next refresh clears that mark.
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.setLoadmoreFinished(true);
                        }
                    }
                }, 0);
            }
        });

        initRefreshBroadcastReceiver(IncomeRecordFragment.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {

            }
        });
    }

    @Override
    public void setRefresh(int code, String msg, final List<MyWalletRecordBean> recordBeanList) {
        smartRefreshLayout.finishRefresh();
        if (code == AppConfig.RESULT_SUCCESS) {
            if (recordBeanList != null && recordBeanList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyOrErrorView.setVisibility(View.GONE);
                // A new adapter over this list replaces any earlier one, so a refresh discards the
                // pages that load-more had appended.
                adapter = new RecyclerAdapter<MyWalletRecordBean>(getContext(), recordBeanList, new int[]{
                        R.layout.income_reecord_fragment_item}) {
                    @Override
                    protected void convert(final RecyclerAdapterHelper helper, final MyWalletRecordBean item) {
                        // An empty note or a non-positive time is skipped, so that text is not set
                        // for the row.
                        if (!TextUtils.isEmpty(item.getNote())) {
                            helper.setText(R.id.title, item.getNote());
                        }
                        if (item.getCreateTime() > 0) {
                            helper.setText(R.id.time, RentDateUtils.formatyyyyMMddHHmmTime(item.getCreateTime()));
                        }
                        // Income rows always show the cost in orange with a plus sign in front, so
                        // a cost of 50 shows as +50.
                        helper.setText(R.id.balance, "+" + item.getCost());
                        helper.setTextColor(R.id.balance, IncomeRecordFragment.this.getContext().getResources().getColor(R.color.orange));
                        helper.getItemView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the first tap after onResume gets through. It clears the
                                // flag and opens the detail screen 300 ms later with this record's
                                // id, and later taps are ignored until onResume sets the flag
                                // again.
                                if (onListItemClick) {
                                    onListItemClick = false;
                                    helper.getItemView().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyWalletDetailsActivity.toMyWalletDetailsActivity(getActivity(), item.getRecordId());
                                        }
                                    }, 300);
                                }
                            }
                        });
                    }
                };
                recyclerView.setAdapter(adapter);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyOrErrorView.setVisibility(View.VISIBLE);
                // A successful but empty result shows the empty view without a retry listener.
                showEmptyOrErrorView(emptyOrErrorView, 113, getString(R.string.network_error), "暂无记录", null);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyOrErrorView.setVisibility(View.VISIBLE);
            // On failure, the error view's retry restarts the automatic refresh, which reloads
            // from index 0.
            showEmptyOrErrorView(emptyOrErrorView, 0, getString(R.string.network_error), "暂无记录", new EmptyOrErrorViewListener() {
                @Override
                public void getDate() {
                    smartRefreshLayout.autoRefresh();
                }

                @Override
                public void result() {

                }
            });
        }
    }

    @Override
    public void setLoadMore(int code, String msg, final List<MyWalletRecordBean> recordBeanList) {
        // Any non-empty page is appended. A null or empty page, or a missing adapter, marks
        // loading finished; the result code is not checked here.
        smartRefreshLayout.finishLoadmore();
        if (adapter != null && (recordBeanList != null && recordBeanList.size() > 0)) {
            adapter.addAll(recordBeanList);
        } else {
            smartRefreshLayout.setLoadmoreFinished(true);
        }
    }
}
