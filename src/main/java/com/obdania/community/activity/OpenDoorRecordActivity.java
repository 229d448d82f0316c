/*
 * Shows a paged list of door-opening records for the current contract, with pull-to-refresh and
 * load-more. Both gestures read the contract from CommunityApplication and ask the presenter for
 * pages of 20. The presenter answers through setOpenDoorRefreshDates or setOpenDoorLoadMoreDates,
 * which fill the ListView and stop the spinner. A refresh replaces the adapter with a new one
 * starting at index 0, while load-more uses the current row count as the next index and appends.
 * Errors and empty results go to the EmptyOrErrorView, whose retry starts a new refresh.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IOpenDoorRecordActivityView;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.OpenDoorsRecordBean;
import com.obdania.community.presenter.OpenDoorRecordActivityPresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.List;

public class OpenDoorRecordActivity extends ToolbarBaseActivity<OpenDoorRecordActivityPresenter> implements IOpenDoorRecordActivityView {
    @BindView(R.id.swipe_target)
    ListView listview;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.open_door_record_toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.lv_empty)
    EmptyOrErrorView lvEmpty;
    /**
     * Null until the first refresh returns a non-empty list; load-more is refused while it is null
     * or empty, so paging can't start before a first page exists.
     */
    private Adapter<OpenDoorsRecordBean> adapter;

    /**
     * Starts the screen with no extras; the contract to query is read from the application on each
     * gesture, not passed in.
     */
    public static void toOpenDoorRecordActivity(Context context) {
        Intent intent = new Intent(context, OpenDoorRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.open_door_record_activity_layout;
    }


    @Override
    protected void initPresenter() {
        initToolBarAsHome("开门记录", toolbar, toolbarTitle);
        // The presenter is created here with this activity as its view, so the refresh and
        // load-more callbacks below depend on initPresenter having run first.
        presenter = new OpenDoorRecordActivityPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        lvEmpty.setMode(2);
        // The ListView shows lvEmpty on its own whenever the adapter has no rows;
        // setOpenDoorRefreshDates also toggles it directly.
        listview.setEmptyView(lvEmpty);
        swipeToLoadLayout.autoRefresh();
        swipeToLoadLayout.setEnableAutoLoadmore(true);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ContractBean mContractBean = CommunityApplication.getInstance().getContractBean();
                        // A missing contract or a non-positive id means there is nothing to query,
                        // so the spinner is stopped instead of being left running.
                        if (!(mContractBean == null || 0 >= mContractBean.getContractId())) {
                            PagingBean pagingBean = new PagingBean();
                            pagingBean.setCount(20);
                            pagingBean.setIndex(0);
                            presenter.getOpenDoorRefreshDates(mContractBean.getContractId(), pagingBean);
                            // Clears any earlier end-of-data mark so load-more works again after a
                            // refresh.
                            swipeToLoadLayout.setLoadmoreFinished(false);
                        } else if (swipeToLoadLayout.isRefreshing()) {
                            swipeToLoadLayout.finishRefresh();
                        }
                    }
                }, 0);
            }
        });
        swipeToLoadLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ContractBean mContractBean = CommunityApplication.getInstance().getContractBean();
                        // Load-more needs a valid contract and at least one loaded row; otherwise
                        // the loading indicator is closed and no request is sent.
                        if (mContractBean == null || 0 >= mContractBean.getContractId() || adapter == null || adapter.getSize() <= 0) {
                            if (swipeToLoadLayout.isLoading()) {
                                swipeToLoadLayout.finishLoadmore();
                            }
                            return;
                        }
                        PagingBean pagingBean = new PagingBean();
                        pagingBean.setCount(20);
                        // The offset is the number of rows already shown: after two full pages of
                        // 20 the request asks for index 40, count 20.
                        pagingBean.setIndex(adapter.getSize());
                        presenter.getOpenDoorLoadMoreDates(mContractBean.getContractId(), pagingBean);
                    }
                }, 0);
            }
        });
    }

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops a running refresh animation so it is not left spinning when the
        // user returns.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }
    }

    @Override
    public void setOpenDoorRefreshDates(List<OpenDoorsRecordBean> list) {
        // A null or empty page only shows the empty view; any existing adapter is left in place.
        if (list == null || list.size() <= 0) {
            lvEmpty.setVisibility(View.VISIBLE);
        } else {
            // Each non-empty refresh builds a new adapter, dropping rows loaded by earlier pages.
            adapter = new Adapter<OpenDoorsRecordBean>(mActivity, list, new int[]{R.layout.door_manage_adater_item}) {

                @Override
                protected void convert(AdapterHelper helper, OpenDoorsRecordBean item) {
                    KLog.d("dlh", "----helper.getPosition()__" + helper.getPosition());
                    // The top gap marks the first row of each day: for rows dated A, A, B the gap
                    // shows on rows 0 and 2 only.
                    if (helper.getPosition() == 0 || check(item, adapter.getAll().get(helper.getPosition() - 1))) {
                        helper.getView(R.id.top_space).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.top_space).setVisibility(View.GONE);
                    }

                    // Only the last row gets the bottom gap; the size is read when the row is
                    // bound, so the check follows the list as load-more appends to it.
                    if (helper.getPosition() == adapter.getAll().size() - 1) {
                        helper.getView(R.id.bottom_space).setVisibility(View.VISIBLE);
                    } else {
                        helper.getView(R.id.bottom_space).setVisibility(View.GONE);
                    }

                    // createTime is multiplied by 1000L to turn seconds into milliseconds, and the
                    // long literal keeps the product in long arithmetic.
                    helper.setText(R.id.time, RentDateUtils.formatDataTime(item.getCreateTime() * 1000L));
                    // Channels 1, 2 and 3 each get their own label; any other value sets no text
                    // here.
                    switch (item.getChannel()) {
                        case 1:
                            helper.setText(R.id.type, "IC卡开门");
                            break;
                        case 2:
                            helper.setText(R.id.type, "APP开锁");
                            break;
                        case 3:
                            helper.setText(R.id.type, "蓝牙开门");
                            break;
                        default:
                            break;
                    }

                }
            };
            listview.setAdapter(adapter);
            lvEmpty.setVisibility(View.GONE);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.finishRefresh();
        }

    }

    /**
     * Returns true when the two records fall on different dates, by comparing their formatDate
     * strings ignoring case; equal strings mean the same day and give false.
     */
    private boolean check(OpenDoorsRecordBean item1, OpenDoorsRecordBean item2) {
        boolean check;
        String s1 = RentDateUtils.formatDate(item1.getCreateTime() * 1000L);
        String s2 = RentDateUtils.formatDate(item2.getCreateTime() * 1000L);
        if (s1.equalsIgnoreCase(s2)) {
            check = false;
            KLog.d("dlh", "---false----");
        } else {
            check = true;
            KLog.d("dlh", "---false----");
        }
        return check;
    }

    @Override
    public void setOpenDoorLoadMoreDates(List<OpenDoorsRecordBean> list) {
        // Rows are appended only when a first page exists and this page has data.
        if (adapter != null && list != null && list.size() > 0) {
            adapter.addAll(list);
            if (swipeToLoadLayout.isLoading()) {
                swipeToLoadLayout.finishLoadmore();
            }
        } else {
            // A null or empty page, or no adapter, means there is nothing more to fetch, so
            // load-more is closed and marked finished until the next refresh clears the mark.
            swipeToLoadLayout.finishLoadmore();
            swipeToLoadLayout.setLoadmoreFinished(true);
        }
    }

    @Override
    public void showListViewProgress(int resultCode, String msg) {
        // resultCode and msg decide how lvEmpty looks; its retry callback getDate runs
        // autoRefresh, so a retry takes the same path as a pull-down, while result does nothing.
        showEmptyOrErrorView(lvEmpty, resultCode, msg, "", new EmptyOrErrorViewListener() {
            @Override
            public void result() {

            }

            @Override
            public void getDate() {
                swipeToLoadLayout.autoRefresh();
            }
        });
    }
}
