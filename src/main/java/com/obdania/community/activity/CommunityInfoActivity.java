/*
 * Shows the user's current lease: its room name, a status badge, rent, billing day and date range,
 * plus a list of contact entries, each with a name, phone, address and optional notice. The
 * presenter loads the data and hands it back through setRefreshContractListResult. That load runs
 * when the view is initialised, when a broadcast is sent under this class's name, and on
 * pull-to-refresh. The last successful contract is kept in mContractBean, and the click handler
 * checks it before opening the repair screen.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.ICommunityInfoActivityView;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.ContentsBean;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.HouseBean;
import com.obdania.community.mode.beans.UnitBean;
import com.obdania.community.presenter.CommunityInfoActivityPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.utils.DensityUtil;
import com.obdania.community.widget.EmptyOrErrorView;
import com.pacific.adapter.RecyclerAdapter;
import com.pacific.adapter.RecyclerAdapterHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;
import com.obdania.community.config.AppConfig;

/**
 * 说明: 社区信息
 */
public class CommunityInfoActivity extends ToolbarBaseActivity<CommunityInfoActivityPresenter> implements ICommunityInfoActivityView {
    @BindView(R.id.contract_date_hint)
    TextView contractDateHint;

    /**
     * Starts the screen with no extras, so everything shown comes from the presenter's load and
     * not from the intent.
     */
    public static void toCommunityInfoActivity(Context context) {
        Intent intent = new Intent(context, CommunityInfoActivity.class);
        context.startActivity(intent);
    }


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.top_sp)
    View topSp;
    @BindView(R.id.room_name)
    TextView roomName;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.rent)
    TextView rent;
    @BindView(R.id.pay_rent_day)
    TextView payRentDay;
    @BindView(R.id.contract_date)
    TextView contractDate;
    @BindView(R.id.area_hint)
    TextView areaHint;
    @BindView(R.id.area_tv)
    TextView areaTv;
    @BindView(R.id.select_iv)
    ImageView selectIv;
    @BindView(R.id.select_contract_item_rllayout)
    RelativeLayout selectContractItemRllayout;
    @BindView(R.id.bootom_sp)
    View bootomSp;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.contract_layout)
    AutoLinearLayout contractLayout;
    @BindView(R.id.content_layout)
    AutoRelativeLayout contentLayout;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.submit_tv_layout)
    AutoLinearLayout submitTvLayout;
    @BindView(R.id.bottom_linearlayout)
    AutoLinearLayout bottomLinearlayout;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.rent_hint)
    TextView rentHint;
    @BindView(R.id.pay_rent_day_hint)
    TextView payRentDayHint;
    @BindView(R.id.emptyOrErrorView)
    EmptyOrErrorView emptyOrErrorView;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    /**
     * Rebuilt on every successful result that has a non-empty list; the old instance is kept so
     * that a later empty result can clear its rows.
     */
    private RecyclerAdapter<ContentsBean> adapter;
    /**
     * Set only by setContractBeanView, so it stays null until a successful load; onViewClicked
     * reads it to decide whether repair is allowed.
     */
    private ContractBean mContractBean;


    @Override
    protected int getLayoutResId() {
        return R.layout.community_info_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // initView calls presenter methods, so the presenter must be assigned before anything
        // invokes initView.
        initToolBarAsHome("社区信息", toolbar, toolbarTitle);
        presenter = new CommunityInfoActivityPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    public void initView() {
        topSp.setVisibility(View.GONE);
        bootomSp.setVisibility(View.GONE);
        selectIv.setImageResource(R.drawable.community_info_select_contract_icon);
        // First load; the same arguments (0, null) are used by the broadcast and pull-to-refresh
        // paths, so every reload fetches the same request.
        presenter.getRefreshContractList(0, null);
        // Any refresh broadcast addressed to this class's name triggers a full reload; the bundle
        // it carries is ignored.
        initRefreshBroadcastReceiver(CommunityInfoActivity.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                presenter.getRefreshContractList(0, null);
            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(mLayoutManager);
        // The list sits inside a NestedScrollView, so it does not take focus and hands scrolling
        // to the outer view instead of scrolling on its own.
        swipeTarget.setFocusableInTouchMode(false);
        swipeTarget.setNestedScrollingEnabled(false);
        swipeTarget.setHasFixedSize(true);
        emptyOrErrorView.setMode(2);
        swipeToLoadLayout.autoRefresh();
        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((View) refreshlayout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getRefreshContractList(0, null);
                    }
                }, 0);
            }
        });

        //上拉加载更多
        swipeToLoadLayout.setEnableLoadmore(false);
        // Hidden until the first result arrives; setRefreshContractListResult makes it visible
        // whatever the result code.
        contentLayout.setVisibility(View.GONE);
        address.setTextColor(mActivity.getResources().getColor(R.color.orange));
        roomName.setTextColor(mActivity.getResources().getColor(R.color.orange));
        rent.setTextColor(mActivity.getResources().getColor(R.color.orange));
        payRentDay.setTextColor(mActivity.getResources().getColor(R.color.orange));
        contractDate.setTextColor(mActivity.getResources().getColor(R.color.orange));
        rentHint.setTextColor(mActivity.getResources().getColor(R.color.orange));
        payRentDayHint.setTextColor(mActivity.getResources().getColor(R.color.orange));
        contractDateHint.setTextColor(mActivity.getResources().getColor(R.color.orange));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setRefreshContractListResult(int code, String msg, ContractBean mContractBean, String address, List<ContentsBean> contentsBeanList) {
        // Called before any check, so the refresh spinner stops on failures as well as on success.
        swipeToLoadLayout.finishRefresh();
        contentLayout.setVisibility(View.VISIBLE);
        // On failure or a null contract, every field keeps whatever it showed before; only the
        // empty/error handling below runs.
        if (code == AppConfig.RESULT_SUCCESS && mContractBean != null) {
            setContractBeanView(mContractBean);
            // TextUtils.isEmpty covers both null and "", so the area line is hidden in either
            // case.
            if (!TextUtils.isEmpty(address)) {
                areaTv.setVisibility(View.VISIBLE);
                areaTv.setText(address);
            } else {
                areaTv.setVisibility(View.GONE);
            }

            if (contentsBeanList != null && contentsBeanList.size() > 0) {
                adapter = new RecyclerAdapter<ContentsBean>(mActivity, contentsBeanList, new int[]{R.layout.property_management_item_view}) {
                    @Override
                    protected void convert(RecyclerAdapterHelper helper, ContentsBean item) {
                        TextView textView = (TextView) helper.getView(R.id.address_lable);
                        // Divides first and then multiplies: on a 1080-pixel screen 1080/4 = 270,
                        // and 270*3 = 810. Integer division drops any remainder, so a 1081-pixel
                        // screen also gives 810.
                        textView.setMaxWidth(DensityUtil.getScreenWidth() / 4 * 3);
                        helper.setText(R.id.address_lable, item.getName());
                        helper.setText(R.id.address_content, item.getPhone());
                        helper.setText(R.id.number_lable, "地址：");
                        helper.setText(R.id.number_content, item.getAddress());
                        // The notice row collapses completely when there is no notice, so entries
                        // without one take up less height.
                        if (!TextUtils.isEmpty(item.getNotice())) {
                            (helper.getView(R.id.note_content)).setVisibility(View.VISIBLE);
                            helper.setText(R.id.note_content, item.getNotice());
                        } else {
                            (helper.getView(R.id.note_content)).setVisibility(View.GONE);
                        }
                    }
                };
                swipeTarget.setAdapter(adapter);
            } else {
                // An empty list removes rows left from an earlier load; on the first load the
                // adapter is still null, so nothing happens.
                if (adapter != null && adapter.getSize() > 0) {
                    adapter.clear();
                }
            }
        }
        // Passes the result code, the hint title and the "no lease added yet" message to the
        // shared empty/error handling; both listener callbacks are deliberately empty.
        showEmpty(emptyOrErrorView, contentLayout, code, mActivity.getResources().getString(R.string.hint), "暂时没有添加租约", new EmptyOrErrorViewListener() {
            @Override
            public void result() {
            }

            @Override
            public void getDate() {

            }
        });

        // The button is labelled and wired on every result but left hidden here, so its handler
        // runs only if other code makes it visible.
        emptyOrErrorView.getButton().setText("添加");
        emptyOrErrorView.getButton().setVisibility(View.GONE);
        emptyOrErrorView.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A bound mobile number is required first; without one, the bind-phone dialog is
                // shown and the matching-code screen is not opened.
                if (TextUtils.isEmpty(CommunityApplication.getInstance().getmUserBean().getMobile())) {
                    AppRentUtils.showBindMobilePhoneDialog(mActivity);
                    return;
                }
                InputMatchingCodeAcitivity.toInputMatchingCodeAcitivity(mActivity);
            }
        });
    }

    /**
     * Stores the contract for the click check, then builds the room name from the community, unit
     * and house names. The text is set only when all three levels are present; otherwise roomName
     * keeps its previous text.
     */
    private void setContractBeanView(ContractBean contractBean) {
        mContractBean = contractBean;
        HouseBean houseBean = contractBean.getHouse();
        if (houseBean != null) {
            UnitBean unitBean = houseBean.getUnit();
            if (unitBean != null) {
                CommunityBean community = unitBean.getCommunity();
                if (community != null) {
                    String adds = community.getName() + unitBean.getName() + houseBean.getName();
                    roomName.setText(adds);
                }
            }
        }

        // State 2 gets an expiry check against today's date, state 4 shows a grey "moved out"
        // badge, and any other state hides the badge.
        if (contractBean.getState() == 2) {
            //判断租约是否已经过期
            long date = RentDateUtils.compareDate(RentDateUtils.getCurrentTime("yyyy-MM-dd"), contractBean.getEndDate(), "yyyy-MM-dd");
            // A compare result of 1 shows the orange "expired" badge; any other result hides it
            // with INVISIBLE, which keeps the badge's space in the layout.
            if (date == 1) {
                stateTv.setVisibility(View.VISIBLE);
                stateTv.setText("已过期");
                stateTv.setBackgroundResource(R.drawable.rectangle_orange_shape);
            } else {
                stateTv.setVisibility(View.INVISIBLE);
            }
        } else if (contractBean.getState() == 4) {
            stateTv.setVisibility(View.VISIBLE);
            stateTv.setText("已退租");
            stateTv.setBackgroundResource(R.drawable.rectangle_gray_shape);
        } else
            stateTv.setVisibility(View.INVISIBLE);
        //租金
        if (contractBean.getRent() != null) {
            // decimalFormat comes from the base class; a null rent shows the no_input string
            // instead of a number.
            rent.setText(decimalFormat.format(contractBean.getRent()) + "元");
        } else {
            rent.setText(R.string.no_input);
        }
        // Appends the day-of-month suffix, for example a billing day of 5 shows as "5号".
        payRentDay.setText(contractBean.getBillingDay() + "号");
        // Start and end dates are shown exactly as the contract returns them, joined by "至".
        contractDate.setText(contractBean.getStartDate() + "至" + contractBean.getEndDate());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers; every view field is null until this
        // call has run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.contract_layout, R.id.submit_btn, R.id.submit_tv_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contract_layout:
                SelectContractActivity.toSelectContractActivity(mActivity);
                break;
            case R.id.submit_btn:
            case R.id.submit_tv_layout:
                // Repair opens for any loaded contract in state 2, even one whose badge shows it
                // as expired. A null contract or any other state shows the "lease invalid" dialog,
                // which the OK button simply dismisses.
                if (mContractBean != null && mContractBean.getState() == 2) {
                    RepairActivity.toRepairActivity(mActivity);
                } else {
                    AlertDialogAppShow.show(mActivity, getString(R.string.hint), "租约已失效", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
        }
    }
}
