/*
 * Shows a paged list of "OUT" wallet records without pull-to-refresh. initView requests the first
 * page directly, and later pages come from load-more, both with a page size of 10. The presenter
 * answers through setRefresh, which builds a new adapter, and setLoadMore, which appends to it.
 * requestFirstPage serves both the first load and the error view's retry. Row taps go through the
 * inherited onListItemClick flag, which onResume resets, so rows open a detail screen once per
 * resume.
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

import java.util.List;
import com.obdania.community.config.AppConfig;

public class ExpenditureRecordTwoFragment extends BaseFragment<IncomeRecordFragmentPresenter> implements IncomeRecordFragmentView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyOrErrorView)
    EmptyOrErrorView emptyOrErrorView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Null until a first page with at least one record arrives. Until then, load-more only
     * finishes and turns paging off.
     */
    private RecyclerAdapter<MyWalletRecordBean> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.expenditure_record_two_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new IncomeRecordFragmentPresenter(getContext(), this);
        presenter.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms row taps, for example after the details screen opened from a row is closed.
        this.onListItemClick = true;
    }

    @Override
    public void initView() {
        emptyOrErrorView.setMode(2);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        smartRefreshLayout.setEnableAutoLoadmore(true);
        // Pull-down is turned off, so after startup only the error view's retry fetches the first
        // page again.
        smartRefreshLayout.setEnableRefresh(false);
        // Sent before the load-more listener is attached. A load-more that runs before setRefresh
        // builds the adapter takes the else branch below.
        requestFirstPage();
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            PagingBean pagingBean = new PagingBean();
                            // With one full page of 10 rows shown, the next request starts at
                            // index 10 and asks for up to 10 more.
                            pagingBean.setIndex(adapter.getSize());
                            pagingBean.setCount(10);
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

    /** Requests the first page; the screen's start and the error view's retry both use it. */
    private void requestFirstPage() {
        PagingBean pagingBean = new PagingBean();
        pagingBean.setIndex(0);
        // The same count of 10 as load-more, so the first page and later pages line up on the
        // offsets.
        pagingBean.setCount(10);
        presenter.getWalletRecordOnRefresh("OUT", pagingBean);
    }

    @Override
    public void setRefresh(int code, String msg, final List<MyWalletRecordBean> recordBeanList) {
        try {
            smartRefreshLayout.finishRefresh();
            if (code == AppConfig.RESULT_SUCCESS) {
                if (recordBeanList != null && recordBeanList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyOrErrorView.setVisibility(View.GONE);
                    // Each successful first page creates a new adapter, dropping rows that earlier
                    // load-more calls appended.
                    adapter = new RecyclerAdapter<MyWalletRecordBean>(getContext(), recordBeanList, new int[]{R.layout.income_reecord_fragment_item}) {
                        @Override
                        protected void convert(final RecyclerAdapterHelper helper, final MyWalletRecordBean item) {
                            if (!TextUtils.isEmpty(item.getNote())) {
                                helper.setText(R.id.title, item.getNote());
                            }
                            // Rows with an empty note or a non-positive time keep the text already
                            // in those views.
                            if (item.getCreateTime() > 0) {
                                helper.setText(R.id.time, RentDateUtils.formatyyyyMMddHHmmTime(item.getCreateTime()));
                            }
                            helper.setText(R.id.balance, item.getCost() + "");
                            helper.setTextColor(R.id.balance, ExpenditureRecordTwoFragment.this.getContext().getResources().getColor(R.color.color_90d03e));
                            helper.getItemView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Only the first tap after onResume passes. The flag stays
                                    // false until the next resume, and opening the detail screen
                                    // waits 300 ms.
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
                    // An empty success shows the empty state with no retry listener, so the list
                    // stays empty until the screen is created again.
                    showEmptyOrErrorView(emptyOrErrorView, 113, getString(R.string.network_error), "暂无记录", null);
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyOrErrorView.setVisibility(View.VISIBLE);
                // Pull-to-refresh is off here, so the retry callback calls requestFirstPage
                // directly instead of going through the refresh layout.
                showEmptyOrErrorView(emptyOrErrorView, 0, getString(R.string.network_error), "暂无记录", new EmptyOrErrorViewListener() {
                    @Override
                    public void result() {
                    }

                    @Override
                    public void getDate() {
                        requestFirstPage();
                    }
                });
            }
        }catch (Exception e){
        }


    }

    @Override
    public void setLoadMore(int code, String msg, List<MyWalletRecordBean> recordBeanList) {
        smartRefreshLayout.finishLoadmore();
        // The code argument is not checked. A failed page and an empty page both turn paging off,
        // and requestFirstPage does not turn it back on.
        if (adapter != null && recordBeanList != null && recordBeanList.size() > 0) {
            adapter.addAll(recordBeanList);
        } else {
            smartRefreshLayout.setLoadmoreFinished(true);
        }
    }
}
