/*
 * Shows a paged, pull-to-refresh list of wallet records requested with the type "OUT", one row per
 * record with its note, time and cost. initView connects the refresh and load-more actions to the
 * presenter, which answers through setRefresh and setLoadMore. A refresh rebuilds the adapter from
 * the first page. Each load-more appends to it, using the adapter's current size as the next start
 * index. The inherited onListItemClick flag is set in onResume and cleared by a row tap, so rows
 * open a detail screen once per resume.
 */
package com.obdania.community.activity.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.obdania.baselibrary.bean.PagingBean;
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

public class ExpenditureRecordFragment extends BaseFragment<IncomeRecordFragmentPresenter> implements IncomeRecordFragmentView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyOrErrorView)
    EmptyOrErrorView emptyOrErrorView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Null until a refresh returns at least one record. Load-more treats null as having nothing to
     * continue and stops paging.
     */
    private RecyclerAdapter<MyWalletRecordBean> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.expenditure_record_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new IncomeRecordFragmentPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms row taps when the fragment comes back, such as after the detail screen opened by
        // a tap is closed.
        this.onListItemClick = true;
    }

    @Override
    public void initView() {
        emptyOrErrorView.setMode(2);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Starts the first load as soon as the view is set up; its results arrive in setRefresh.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setEnableAutoLoadmore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PagingBean pagingBean = new PagingBean();
                        // Index 0 asks for the list from its start. No count is set, so the
                        // PagingBean default page size applies.
                        pagingBean.setIndex(0);
                        presenter.getWalletRecordOnRefresh("OUT", pagingBean);
                        // Turns load-more back on, because setLoadMore may have switched it off
                        // when an earlier page came back empty.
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
                            // The offset equals the rows already shown: with 20 rows loaded, the
                            // next request starts at index 20.
                            pagingBean.setIndex(adapter.getSize());
                            presenter.getWalletRecordOnLoadmore("OUT", pagingBean);
                        } else {
                            smartRefreshLayout.finishLoadmore();
                            smartRefreshLayout.setLoadmoreFinished(true);
                        }
                    }
                }, 0);
            }
        });
    }

    @Override
    public void setRefresh(int code, String msg, final List<MyWalletRecordBean> recordBeanList) {
        // Called before any branch, so the refresh indicator stops on success, on an empty result
        // and on failure.
        smartRefreshLayout.finishRefresh();
        if (code == AppConfig.RESULT_SUCCESS) {
            if (recordBeanList != null && recordBeanList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyOrErrorView.setVisibility(View.GONE);
                // A new adapter replaces any earlier one, so rows added by load-more are dropped
                // on each refresh.
                adapter = new RecyclerAdapter<MyWalletRecordBean>(getContext(), recordBeanList, new int[]{R.layout.income_reecord_fragment_item}) {
                    @Override
                    protected void convert(final RecyclerAdapterHelper helper, final MyWalletRecordBean item) {
                        // When the note is empty, or the time is not positive, the row view keeps
                        // whatever text it already holds for that field.
                        if (!TextUtils.isEmpty(item.getNote())) {
                            helper.setText(R.id.title, item.getNote());
                        }
                        if (item.getCreateTime() > 0) {
                            helper.setText(R.id.time, RentDateUtils.formatyyyyMMddHHmmTime(item.getCreateTime()));
                        }
                        helper.setText(R.id.balance, item.getCost() + "");
                        helper.setTextColor(R.id.balance, ExpenditureRecordFragment.this.getContext().getResources().getColor(R.color.color_90d03e));
                        helper.getItemView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only the first tap after onResume passes. The flag stays false
                                // until the fragment resumes again, so later taps do nothing.
                                // Opening the detail screen waits 300 ms.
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
                // An empty success shows the empty state with no retry listener.
                showEmptyOrErrorView(emptyOrErrorView, 113, getString(R.string.network_error), "暂无记录", null);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyOrErrorView.setVisibility(View.VISIBLE);
            // On failure, the view's getDate callback starts a new auto refresh, which runs the
            // refresh listener again.
            showEmptyOrErrorView(emptyOrErrorView, 0, getString(R.string.network_error), "暂无记录", new EmptyOrErrorViewListener() {
                @Override
                public void result() {
                }

                @Override
                public void getDate() {
                    smartRefreshLayout.autoRefresh();
                }
            });
        }
    }

    @Override
    public void setLoadMore(int code, String msg, List<MyWalletRecordBean> recordBeanList) {
        smartRefreshLayout.finishLoadmore();
        if (adapter != null && recordBeanList != null && recordBeanList.size() > 0) {
            adapter.addAll(recordBeanList);
        } else {
            smartRefreshLayout.setLoadmoreFinished(true);
        }
    }
}
