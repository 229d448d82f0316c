/*
 * Shows the bill list for the contract the application currently holds. On start the refresh
 * layout auto-refreshes, and its listener waits two seconds, resets the page index and asks the
 * presenter for bills using the contract's case serial. Results come back through the view
 * callbacks below: setRefreshDates rebuilds the list, setLoadMoreDates and showListViewProgress
 * handle the other outcomes. Each callback ends any running refresh so the spinner does not stay
 * on. The inherited onListItemClick flag, re-armed in onResume, lets one tap per visit open the
 * bill detail screen.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdania.baselibrary.utils.BaseConfig;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IBillManageView;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.BillManageBean;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.presenter.BillManagePresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;

public class BillManageActivity extends ToolbarBaseActivity<BillManagePresenter>implements IBillManageView{
	@BindView(R.id.toolbar) public Toolbar                      toolbar;
	@BindView(R.id.toolbar_title) public TextView               toolbarTitle;
	@BindView(R.id.swipeToLoadLayout) SmartRefreshLayout        swipeToLoadLayout;
	@BindView(R.id.lv_empty) EmptyOrErrorView                   lvEmpty;
	@BindView(R.id.swipe_target) ListView                       listView;
	Adapter<BillManageBean> adapter;
	/**
	 * Page offset sent with each request; the refresh listener resets it to 0 before every call
	 * and nothing here advances it.
	 */
	private int                                                 index        = 0;
	/**
	 * Passed unchanged as the last argument of every refresh request; nothing in this class
	 * modifies it.
	 */
	private int                                                 count        = -1;
	/**
	 * Read once when the activity object is constructed, so a contract set on the application
	 * afterwards is not seen until the screen is opened again.
	 */
	private ContractBean                                        contractBean = CommunityApplication.getInstance().getContractBean();
	//当前月份
	private int NowsMonth=Integer.parseInt(RentDateUtils.getMonth(new Date()));

	public static void toBillManageActivity(Context context){
		Intent intent = new Intent(context, BillManageActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.bill_manage_activity_layout;
	}

	@Override
	protected void initPresenter() {
		initToolBarAsHome(mActivity.getResources().getString(R.string.bill_management), toolbar, toolbarTitle);
		presenter = new BillManagePresenter(this, this);
		presenter.init();
		// Starts the first load; the request itself is issued by the listener attached below.
		swipeToLoadLayout.autoRefresh();
		swipeToLoadLayout.setEnableAutoLoadmore(true);
		swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override public void onRefresh(final RefreshLayout refreshlayout) {
				((View) refreshlayout).postDelayed(new Runnable() {
					@Override public void run() {
						index = 0;
						if (contractBean != null) {
							presenter.getRefreshDates(0,contractBean.getCaseSerial(), index, count);
						} else {
							if (swipeToLoadLayout.isRefreshing()) {
								swipeToLoadLayout.finishRefresh();
							}
							showListViewProgress(113, "");
						}
					}
				}, 2000);
			}
		});
		// Load-more is switched off after auto load-more was enabled, so scrolling to the end does
		// not page; setLoadMoreDates only closes a loading indicator.
		swipeToLoadLayout.setEnableLoadmore(false);
	}

	@Override protected void setNotStatusBar() {

	}

	@Override protected void onResume() {
		super.onResume();
		// Re-arms the single-tap guard each time the screen comes to the front, for example after
		// returning from the bill detail screen.
		onListItemClick = true;
	}

	@Override public void initView() {
		 lvEmpty.setMode(2);
	}

	@Override public void onPause() {
		super.onPause();
		// Stops refresh or load animations when the screen goes to the background so they are not
		// left running.
		if (swipeToLoadLayout.isRefreshing()) {
			swipeToLoadLayout.finishRefresh();
		}
		if (swipeToLoadLayout.isLoading()) {
			swipeToLoadLayout.finishLoadmore();
		}
	}

	@Override public void setRefreshDates(List<BillManageBean> recordBeanList) {
		// A null or empty list only shows the empty view; the adapter already set on the list is
		// left in place.
		if (recordBeanList != null && recordBeanList.size() > 0) {
			// A fresh adapter is built on every successful refresh instead of updating the
			// previous one.
			adapter = new Adapter<BillManageBean>(mActivity, recordBeanList, new int[]{R.layout.bill_manage_activity_item}) {
				@Override protected void convert(AdapterHelper helper, BillManageBean item) {
					if (!TextUtils.isEmpty(item.getLableTitle())) {
						helper.getView(R.id.lable_title_linear_layout).setVisibility(View.VISIBLE);
						helper.setText(R.id.lable_title, item.getLableTitle());
					} else {
						helper.getView(R.id.lable_title_linear_layout).setVisibility(View.GONE);
					}
					TextView payMode = helper.getView(R.id.pay_mode);
					// State 2 greys the payment-mode text and every other state makes it green,
					// though the mode is only visible for state 4.
					if (item.getState() == 2) {
						payMode.setTextColor(getResources().getColor(R.color.color_999999));
					} else {
						payMode.setTextColor(getResources().getColor(R.color.color_6FC403));
					}
						// Only state 4 counts as paid: channel 0, 1 or 2 picks one of three mode
						// labels, other channel values set no text here, and a non-empty transfer
						// account then replaces the label with BaseConfig's formatted account.
						// Every other state shows unpaid in orange and hides the mode.
						switch (item.getState()) {
							case 4:
								helper.setText(R.id.pay_state, "已支付");
								helper.setTextColor(R.id.pay_state, getResources().getColor(R.color.color_999999));
								helper.setTextColor(R.id.money, getResources().getColor(R.color.color_333333));
								helper.getView(R.id.pay_mode).setVisibility(View.VISIBLE);
								if (item.getTransferChannel() == 0) {
									helper.setText(R.id.pay_mode, "现金");
								} else if (item.getTransferChannel() == 1) {
									helper.setText(R.id.pay_mode, "转账");
								} else if (item.getTransferChannel() == 2) {
									helper.setText(R.id.pay_mode, "在线支付");
								}
									if (!TextUtils.isEmpty(item.getTransferAccount())) {
									helper.setText(R.id.pay_mode, BaseConfig.getTransferAccount(item.getTransferAccount()));
								}
								break;
								default:
								helper.setText(R.id.pay_state, "未支付");
								helper.setTextColor(R.id.pay_state, getResources().getColor(R.color.orange));
								helper.setTextColor(R.id.money, getResources().getColor(R.color.orange));
								helper.getView(R.id.pay_mode).setVisibility(View.GONE);
								break;
						}
					if (item.getContract() != null) {
						//1表示开始日期大于结束日期
						if (RentDateUtils.compareDate(item.getEndDate(), item.getContract().getEndDate(), "yyyy-MM-dd") == 1) {
							helper.getView(R.id.continue_icon).setVisibility(View.VISIBLE);
							helper.getView(R.id.continue_icon).setOnClickListener(new View.OnClickListener() {
								@Override public void onClick(View v) {
									AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
									alertDialog.setTitle("提示");
									alertDialog.setMessage("延续上份合同进行收费").setPositiveButton("知道了", null).show();
								}
							});
						} else {
							helper.getView(R.id.continue_icon).setVisibility(View.INVISIBLE);
						}
					} else {
						helper.getView(R.id.continue_icon).setVisibility(View.INVISIBLE);
					}
					helper.setText(R.id.title, getMonth(item.getStartDate()) + "月账单");
					// createTime is taken as seconds since the epoch and multiplied to
					// milliseconds, e.g. 1600000000 becomes 1600000000000. A null or non-numeric
					// value throws NumberFormatException here.
					long time = Long.parseLong(item.getCreateTime());
					helper.setText(R.id.date, RentDateUtils.formatDate(time * 1000));
					helper.setText(R.id.money, "¥" + decimalFormat.format(item.getCostTotal()));
				}
			};
			listView.setAdapter(adapter);

			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					// The flag is cleared before the 300 ms delayed launch, so further taps open
					// nothing until onResume sets it again.
					if (onListItemClick) {
						onListItemClick = false;
						final BillManageBean billManageBean = (BillManageBean) adapterView.getAdapter().getItem(i);
						listView.postDelayed(new Runnable() {
							@Override public void run() {
								DisplayBillDetailsActivity.toDisplayBillDetailsActivity(mActivity, billManageBean);
							}
						}, 300);
					}
				}
			});
			lvEmpty.setVisibility(View.GONE);
		} else {
			lvEmpty.setVisibility(View.VISIBLE);
		}
		if (swipeToLoadLayout.isRefreshing()) {
			swipeToLoadLayout.finishRefresh();
		}
	}

	@Override public void setLoadMoreDates(List<BillManageBean> recordBeanList) {
		// The list passed in is not used; this only ends a running load-more animation.
		if (swipeToLoadLayout.isLoading()) {
			swipeToLoadLayout.finishLoadmore();
		}
	}

	@Override public void showListViewProgress(int code, String msg) {
		// Retrying from the empty/error view calls autoRefresh, so it goes through the same
		// two-second delayed refresh path.
		showEmptyOrErrorView(lvEmpty, code, msg, "您还没有账单数据", new EmptyOrErrorViewListener() {
			@Override public void getDate() {
				swipeToLoadLayout.autoRefresh();
			}

			@Override
			public void result() {

			}
		});
		if (swipeToLoadLayout.isRefreshing()) {
			swipeToLoadLayout.finishRefresh();
		}
	}

}
