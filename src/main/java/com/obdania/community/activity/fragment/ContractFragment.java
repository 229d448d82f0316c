/*
 * Shows one rental contract read-only: house header, primary tenant, co-tenants, lease terms,
 * charge items and room configuration. onResume calls loading(), which either asks
 * ContractPresenter to fetch the contract or renders the ContractBean passed in the fragment
 * arguments. The presenter answers through setResult or setUpdataContractResult; setResult hands
 * the bean to the inherited showEmpty, whose result callback runs setViewContractBean, the method
 * that fills every section from one bean. When an earlier version of the contract exists, an
 * UpdateContractBean comparison drives setUpdateContractBeanState, which colours changed fields
 * and lets a tap show the old value. Charge-section visibility rests on two shared counters and on
 * Boolean view tags written while rendering and read afterwards, so rendering must come before the
 * change pass.
 */
package com.obdania.community.activity.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.obdania.baselibrary.bean.ManagerBean;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.baselibrary.widget.AgreementView;
import com.obdania.baselibrary.widget.BaseContractHeadHouseView;
import com.obdania.baselibrary.widget.BaseContractHeadTimeWidget;
import com.obdania.baselibrary.widget.BaseContractLeaseAgreementMoreView;
import com.obdania.baselibrary.widget.BaseContractLeaseAgreementView;
import com.obdania.baselibrary.widget.BaseContractPayServiceView;
import com.obdania.baselibrary.widget.BaseContractTenantManagementView;
import com.obdania.baselibrary.widget.BaseRoomInfoView;
import com.obdania.baselibrary.widget.HouseRoomConfigItemView;
import com.obdania.baselibrary.widget.LabeText;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.ContractLocationAddressActivity;
import com.obdania.community.activity.HistoricalLeaseActivity;
import com.obdania.community.activity.IView.IContractFragmentView;
import com.obdania.community.activity.MyRoomActivity;
import com.obdania.community.activity.PDFWebViewActivity;
import com.obdania.community.activity.ResidentActivity;
import com.obdania.community.activity.ViewPhotosActivity;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.ContractUser;
import com.obdania.community.mode.beans.FacilitieBean;
import com.obdania.community.mode.beans.HouseBean;
import com.obdania.community.mode.beans.UnitBean;
import com.obdania.community.mode.beans.UpdateContractBean;
import com.obdania.community.presenter.ContractPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.widget.BottomBarLeftBackRightOrangView;
import com.obdania.community.widget.ContractHeadView;
import com.obdania.community.widget.ContractSubTitleBarView;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.HouseRoomInfoItemView;
import com.obdania.community.widget.HouseTenantInfoItemView;
import com.obdania.community.widget.NoScrollListView;
import com.obdania.community.widget.RoomConfigView;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements IContractFragmentView so ContractPresenter can push contract results, reply outcomes,
 * progress and login events back to the screen. Helpers such as showEmpty, the progress dialog
 * calls, toastShow and the decimalFormat used for every money value are not declared here and come
 * from the BaseFragment hierarchy, which also owns the presenter field and inflates the layout
 * from getLayoutResId.
 */
public class ContractFragment extends BaseFragment<ContractPresenter> implements IContractFragmentView {
    /**
     * Agreement row reused in display mode: initView hides its checkbox and turns its two text
     * links into openers for PDFWebViewActivity.
     */
    @BindView(R.id.agreementView)
    AgreementView agreementView;
    @BindView(R.id.room_info_csub_title_bar)
    ContractSubTitleBarView roomInfoCsubTitleBar;
    /**
     * Arrow row that is swapped out for moreLayout when the extra lease details are expanded,
     * either by a tap or by setViewContractBean once isExpandArrow is set.
     */
    @BindView(R.id.expand_arrow_layout)
    AutoRelativeLayout expandArrowLayout;
    @BindView(R.id.more_layout)
    AutoLinearLayout moreLayout;
    /**
     * Reply bar for a contract in state 1; setUpdataContractResult assigns listeners to the bar
     * and to its left button, and both reply callbacks hide it again.
     */
    @BindView(R.id.bottom_bar_left)
    BottomBarLeftBackRightOrangView bottomBarLeft;
    /**
     * Contract-state stamp, VISIBLE only for state 4 and INVISIBLE otherwise, so its space in the
     * layout is kept either way.
     */
    @BindView(R.id.contract_state_iv)
    ImageView contractStateIv;
    @BindView(R.id.context_view)
    RelativeLayout contextView;
    /**
     * Toggled against contextView by the inherited showEmpty; initView starts with this view shown
     * and the content hidden until a result arrives.
     */
    @BindView(R.id.contract_fragment_emptyorerrorview)
    EmptyOrErrorView emptyView;
    @BindView(R.id.contract_head_view)
    ContractHeadView contractHeadView;
    /**
     * Countdown banner, shown only when setUpdataContractResult receives a new contract in state
     * 1; setUpdateReply and setRenewReply hide it again.
     */
    @BindView(R.id.head_time_view)
    BaseContractHeadTimeWidget headTimeView;
    @BindView(R.id.others_tenant_csub_title_bar)
    ContractSubTitleBarView othersTenantCsubTitleBar;
    /**
     * Co-tenant list inside the NestedScrollView; setViewContractBean attaches a fresh adapter on
     * each render, while initView sets the list GONE.
     */
    @BindView(R.id.others_tenatinfo_lv)
    NoScrollListView othersTenatinfoLv;
    /**
     * Header with room number, manager, address and location link; initView makes its location
     * link visible and wires it to ContractLocationAddressActivity.
     */
    @BindView(R.id.new_head_view)
    BaseContractHeadHouseView newHeadView;
    /**
     * Room info panel filled by setRoomInfoView; the tag on its apartment-layout row records
     * whether layout text exists, for setUpdateContractBeanState to read.
     */
    @BindView(R.id.base_room_info_view)
    BaseRoomInfoView baseRoomInfoView;
    @BindView(R.id.baseContractPayServiceView_csub_title_bar)
    ContractSubTitleBarView BaseContractPayServiceViewCsubTitleBar;
    /**
     * Charge-item panel. Each item layout's tag holds a Boolean written by
     * setBaseContractPayServiceView, true when the bean has a value, which
     * setUpdateContractBeanState later reads to decide visibility.
     */
    @BindView(R.id.mBaseContractPayServiceView)
    BaseContractPayServiceView mBaseContractPayServiceView;
    /**
     * Lease-terms panel filled by setLeaseAgreement; its rows turn orange and tappable in
     * setUpdateContractBeanState when the corresponding field changed.
     */
    @BindView(R.id.baseContractLeaseAgreementView)
    BaseContractLeaseAgreementView baseContractLeaseAgreementView;
    /**
     * Collapsed lease summary with an expand arrow; moreOnClickListener hides it and reveals
     * moreLayout in its place.
     */
    @BindView(R.id.base_contract_lease_agreement_more_view)
    BaseContractLeaseAgreementMoreView baseContractLeaseAgreementMoreView;
    /**
     * Primary tenant card filled by setBaseContractTenantManagementView, with the door row and
     * expired badge set by setNewDoorLayout.
     */
    @BindView(R.id.base_contract_tenant_management)
    BaseContractTenantManagementView baseContractTenantManagement;
    @BindView(R.id.room_config_csub_title_bar)
    ContractSubTitleBarView roomConfigCsubTitleBar;
    /**
     * Room configuration view; initView hides its edit link and makes its checkbox grid
     * unclickable, and setViewContractBean fills readings and facilities.
     */
    @BindView(R.id.room_config_view)
    RoomConfigView roomConfigView;
    @BindView(R.id.tenant_csub_title_bar)
    ContractSubTitleBarView tenantCsubTitleBar;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    /**
     * Second tenant card, also filled in setViewContractBean from the primary tenant; initView
     * hides its edit, call, deposit and tenant-count parts.
     */
    @BindView(R.id.tenat_info_view)
    HouseTenantInfoItemView tenatInfoView;
    /**
     * Shown only for a non-highlighted contract whose generation is above 0; its text view opens
     * HistoricalLeaseActivity for the contract.
     */
    @BindView(R.id.push_to_rent_layout)
    LinearLayout pushToRentLayout;
    @BindView(R.id.push_to_rent_layout_line)
    View pushToRentLayoutLine;
    @BindView(R.id.house_room_info)
    HouseRoomInfoItemView houseRoomInfo;
    @BindView(R.id.push_to_rent_tv)
    TextView pushToRentTv;
    @BindView(R.id.expand_arrow_tv)
    TextView expandArrowTv;
    /**
     * Once true it stays true, since nothing here resets it: both setUpdataContractResult and the
     * expand click set it, and every later setViewContractBean reapplies the expanded layout.
     */
    private boolean isExpandArrow = false;     // 更多是否展开
    /**
     * Primary tenant's ID photo paths, face first then back. Cleared and refilled on each render;
     * the ID-photo click listener reads this field at click time, so it sees the photos of the
     * latest rendered contract.
     */
    private ArrayList<String> list = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Contract currently shown. loading() sets it from the arguments and setViewContractBean
     * overwrites it with whichever bean it renders; setNewDoorLayout, the reply callbacks and
     * setUpdataContractResult read it.
     */
    private ContractBean mContractBean;
    /**
     * Comparison of the old and new contract, null until setUpdataContractResult builds it.
     * setRoomInfoView reads its config list for highlighted contracts, and
     * setUpdateContractBeanState does nothing while it is null.
     */
    private UpdateContractBean updateContractBean;
    /**
     * locationAddress holds the full address built in setViewContractBean for the header's
     * location link, which ignores taps while it is empty.
     */
    private String paperFiles, depositFile, locationAddress;
    /**
     * Rebuilt on every render from the contract's co-tenant list.
     */
    Adapter<ContractUser> contractUserAdapter;
    /**
     * Builder for the lease-expired dialog; once created it is kept, and expire() skips showing
     * while it is non-null, so the dialog appears at most once per fragment instance.
     */
    protected AlertDialog.Builder commonDialogExpire;

    @Override
    protected int getLayoutResId() {
        return R.layout.contract_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        // Presenter is built with the host activity and this fragment as its view; init() runs
        // right after construction, and results come back through the IContractFragmentView
        // methods below.
        presenter = new ContractPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, so coming back to this fragment from another screen refetches or
        // re-renders the contract from the arguments.
        loading();
    }

    /**
     * Puts the shared widgets into read-only display mode before any contract arrives: section
     * titles, hidden edit and call controls, the empty view in front, and the link handlers that
     * do not depend on a specific contract.
     */
    @Override
    public void initView() {
        // Section titles are set once here; the tenant title's right label gets its click handler
        // later, in setBaseContractTenantManagementView, once a contract is known.
        tenantCsubTitleBar.getLeftLable().setText("承租人");
        tenantCsubTitleBar.getModifyTv().setVisibility(View.GONE);
        tenantCsubTitleBar.getRightLable().setVisibility(View.VISIBLE);
        tenantCsubTitleBar.getRightLable().setText(getString(R.string.tenant_management));
        tenantCsubTitleBar.getRightLable().setTextColor(getResources().getColor(R.color.color_666666));
        // Edit link, call icon, deposit viewer and tenant-count row of the tenant card are not
        // used on this read-only screen.
        tenatInfoView.getUpdatetv().setVisibility(View.GONE);
        tenatInfoView.getCallPhoneIv().setVisibility(View.GONE);
        tenatInfoView.getSeeElectronicDepositLayout().setVisibility(View.GONE);
        tenatInfoView.getTenantnumlayout().setVisibility(View.GONE);
        // Co-tenant title and list start hidden; nothing in this class shows them again.
        othersTenantCsubTitleBar.getLeftLable().setText("同住人");
        othersTenantCsubTitleBar.setVisibility(View.GONE);
        othersTenatinfoLv.setVisibility(View.GONE);
        roomInfoCsubTitleBar.getLeftLable().setText("租赁约定");
        BaseContractPayServiceViewCsubTitleBar.getLeftLable().setText("收费项目");
        roomConfigCsubTitleBar.getLeftLable().setText("房屋配置");
        // Mode 1 for the empty view; it is shown with the content hidden until showEmpty swaps
        // them after a result.
        emptyView.setMode(1);
        emptyView.setVisibility(View.VISIBLE);
        contextView.setVisibility(View.GONE);
        // Room configuration becomes display-only: its edit link is hidden and
        // setClickableAll(false) turns off taps on the configuration grid.
        roomConfigView.getmRoomConfigUpdateTv().setVisibility(View.GONE);
        roomConfigView.getmBedroomConfiguration().setClickableAll(false);
        houseRoomInfo.getUpdateRoomInfoTv().setVisibility(View.GONE);
        // Agreement shown as already accepted: the checkbox is hidden, the hint text is fixed, and
        // both document links stay clickable.
        agreementView.getCheckbox().setVisibility(View.GONE);
        agreementView.getTvClickTwo().setVisibility(View.VISIBLE);
        agreementView.getTvHint().setText("已阅读并同意");
        agreementView.getTvClick().setText(getString(R.string.lease_information_annex));
        agreementView.getTvClickTwo().setText(getString(R.string.household_information));
        agreementView.getTvClick().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Argument 1 selects the document for the first link; the second link passes 3 to
                // the same activity.
                PDFWebViewActivity.toPDFWebViewActivity(getActivity(), 1);
            }
        });
        agreementView.getTvClickTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PDFWebViewActivity.toPDFWebViewActivity(getActivity(), 3);
            }
        });
        newHeadView.getAddressLocation().setVisibility(View.VISIBLE);
        newHeadView.getAddressLocation().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // locationAddress is only set when the contract has community data; until then the
                // tap is ignored.
                if (!TextUtils.isEmpty(locationAddress)) {
                    ContractLocationAddressActivity.toContractLocationAddressActivity(getActivity(), locationAddress);
                }
            }
        });
        // The collapsed summary's arrow text expands the extra lease details; the same listener
        // object is kept for the fragment's life.
        baseContractLeaseAgreementMoreView.getBaseExpandArrowTv().setOnClickListener(moreOnClickListener);
    }

    /**
     * Chooses how to obtain the contract from the ContractBean stored under "ContractBean_key":
     * highlighted beans are fetched through getNewsContractInfo, history-list beans through
     * getContract, and any other bean is rendered as-is through setResult with code 100. Without
     * that argument nothing is loaded and the empty view from initView stays up.
     */
    public void loading(){
        // Reset before each load; setBaseContractPayServiceView resets it again and counts it down
        // during rendering.
        bottomLineViewCount = 6;
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getSerializable("ContractBean_key") != null) {
            mContractBean = (ContractBean) bundle.getSerializable("ContractBean_key");
            if (mContractBean.isHighlight()) {
                // Lookup by contract id only, with an empty serial and -1 for both int arguments,
                // unlike the retry in setResult which can pass a serial and generation.
                presenter.getNewsContractInfo(mContractBean.getContractId(), "", -1, -1);
            } else {
                if (mContractBean.isHistoryList()) {
                    presenter.getContract(mContractBean.getContractId(), "", -1, -1);
                } else {
                    setResult(100, "", mContractBean);
                }
            }
        }
    }

    /**
     * Re-renders from a bean the caller supplies instead of the arguments: a highlighted bean is
     * fetched again through getNewsContractInfo, any other is drawn directly with code 100. Unlike
     * loading(), a history-list bean is not refetched here.
     */
    public void loadingRefresh(ContractBean contractBean) {
        if (contractBean.isHighlight()) {
            presenter.getNewsContractInfo(contractBean.getContractId(), "", -1, -1);
        } else {
            setResult(100, "", contractBean);
        }
    }

    @Override
    public void setToLogin() {
        AppRentUtils.toastRestartLogin(getActivity());
    }

    @Override
    public void setResult(int code, String msg, ContractBean contractBean) {
        showEmpty(emptyView, contextView, code, "", "您还没有租租金赁信息", new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                if (contractBean != null) {
                    // With no fragment arguments the refetch uses the contract id; with arguments
                    // it switches to a lookup by the "caseSerial" and "generation" extras and
                    // passes id 0. Bundle.getString returns null and getInt returns 0 when those
                    // keys are absent.
                    if (getArguments() == null) {
                        presenter.getContract(contractBean.getContractId(), "", -1, -1);
                    } else {
                        Bundle bundle = getArguments();
                        String caseSerial = bundle.getString("caseSerial");
                        int generation = bundle.getInt("generation");
                        presenter.getContract(0, caseSerial, 0, generation);
                    }
                } else {
                    // No bean to refetch: re-enter setResult with code 0 and no bean, leaving the
                    // displayed state to showEmpty.
                    setResult(0, "", null);
                }
            }

            @Override
            public void result() {
                // Content path: every section is filled from this bean, which also becomes
                // mContractBean.
                setViewContractBean(contractBean);
            }
        });

    }

    @Override
    public void setUpdataContractResult(int code, String msg, ContractBean newContractBean, ContractBean oldContractBean) {
        if (newContractBean == null || oldContractBean == null) return;
        updateContractBean = new UpdateContractBean();
        // The comparison must exist before rendering: setRoomInfoView reads its config list for
        // highlighted beans, and setUpdateContractBeanState reads every changed-field flag from
        // it.
        updateContractBean.compareModify(oldContractBean, newContractBean);
        if (newContractBean.getState() == 1) {
            headTimeView.setVisibility(View.VISIBLE);
            headTimeView.getBaseContractHeadHint().setVisibility(View.VISIBLE);
            // Glide loads the countdown drawable into the banner icon using the host activity as
            // its lifecycle owner.
            Glide.with(getActivity()).load(R.drawable.time_count_down).into(headTimeView.getBaseContractHeadTimeIv());
            // Days left come from isDisplayCountDown, a three-day window counted from the new
            // contract's creation time.
            headTimeView.getBaseContractTime().setText("还剩" + isDisplayCountDown(newContractBean) + "天");
        } else {
            headTimeView.setVisibility(View.GONE);
        }
        // Forces the extra lease details open for this render and every later one.
        isExpandArrow = true;
        if (mContractBean.isHighlight()) {
            tenantCsubTitleBar.getRightLable().setVisibility(View.GONE);
        } else {
            tenantCsubTitleBar.getRightLable().setVisibility(View.GONE);
        }
        // The reply bar follows the same state-1 rule as the countdown banner, so both appear and
        // disappear together here.
        if (newContractBean.getState() == 1) {
            bottomBarLeft.setVisibility(View.VISIBLE);
        } else {
            bottomBarLeft.setVisibility(View.GONE);
        }
        // Only a RENEW cause relabels the left button; any other cause keeps the label the layout
        // defines.
        if ("RENEW".equals(newContractBean.getCause())) {
            bottomBarLeft.getLeftBtn().setText("去退房");
        }
        // Left button: for RENEW it opens MyRoomActivity on the old contract, with activity type 2
        // and the message flag set; for MODIFY it sends a REFUSE reply through updateReply. An
        // empty or other cause makes the tap do nothing.
        bottomBarLeft.getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(newContractBean.getCause()) && newContractBean.getCause().equals("RENEW")) {
                    Bundle bundle = new Bundle();
                    // The flags are set on the old bean before it goes into the bundle under
                    // "ContractBean_key", so MyRoomActivity receives them with the contract.
                    oldContractBean.setMyRoomActivityType(2);
                    oldContractBean.setMessge(true);
                    bundle.putSerializable("ContractBean_key", oldContractBean);
                    MyRoomActivity.toMyRoomActivity(getContext(), bundle);
                } else if (!TextUtils.isEmpty(newContractBean.getCause()) && newContractBean.getCause().equals("MODIFY")) {
                    presenter.updateReply(newContractBean.getContractId(), "REFUSE");
                }
            }
        });
        // Tapping the bar itself sends AGREE through the reply call that matches the cause. The
        // left button has its own click listener, so its taps are handled there and not here.
        bottomBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("RENEW".equals(newContractBean.getCause())) {
                    presenter.renewReply(newContractBean.getContractId(), "AGREE");
                } else if ("MODIFY".equals(newContractBean.getCause())) {
                    presenter.updateReply(newContractBean.getContractId(), "AGREE");
                }
            }
        });
        // Copies the highlight flag from the bean loaded in loading() onto the freshly fetched
        // one, because setViewContractBean, setRoomInfoView and setBaseContractPayServiceView
        // branch on it.
        newContractBean.setHighlight(mContractBean.isHighlight());
        // setUpdateContractBeanState reads view tags written while rendering, so it comes after
        // setResult.
        setResult(code, msg, newContractBean);
        setUpdateContractBeanState();
    }


    @Override
    public void show(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dimess() {
        dismissProgressDialog();
    }

    /**
     * Hides the countdown and reply bar, then asks MyRoomActivity to refresh, passing the current
     * contract under MyRoomActivity's class name as both the refresh key and the bundle key.
     */
    @Override
    public void setUpdateReply() {
        headTimeView.setVisibility(View.GONE);
        bottomBarLeft.setVisibility(View.GONE);
        CommunityApplication.getInstance().getContractBean();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MyRoomActivity.class.getName(), mContractBean);
        MyRoomActivity.setRefresh(getContext(), MyRoomActivity.class.getName(), bundle);
    }


    @Override
    public void setRenewReply() {
        headTimeView.setVisibility(View.GONE);
        bottomBarLeft.setVisibility(View.GONE);
        CommunityApplication.getInstance().getContractBean();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MyRoomActivity.class.getName(), mContractBean);
        MyRoomActivity.setRefresh(getContext(), MyRoomActivity.class.getName(), bundle);
    }

    /**
     * Days remaining in a three-day window that starts at getCreateTime(), which is compared
     * against the clock in seconds. Elapsed days are truncated to whole days and the result is
     * floored at 0: created 1.5 days ago gives 3 - 1 = 2, created five days ago gives max(0, -2) =
     * 0.
     */
    private int isDisplayCountDown(ContractBean contractBead) {
        long nowTime = System.currentTimeMillis() / 1000;
        int d = Math.max(0, 3 - (int) ((nowTime - contractBead.getCreateTime()) / (60 * 60 * 24)));
        return d;
    }

    /**
     * Fills the primary tenant card from getbUser(): an empty name or phone leaves the previous
     * text in place, and an empty ID hides the ID row. The title's right label is wired to
     * ResidentActivity for this contract even when there is no primary tenant.
     */
    protected void setBaseContractTenantManagementView(ContractBean contractBean) {
        if (contractBean != null) {
            ContractUser bUser = contractBean.getbUser();
            if (bUser != null) {
                if (!TextUtils.isEmpty(bUser.getFullname())) {
                    baseContractTenantManagement.getNameTv().setText(bUser.getFullname());
                }
                if (!TextUtils.isEmpty(bUser.getMobile())) {
                    baseContractTenantManagement.getPhoneTv().setText(bUser.getMobile());
                }
                if (!TextUtils.isEmpty(bUser.getIdNumber())) {
                    baseContractTenantManagement.getIdcardLayout().setVisibility(View.VISIBLE);
                    // The ID is shown only masked through VerificationUtils.idmid8Hide, and the
                    // reveal icon is hidden, so this card offers no way to show the full number.
                    baseContractTenantManagement.getIdcardNumber().setText(VerificationUtils.idmid8Hide(bUser.getIdNumber()));
                    baseContractTenantManagement.getShowIdCardNumIv().setVisibility(View.GONE);
                } else {
                    baseContractTenantManagement.getIdcardLayout().setVisibility(View.GONE);
                }
                // Door info depends on the house's lock model, which setNewDoorLayout reads from
                // mContractBean; setViewContractBean assigns that field before it reaches this
                // call.
                setNewDoorLayout(baseContractTenantManagement, bUser);
            }
            tenantCsubTitleBar.getRightLable().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ResidentActivity.toResidentActivity(getActivity(), contractBean);
                }
            });
        }
    }

    /**
     * Sets the door-access row and expired badge for one tenant. Expiry is decided first; then the
     * unit's lock model picks the text: model "DH02" shows a fixed label when a card number
     * exists, other models show the card number itself, and a missing card or unit shows the
     * not-opened text and makes the badge INVISIBLE.
     */
    private void setNewDoorLayout(BaseContractTenantManagementView baseContractTenantManagement, ContractUser item) {
        baseContractTenantManagement.getDoorSwitchBtn().setVisibility(View.GONE);
        // Any exception in this block is printed and the rest of the door fields keep whatever
        // they held before.
        try {
            // Seconds until expiry, since getExpireTime() is compared against the clock divided by
            // 1000.
            long expirdTems = item.getExpireTime() - System.currentTimeMillis() / 1000;
            // Whole days left plus one, with integer division truncating toward zero: 3600 s left
            // gives 0 + 1 = 1, but 3600 s past also gives 0 + 1 = 1, which is why the
            // negative-seconds test below is needed as well.
            long days = expirdTems / (60 * 60 * 24) + 1;
            // An expire time of 0 or less never marks the tenant expired, whatever the clock says.
            if (item.getExpireTime() > 0 && (days <= 0 || expirdTems < 0)) {
                baseContractTenantManagement.getExpiredTv().setVisibility(View.VISIBLE);
            } else {
                baseContractTenantManagement.getExpiredTv().setVisibility(View.GONE);
            }
            // When mContractBean or its house is null the lock branches are skipped and the row
            // keeps its previous text; only the switch hiding and the badge decision above apply.
            if (mContractBean != null && mContractBean.getHouse() != null) {
                HouseBean house = mContractBean.getHouse();
                if (house.getUnit() != null) {
                    UnitBean un = house.getUnit();
                    // Constant-first equals keeps this null-safe: a lock without a model falls
                    // through to the card-number branch.
                    if (un.getLock() != null && "DH02".equals(un.getLock().getModel())) {
                        if (!TextUtils.isEmpty(item.getCardNumber())) {
                            baseContractTenantManagement.getDoorNumberHint().setText(R.string.door_number_type);
                            baseContractTenantManagement.getDoorNumber().setText("蓝牙");
                        } else {
                            baseContractTenantManagement.getDoorSwitchBtn().setVisibility(View.GONE);
                            baseContractTenantManagement.getDoorNumberHint().setText(R.string.door_number_type);
                            baseContractTenantManagement.getDoorNumber().setText("未开通");
                            // INVISIBLE rather than GONE keeps the badge's space in the row, so
                            // the layout does not shift when no card is issued.
                            baseContractTenantManagement.getExpiredTv().setVisibility(View.INVISIBLE);
                        }

                    } else {
                        if (!TextUtils.isEmpty(item.getCardNumber())) {
                            baseContractTenantManagement.getDoorNumberHint().setText(R.string.door_number);
                            baseContractTenantManagement.getDoorNumber().setText(item.getCardNumber());
                        } else {
                            baseContractTenantManagement.getDoorSwitchBtn().setVisibility(View.GONE);
                            baseContractTenantManagement.getDoorNumberHint().setText(R.string.door_number_type);
                            baseContractTenantManagement.getDoorNumber().setText("未开通");
                            baseContractTenantManagement.getExpiredTv().setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    baseContractTenantManagement.getDoorSwitchBtn().setVisibility(View.GONE);
                    baseContractTenantManagement.getDoorNumberHint().setText(R.string.door_number_type);
                    baseContractTenantManagement.getDoorNumber().setText("未开通");
                    baseContractTenantManagement.getExpiredTv().setVisibility(View.INVISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies the same lock-model and card-number rules as setNewDoorLayout, but without the
     * expiry badge, the door switch and the exception guard.
     */
    private void setDoorLayout(BaseContractTenantManagementView baseContractTenantManagement, ContractUser item) {
        if (mContractBean != null && mContractBean.getHouse() != null) {
            HouseBean house = mContractBean.getHouse();
            if (house.getUnit() != null) {
                UnitBean un = house.getUnit();
                //判断是否开通了门禁
                if (un.getLock() != null) {
                    if (!TextUtils.isEmpty(un.getLock().getModel()) && un.getLock().getModel().equals("DH02")) {
                        if (!TextUtils.isEmpty(item.getCardNumber())) {
                            baseContractTenantManagement.getDoorNumberHint().setText(R.string.door_number_type);
                            baseContractTenantManagement.getDoorNumber().setText("蓝牙");
                        } else {
                            baseContractTenantManagement.getDoorNumberHint().setText(R.string.door_number_type);
                            baseContractTenantManagement.getDoorNumber().setText("未开通");
                        }

                    } else {
                        if (!TextUtils.isEmpty(item.getCardNumber())) {
                            baseContractTenantManagement.getDoorNumberHint().setText(R.string.door_number);
                            baseContractTenantManagement.getDoorNumber().setText(item.getCardNumber());
                        } else {
                            baseContractTenantManagement.getDoorNumberHint().setText(R.string.door_number_type);
                            baseContractTenantManagement.getDoorNumber().setText("未开通");
                        }
                    }
                } else {
                    baseContractTenantManagement.getDoorNumberHint().setText(R.string.door_number_type);
                    baseContractTenantManagement.getDoorNumber().setText("未开通");
                }
            } else {
                baseContractTenantManagement.getDoorNumberHint().setText(R.string.door_number_type);
                baseContractTenantManagement.getDoorNumber().setText("未开通");
            }
        }

    }

    /**
     * Draws every section from one bean, in order: expand state and contract stamp, primary tenant
     * on the tenant card, co-tenants, house header and address, room info and fees, meter readings
     * and facilities, then the four helper sections and the history link. A null bean only clears
     * mContractBean; every view keeps what it showed.
     */
    protected void setViewContractBean(ContractBean contractBean) {
        // Assigned first because setNewDoorLayout, reached through
        // setBaseContractTenantManagementView, reads mContractBean rather than its argument.
        mContractBean = contractBean;
        if (contractBean != null) {
            // Reapplies the expanded layout on every render once isExpandArrow has been set,
            // matching what moreOnClickListener does.
            if (isExpandArrow) {
                moreLayout.setVisibility(View.VISIBLE);
                expandArrowLayout.setVisibility(View.GONE);
                pushToRentLayoutLine.setVisibility(View.VISIBLE);
                baseContractLeaseAgreementMoreView.setVisibility(View.GONE);
            }
            KLog.d("dlh", "---getDepositFile---->" + contractBean.getDepositFile() + "---PaperFiles---->" + contractBean.getPaperFiles());
            // State 4 shows the contract stamp. Any other state hides it and, when the host is
            // MyRoomActivity with its left frame visible and the state is 2, checks the end date
            // for the expired dialog.
            if (contractBean.getState() == 4) {
                contractStateIv.setVisibility(View.VISIBLE);
            } else {
                contractStateIv.setVisibility(View.INVISIBLE);
                if (getActivity() instanceof MyRoomActivity) {
                    if (((MyRoomActivity) getActivity()).getLeftFramelayout().getVisibility() == View.VISIBLE) {
                        if (contractBean.getState() == 2) {
                            expire(contractBean.getEndDate());
                        }
                    }
                }
            }
            // Tenant count with a person suffix appended; a count of 0 is still shown.
            tenatInfoView.getTenantnum().setText(contractBean.getTenantCount() + "人");
            ContractUser bUser = contractBean.getbUser();
            if (bUser != null) {
                if (!TextUtils.isEmpty(bUser.getFullname())) {
                    tenatInfoView.getTenantnametv().setText(bUser.getFullname());
                }
                if (!TextUtils.isEmpty(bUser.getMobile())) {
                    tenatInfoView.getTenantphone().setText(bUser.getMobile());
                }
                if (!TextUtils.isEmpty(bUser.getIdNumber())) {
                    tenatInfoView.getIdcardnumber().setText(VerificationUtils.idmid8Hide(bUser.getIdNumber()));
                }
                // The door switch is display-only: disabled here, with its checked state then set
                // from getLocked().
                tenatInfoView.getDoorswitchbtn().setEnabled(false);
                tenatInfoView.getDoorswitchbtn().setChecked(true);
                // A card number shows the switch row; without one the text becomes "无" and a
                // spacer takes the switch row's place.
                if (!TextUtils.isEmpty(bUser.getCardNumber())) {
                    tenatInfoView.getDoornumbertv().setText(bUser.getCardNumber());
                    tenatInfoView.getDoorSwitchBtnLayout().setVisibility(View.VISIBLE);
                    tenatInfoView.getDoorSpaceV().setVisibility(View.GONE);
                } else {
                    tenatInfoView.getDoornumbertv().setText("无");
                    tenatInfoView.getDoorSwitchBtnLayout().setVisibility(View.GONE);
                    tenatInfoView.getDoorSpaceV().setVisibility(View.VISIBLE);
                }
                if (bUser.getLocked() == 0) {  //0是开  1是关
                    tenatInfoView.getDoorswitchbtn().setChecked(true);
                    tenatInfoView.getDoorSwitchBtnTv().setText(getString(R.string.door_switch_btn_open));
                } else {
                    tenatInfoView.getDoorswitchbtn().setChecked(false);
                    tenatInfoView.getDoorSwitchBtnTv().setText(getString(R.string.door_switch_btn_close));
                }
                // Cleared before refilling so photos from an earlier render do not pile up; empty
                // paths are skipped, so the list can hold zero, one or two entries.
                list.clear();
                if (!TextUtils.isEmpty(bUser.getIdFaceFile())) {
                    list.add(bUser.getIdFaceFile());
                }
                if (!TextUtils.isEmpty(bUser.getIdBackFile())) {
                    list.add(bUser.getIdBackFile());
                }
                // Deposit slip: the single stored path is opened in ViewPhotosActivity, or a toast
                // shows when none was uploaded.
                tenatInfoView.getClinkviewdeposit().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(contractBean.getDepositFile())) {
                            ViewPhotosActivity.toViewPhotosActivity(getActivity(), contractBean.getDepositFile());
                        } else {
                            toastShow(R.string.notphoto);
                        }
                    }
                });
                tenatInfoView.getSeeelectroniccontract().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Contract attachments are copied into a new ArrayList for
                        // ViewPhotosActivity; a null or empty collection shows the no-photo toast
                        // instead.
                        if (contractBean.getPaperFilesCollection() != null && contractBean.getPaperFilesCollection().size() > 0) {
                            ArrayList<String> slist = new ArrayList<String>();
                            slist.addAll(contractBean.getPaperFilesCollection());
                            ViewPhotosActivity.toViewPhotosActivity(getActivity(), slist);
                        } else {
                            toastShow(R.string.notphoto);
                        }
                    }
                });
                tenatInfoView.getSeeidcardnumber().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the list field at click time, so the photos shown follow the
                        // latest render, not the one that set the listener.
                        if (list.size() > 0) {
                            ViewPhotosActivity.toViewPhotosActivity(getActivity(), list);
                        } else {
                            toastShow(R.string.notphoto);
                        }
                    }
                });
            }
            KLog.d("dlh", "contractBean.getTenants()---->" + contractBean.getTenants());
            // Co-tenants: each render builds a new adapter that binds getTenants() to rows of
            // R.layout.others_tenatinfo_lv_item; a null or empty list leaves the earlier adapter
            // attached.
            if (contractBean.getTenants() != null && contractBean.getTenants().size() > 0) {
                othersTenantCsubTitleBar.setVisibility(View.GONE);
                contractUserAdapter = new Adapter<ContractUser>(getActivity(), contractBean.getTenants(), new int[]{R.layout.others_tenatinfo_lv_item}) {
                    @Override
                    protected void convert(AdapterHelper helper, ContractUser item) {
                        // Photo list built inside convert, so each row's ID-photo tap sees only
                        // that co-tenant's images; unlike the primary tenant, back comes before
                        // face.
                        ArrayList<String> othersTenatinfoLvList = new ArrayList<>();
                        HouseTenantInfoItemView houseTenantInfoItemView = (HouseTenantInfoItemView) helper.getView(R.id.others_tenatinfo_lv_item);
                        houseTenantInfoItemView.getCallPhoneIv().setVisibility(View.GONE);
                        houseTenantInfoItemView.getUpdatetv().setVisibility(View.GONE);
                        houseTenantInfoItemView.getSeeElectronicDepositLayout().setVisibility(View.GONE);
                        // Each row's door switch is disabled and then set from getLocked(),
                        // following the same 0/1 rule as the primary tenant card.
                        houseTenantInfoItemView.getDoorswitchbtn().setEnabled(false);
                        houseTenantInfoItemView.getDoorswitchbtn().setChecked(true);
                        if (!TextUtils.isEmpty(item.getCardNumber())) {
                            houseTenantInfoItemView.getDoornumbertv().setText(item.getCardNumber());
                            houseTenantInfoItemView.getDoorSwitchBtnLayout().setVisibility(View.VISIBLE);
                            houseTenantInfoItemView.getDoorSpaceV().setVisibility(View.GONE);
                        } else {
                            houseTenantInfoItemView.getDoornumbertv().setText("无");
                            houseTenantInfoItemView.getDoorSwitchBtnLayout().setVisibility(View.GONE);
                            houseTenantInfoItemView.getDoorSpaceV().setVisibility(View.VISIBLE);
                        }
                        if (item.getLocked() == 0) {  //0是开  1是关
                            houseTenantInfoItemView.getDoorswitchbtn().setChecked(true);
                            houseTenantInfoItemView.getDoorSwitchBtnTv().setText(getString(R.string.door_switch_btn_open));
                        } else {
                            houseTenantInfoItemView.getDoorswitchbtn().setChecked(false);
                            houseTenantInfoItemView.getDoorSwitchBtnTv().setText(getString(R.string.door_switch_btn_close));
                        }
                        if (!TextUtils.isEmpty(item.getIdBackFile())) {
                            othersTenatinfoLvList.add(item.getIdBackFile());
                        }
                        if (!TextUtils.isEmpty(item.getIdFaceFile())) {
                            othersTenatinfoLvList.add(item.getIdFaceFile());
                        }
                        if (!TextUtils.isEmpty(item.getFullname())) {
                            houseTenantInfoItemView.getTenantnametv().setText(item.getFullname());
                        }
                        if (item.getIsChild() == 1) {  //1  代表是儿童
                            // Child rows show the person-type line and hide the contact block, so
                            // no phone or ID is shown for them.
                            houseTenantInfoItemView.getTenantnumlayout().setVisibility(View.VISIBLE);
                            houseTenantInfoItemView.getTenantnumhint().setText("人员类型：");
                            houseTenantInfoItemView.getTenantnum().setText("儿童");
                            houseTenantInfoItemView.getChildLayout().setVisibility(View.GONE);
                        } else {
                            houseTenantInfoItemView.getTenantnumlayout().setVisibility(View.GONE);
                            houseTenantInfoItemView.getChildLayout().setVisibility(View.VISIBLE);
                            // A missing phone leaves the phone text untouched; a missing ID shows
                            // "无" instead of the masked number.
                            if (!TextUtils.isEmpty(item.getMobile())) {
                                houseTenantInfoItemView.getTenantphone().setText(item.getMobile());
                                houseTenantInfoItemView.getCallPhoneIv().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        AppRentUtils.callPhone(getActivity(), item.getMobile());
                                    }
                                });
                            }
                            if (!TextUtils.isEmpty(item.getIdNumber())) {
                                houseTenantInfoItemView.getIdcardnumber().setText(VerificationUtils.idmid8Hide(item.getIdNumber()));
                            } else {
                                houseTenantInfoItemView.getIdcardnumber().setText("无");
                            }
                        }
                        houseTenantInfoItemView.getSeeidcardnumber().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (othersTenatinfoLvList.size() > 0) {
                                    ViewPhotosActivity.toViewPhotosActivity(getActivity(), othersTenatinfoLvList);
                                } else {
                                    toastShow(R.string.notphoto);
                                }
                            }
                        });

                    }
                };
                othersTenatinfoLv.setAdapter(contractUserAdapter);
            } else {
                othersTenantCsubTitleBar.setVisibility(View.GONE);
            }

            // House header: unit name, room name, community address, verification badge and
            // manager contact, each written only when present.
            HouseBean houseBean = contractBean.getHouse();
            if (houseBean != null) {
                UnitBean unitBean = houseBean.getUnit();
                if (unitBean != null && !TextUtils.isEmpty(unitBean.getName())) {
                    contractHeadView.getBuildingNumberTv().setText(unitBean.getName());
                }
                contractHeadView.getBuildingNumberTv().setVisibility(View.GONE);
                if (!TextUtils.isEmpty(houseBean.getName())) {
                    String roomName = houseBean.getName();
                    // Room names longer than four characters become their first three characters
                    // plus an ellipsis: "A1203" shows as "A12...", while a four-character name is
                    // kept whole.
                    if (roomName.length() > 4) {
                        roomName = roomName.substring(0, 3) + "...";
                    }
                    contractHeadView.getRoomNumberTv().setText(roomName);
                    newHeadView.getRoomNum().setText(roomName);
                }
                // The community is reached through the unit, so a non-null communityBean implies
                // unitBean is non-null, which keeps the later unitBean.getName() calls within the
                // community checks safe from a null unit.
                CommunityBean communityBean = unitBean != null ? unitBean.getCommunity() : null;
                if (communityBean != null && !TextUtils.isEmpty(communityBean.getName())) {
                    contractHeadView.getAddress().setVisibility(View.VISIBLE);
                    contractHeadView.getAddress().setText(communityBean.getName() + unitBean.getName());
                } else {
                    contractHeadView.getAddress().setVisibility(View.GONE);
                }

                // Verification badge shows only when getVerified() is exactly 1.
                newHeadView.getAuthentication().setVisibility(houseBean.getVerified() == 1 ? View.VISIBLE : View.GONE);

                ManagerBean managerBean = houseBean.getManager();
                if (managerBean != null) {
                    if (!TextUtils.isEmpty(managerBean.getFullname())) {
                        newHeadView.getBaseControllerTv().setText(managerBean.getFullname());
                    }
                    // The call icon appears and becomes tappable only when the manager has a
                    // mobile number; otherwise its visibility stays as it was.
                    if (!TextUtils.isEmpty(managerBean.getMobile())) {
                        newHeadView.getBasePhoneNumberTv().setText(managerBean.getMobile());
                        newHeadView.getCallPhoneIcon().setVisibility(View.VISIBLE);
                        newHeadView.getCallPhoneIcon().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppRentUtils.callPhone(getActivity(), managerBean.getMobile());
                            }
                        });
                    }
                }
                // The full address is city, district, community, unit and room name concatenated
                // in that order; the same text is kept in locationAddress for the location link
                // set up in initView.
                if (communityBean != null) {
                    locationAddress = communityBean.getCity() + communityBean.getDistrict() + communityBean.getName() + unitBean.getName() + houseBean.getName();
                    String baseAddress = communityBean.getCity() + communityBean.getDistrict() + communityBean.getName() + unitBean.getName() + houseBean.getName();
                    newHeadView.getBaseHouseAddressTv().setText(baseAddress);
                }
            }
            // The apartment-layout tag records whether layout text exists; setRoomInfoView writes
            // it again and setUpdateContractBeanState reads it to decide the row's visibility.
            if (!TextUtils.isEmpty(contractBean.getHouseLayout())) {
                houseRoomInfo.getApartmentLayoutTv().setText(contractBean.getHouseLayout());
                baseRoomInfoView.getApartmentLayout().setTag(true);
            } else {
                baseRoomInfoView.getApartmentLayout().setTag(false);
            }
            // houseRoomInfo receives a second, simpler copy of the room and fee data; null amounts
            // show "- -" rather than being skipped.
            if (contractBean.getHouseArea() != null) {
                houseRoomInfo.getAcreageTv().setText(contractBean.getHouseArea() + "");
            } else {
                houseRoomInfo.getAcreageTv().setText("- -");
            }
            if (contractBean.getRent() != null) {
                // Amounts go through the inherited decimalFormat and get the currency character
                // appended; a null rent shows the no_input string resource.
                houseRoomInfo.getRentMoneyTv().setText(decimalFormat.format(contractBean.getRent()) + "元");
            } else {
                houseRoomInfo.getRentMoneyTv().setText(R.string.no_input);
            }

            // The lease type text is the entry at the index BaseUtils.getPostToLeaseType returns
            // for the contract's rent type.
            List<String> lease = Arrays.asList(getResources().getStringArray(R.array.lease_type_array));
            houseRoomInfo.getLeaseModeTv().setText(lease.get(BaseUtils.getPostToLeaseType(contractBean.getRentType())));
            // Water, electricity, TV, internet and property fees follow one pattern: a non-null
            // value is formatted with a currency suffix, a null one shows "- -".
            if (contractBean.getCostWater() != null) {
                LabeText labeText = houseRoomInfo.getCostWater();
                labeText.getTvContext().setText(decimalFormat.format(contractBean.getCostWater()) + "元");
            } else {
                houseRoomInfo.getCostWater().getTvContext().setText("- -");
            }
            if (contractBean.getCostElectric() != null) {
                LabeText labeText = houseRoomInfo.getCostElectric();
                labeText.getTvContext().setText(decimalFormat.format(contractBean.getCostElectric()) + "元");
            } else {
                houseRoomInfo.getCostElectric().getTvContext().setText("- -");
            }
            if (contractBean.getCostTv() != null) {
                LabeText labeText = houseRoomInfo.getCostTv();
                labeText.getTvContext().setText(decimalFormat.format(contractBean.getCostTv()) + "元");
            } else {
                houseRoomInfo.getCostTv().getTvContext().setText("- -");
            }
            if (contractBean.getCostInternet() != null) {
                LabeText labeText = houseRoomInfo.getCostInternet();
                labeText.getTvContext().setText(decimalFormat.format(contractBean.getCostInternet()) + "元");
            } else {
                houseRoomInfo.getCostInternet().getTvContext().setText("- -");
            }
            if (contractBean.getCostPm() != null) {
                LabeText labeText = houseRoomInfo.getCostPm();
                labeText.getTvContext().setText(decimalFormat.format(contractBean.getCostPm()) + "元");
            } else {
                houseRoomInfo.getCostPm().getTvContext().setText("- -");
            }
            if (!TextUtils.isEmpty(contractBean.getCostDescription())) {
                houseRoomInfo.getCostDescription().setText(contractBean.getCostDescription());
            } else {
                houseRoomInfo.getCostDescription().setText("无");
            }
            // depositType is used directly as an index into deposit_form_array; negative values
            // leave the text as it was.
            List<String> depositFormArray = Arrays.asList(getResources().getStringArray(R.array.deposit_form_array));
            if (contractBean.getDepositType() >= 0) {
                houseRoomInfo.getDepositFormTv().setText(depositFormArray.get(contractBean.getDepositType()));
            }
            if (contractBean.getDeposit() != null) {
                houseRoomInfo.getDepositTv().setText(decimalFormat.format(contractBean.getDeposit()) + "元");
            } else {
                houseRoomInfo.getDepositTv().setText("未填写");
            }
            if (!TextUtils.isEmpty(contractBean.getStartDate())) {
                houseRoomInfo.getRentTimeTv().setText(contractBean.getStartDate());
            }
            if (!TextUtils.isEmpty(contractBean.getEndDate())) {
                houseRoomInfo.getExpirationDateOfContractTv().setText(contractBean.getEndDate());
            }
            // The term needs both dates; RentDateUtils.getNewTerm2 supplies the number and the
            // months suffix is appended.
            if (!TextUtils.isEmpty(contractBean.getStartDate()) && !TextUtils.isEmpty(contractBean.getEndDate())) {
                LabeText labeText = houseRoomInfo.getTermLableText();
                labeText.getTvContext().setText(RentDateUtils.getNewTerm2(contractBean.getStartDate(), contractBean.getEndDate()) + "个月");
            }
            // A billing day of 0 or less leaves the field as it was; a billing day of 5 shows as
            // "每月5号".
            if (contractBean.getBillingDay() > 0) {
                houseRoomInfo.getNextTimeRentTv().setText("每月" + contractBean.getBillingDay() + "号");
            }


            // Meter readings are formatted with decimalFormat; a null reading leaves the previous
            // text in place.
            if (contractBean.getRecordWater() != null) {
                roomConfigView.getmWaterMeterReading().setText(decimalFormat.format(contractBean.getRecordWater()) + "");
            }
            if (contractBean.getRecordElectric() != null) {
                roomConfigView.getmMeterReading().setText(decimalFormat.format(contractBean.getRecordElectric()) + "");
            }
            HouseRoomConfigItemView houseRoomConfigItemView = roomConfigView.getmBedroomConfiguration();
            FacilitieBean facilitieBean = contractBean.getFacilitie();

            // Facilities: the configuration grid only receives a non-empty list, and empty
            // extra-configuration text shows "无".
            if (facilitieBean != null) {
                if (facilitieBean.getList() != null && facilitieBean.getList().size() > 0) {
                    houseRoomConfigItemView.setStringList(facilitieBean.getList());
                }
                if (!TextUtils.isEmpty(facilitieBean.getExtends())) {
                    roomConfigView.getmRoomOtherConfig().setText(facilitieBean.getExtends());
                } else {
                    roomConfigView.getmRoomOtherConfig().setText("无");
                }

            }
            // Helper sections run after mContractBean is assigned; setRoomInfoView reads
            // updateContractBean for highlighted beans, so that comparison must already exist in
            // that case.
            setBaseContractTenantManagementView(contractBean);
            setLeaseAgreement(contractBean);
            setBaseContractPayServiceView(contractBean);
            setRoomInfoView(contractBean);
            // The history link appears only for a non-highlighted bean whose generation is above
            // 0; generation 0 or a highlighted bean hides it.
            if (contractBean != null) {
                if (!contractBean.isHighlight()) {
                    if (contractBean.getGeneration() > 0) {
                        pushToRentLayout.setVisibility(View.VISIBLE);
                        pushToRentTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                HistoricalLeaseActivity.toHistoricalLeaseActivity(getActivity(), contractBean);
                            }
                        });
                    } else {
                        pushToRentLayout.setVisibility(View.GONE);
                    }
                } else {
                    pushToRentLayout.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Fills the lease-terms panel and its collapsed summary from the bean: rent, deposit, dates,
     * term, billing day and billing cycle, plus links to the deposit slip and to the contract
     * attachments.
     */
    private void setLeaseAgreement(ContractBean mContractBean) {
        if (mContractBean != null) {
            if (mContractBean.getRent() != null) {
                // Rent goes to both the full panel and the collapsed summary so either one shows
                // the same amount.
                baseContractLeaseAgreementView.getRentMoneyTv().setText(decimalFormat.format(mContractBean.getRent()) + "");
                baseContractLeaseAgreementMoreView.getBaseMoreRentMoneyTv().setText(decimalFormat.format(mContractBean.getRent()) + "");
            } else {
                baseContractLeaseAgreementView.getRentMoneyTv().setText(R.string.no_input);
                baseContractLeaseAgreementMoreView.getBaseMoreRentMoneyTv().setText(R.string.no_input);
            }

            Arrays.asList(getResources().getStringArray(R.array.deposit_form_array));

            // The deposit has no currency suffix here, unlike houseRoomInfo; null shows "未填写".
            if (mContractBean.getDeposit() != null) {
                baseContractLeaseAgreementView.getDepositTv().setText(decimalFormat.format(mContractBean.getDeposit()));
            } else {
                baseContractLeaseAgreementView.getDepositTv().setText("未填写");
            }
            if (!TextUtils.isEmpty(mContractBean.getStartDate())) {
                baseContractLeaseAgreementView.getRentTimeTv().setText(mContractBean.getStartDate());
            }
            if (!TextUtils.isEmpty(mContractBean.getEndDate())) {
                baseContractLeaseAgreementView.getExpirationDateOfContractTv().setText(mContractBean.getEndDate());
            }
            if (!TextUtils.isEmpty(mContractBean.getStartDate()) && !TextUtils.isEmpty(mContractBean.getEndDate())) {
                // Bare month count here, while houseRoomInfo appends the months suffix to the same
                // value.
                baseContractLeaseAgreementView.getTermTv().setText("" + RentDateUtils.getNewTerm2(mContractBean.getStartDate(), mContractBean.getEndDate()));
            }
            // Billing day 0 or less leaves the text untouched; 15 shows as "15号".
            if (mContractBean.getBillingDay() > 0) {
                baseContractLeaseAgreementView.getNextTimeRentTv().setText(mContractBean.getBillingDay() + "号");
            }

            // getMonthBilling() is read as one-based: 1 selects the first entry of
            // month_billing_array.
            List<String> strings = Arrays.asList(getResources().getStringArray(R.array.month_billing_array));
            //月结账单
            baseContractLeaseAgreementView.getMonthBillingTv().setText(strings.get(mContractBean.getMonthBilling() - 1));

            // Listeners close over the bean passed to this call, so each render replaces them with
            // ones bound to the new bean.
            baseContractLeaseAgreementView.getClinkViewDeposit().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mContractBean.getDepositFile())) {
                        ViewPhotosActivity.toViewPhotosActivity(getActivity(), mContractBean.getDepositFile());
                    } else {
                        toastShow("没有上传押金条");
                    }
                }
            });

            baseContractLeaseAgreementView.getSeeElectronicContract().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContractBean.getPaperFilesCollection() != null && mContractBean.getPaperFilesCollection().size() > 0) {
                        ArrayList<String> list = new ArrayList<>();
                        list.addAll(mContractBean.getPaperFilesCollection());
                        ViewPhotosActivity.toViewPhotosActivity(getActivity(), list);
                    } else {
                        toastShow("没有上传合同附件");
                    }
                }
            });
            // The attachment row and its top divider show only when at least one paper file
            // exists, and both hide together otherwise.
            if (mContractBean.getPaperFilesCollection() != null && mContractBean.getPaperFilesCollection().size() > 0) {
                baseContractLeaseAgreementView.getSeeElectronicDepositLayoutTopLine().setVisibility(View.VISIBLE);
                baseContractLeaseAgreementView.getSeeElectronicDepositLayout().setVisibility(View.VISIBLE);
            } else {
                baseContractLeaseAgreementView.getSeeElectronicDepositLayout().setVisibility(View.GONE);
                baseContractLeaseAgreementView.getSeeElectronicDepositLayoutTopLine().setVisibility(View.GONE);

            }
        }
    }

    //房间信息
    private void setRoomInfoView(ContractBean mContractBean) {
        // A null bean leaves the room info panel as it was.
        if (mContractBean != null) {
            if (!TextUtils.isEmpty(mContractBean.getHouseLayout())) {
                baseRoomInfoView.getApartmentLayoutTv().setText(mContractBean.getHouseLayout());
                // The tag is true when layout text exists and false otherwise;
                // setUpdateContractBeanState casts it to Boolean, so it has to be written before
                // that pass runs.
                baseRoomInfoView.getApartmentLayout().setTag(true);
            } else {
                baseRoomInfoView.getApartmentLayout().setTag(false);
            }
            List<String> contract_more_array = Arrays.asList(getResources().getStringArray(R.array.property_type_array));
            // houseType is read as one-based: 1 selects the first property type and is the only
            // type that shows the apartment-layout row; 0 or less leaves both the text and the row
            // untouched.
            if (mContractBean.getHouseType() > 0) {
                baseRoomInfoView.getPropertyTypeTv().setText(contract_more_array.get(mContractBean.getHouseType() - 1));
                if (mContractBean.getHouseType() - 1 == 0) {
                    baseRoomInfoView.getApartmentLayout().setVisibility(View.VISIBLE);
                } else {
                    baseRoomInfoView.getApartmentLayout().setVisibility(View.GONE);
                }
            }
            // The area row is hidden when the area is null or its string form is "0.0"; otherwise
            // it shows the value with the unit from R.string.m.
            if (mContractBean.getHouseArea() != null && !mContractBean.getHouseArea().toString().equals("0.0")) {
                baseRoomInfoView.getAcreageLayout().setVisibility(View.VISIBLE);
                baseRoomInfoView.getAcreageTv().setText(mContractBean.getHouseArea() + getString(R.string.m));
            } else {
                baseRoomInfoView.getAcreageLayout().setVisibility(View.GONE);
            }

            List<String> lease_type_array = Arrays.asList(getResources().getStringArray(R.array.lease_type_array));
            //租赁方式
            baseRoomInfoView.getLeaseModeTv().setText(lease_type_array.get(BaseUtils.getPostToLeaseType(mContractBean.getRentType())));
            // The room view's own config block is hidden in this method; the grid below carries
            // the configuration instead.
            baseRoomInfoView.getHouseRoomConfigView().setVisibility(View.GONE);

            FacilitieBean facilitie = mContractBean.getFacilitie();
            // The facility block shows when there is extra-configuration text or a non-empty list;
            // otherwise its divider, extra-configuration row and grid are all hidden.
            if (facilitie != null && (!TextUtils.isEmpty(facilitie.getExtends()) || (facilitie.getList() != null && facilitie.getList().size() > 0))) {

                baseRoomInfoView.getConfigGridviewTopLine().setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(facilitie.getExtends())) {   // 其它配置
                    baseRoomInfoView.getBaseOtherConfigLayout().setVisibility(View.VISIBLE);
                    baseRoomInfoView.getRoomOtherConfig().setText(facilitie.getExtends());
                } else {
                    baseRoomInfoView.getRoomOtherConfig().setText("无");
                    // With no extra-configuration text the row shows "无" and stays visible only
                    // for highlighted beans.
                    baseRoomInfoView.getBaseOtherConfigLayout().setVisibility(mContractBean.isHighlight() ? View.VISIBLE : View.GONE);
                }
                // Highlighted beans take the grid items from the comparison's config list, so
                // updateContractBean must already exist; other beans build them from the facility
                // names through getBaseRoomConfigBeanTypeList.
                if (mContractBean.isHighlight()) {
                    if (updateContractBean.getConfigList() != null && updateContractBean.getConfigList().size() > 0) {
                        baseRoomInfoView.getConfigGridviewLayout().setVisibility(View.VISIBLE);
                        baseRoomInfoView.setConfigGridviewDateBaseRoomConfigBean(updateContractBean.getConfigList()); // 房屋配置
                    } else {
                        baseRoomInfoView.getConfigGridviewLayout().setVisibility(View.VISIBLE);
                    }
                } else {
                    if (facilitie.getList() != null && facilitie.getList().size() > 0) {
                        baseRoomInfoView.getConfigGridviewLayout().setVisibility(View.VISIBLE);
                        baseRoomInfoView.setConfigGridviewDateBaseRoomConfigBean(baseRoomInfoView.getBaseRoomConfigBeanTypeList(facilitie.getList())); // 房屋配置
                    } else {
                        baseRoomInfoView.getConfigGridviewLayout().setVisibility(View.VISIBLE);
                    }
                }
            } else {
                baseRoomInfoView.getConfigGridviewTopLine().setVisibility(View.GONE);
                baseRoomInfoView.getBaseOtherConfigLayout().setVisibility(View.GONE);
                baseRoomInfoView.getConfigGridviewLayout().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Counts visible parts of the charge section; at 0 the section title and panel are hidden.
     * setBaseContractPayServiceView and setUpdateContractBeanState each reset and rebuild it, and
     * setPayServiceViewVisibility adds one per visible utility group.
     */
    int payServiceVisibleViewCount = 0;
    /**
     * Starts at 6 and loses one for each of TV, internet, property, parking, other cost and
     * description that has no value; while above 0 the panel's bottom block is shown. All six
     * missing gives 0.
     */
    private int bottomLineViewCount = 6;

    /**
     * 收费项目
     */
    private void setBaseContractPayServiceView(ContractBean mContractBean) {
        // Each charge item shows when it has a value; without one its text becomes "- -" or "无"
        // and the row stays visible only for highlighted beans, which also adds to the visible
        // counter. Each item row's tag records whether a value exists, for
        // setUpdateContractBeanState to read later.
        if (mContractBean != null) {
            // Both counters restart here so repeated renders do not accumulate.
            payServiceVisibleViewCount = 0;
            bottomLineViewCount = 6;
            boolean isHighlight = mContractBean.isHighlight();

            // Unit prices treat 0 as absent, while the meter readings below accept any non-null
            // value, including 0.
            if (mContractBean.getCostWater() != null && mContractBean.getCostWater() != 0) {
                mBaseContractPayServiceView.getBaseWaterUnitPriceLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseWaterUnitPriceTv().setText(decimalFormat.format(mContractBean.getCostWater()) + "");
                mBaseContractPayServiceView.getBaseWaterUnitPriceLayout().setTag(true);
            } else {
                mBaseContractPayServiceView.getBaseWaterUnitPriceTv().setText("- -");
                mBaseContractPayServiceView.getBaseWaterUnitPriceLayout().setVisibility(isHighlight ? View.VISIBLE : View.GONE);
                mBaseContractPayServiceView.getBaseWaterUnitPriceLayout().setTag(false);
                if (isHighlight) {
                    payServiceVisibleViewCount++;
                }
            }

            // A non-null water reading shows the row with the tag true; a reading of 0 still
            // counts as present.
            if (mContractBean.getRecordWater() != null) {
                mBaseContractPayServiceView.getBaseWaterReadingLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseWaterReadingTv().setText(decimalFormat.format(mContractBean.getRecordWater()));
                mBaseContractPayServiceView.getBaseWaterReadingLayout().setTag(true);
            } else {
                mBaseContractPayServiceView.getBaseWaterReadingTv().setText("- -");
                mBaseContractPayServiceView.getBaseWaterReadingLayout().setVisibility(isHighlight ? View.VISIBLE : View.GONE);
                mBaseContractPayServiceView.getBaseWaterReadingLayout().setTag(false);
                if (isHighlight) {
                    payServiceVisibleViewCount++;
                }
            }
            // Minimum-guarantee rows show only for a non-zero value, whatever the highlight state;
            // they get no tag and are never counted.
            if (mContractBean.getMinCostWater() != null && mContractBean.getMinCostWater() != 0) {
                mBaseContractPayServiceView.getBaseWaterMinimumGuaranteeLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseWaterMinimumGuaranteeTv().setText(decimalFormat.format(mContractBean.getMinCostWater()) + "");
            } else {
                mBaseContractPayServiceView.getBaseWaterMinimumGuaranteeLayout().setVisibility(View.GONE);
            }


            // Electricity price, reading and minimum guarantee repeat the water rules exactly.
            if (mContractBean.getCostElectric() != null && mContractBean.getCostElectric() != 0) {
                mBaseContractPayServiceView.getBaseElectricUnitPriceLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseElectricUnitPriceTv().setText(decimalFormat.format(mContractBean.getCostElectric()) + "");
                mBaseContractPayServiceView.getBaseElectricUnitPriceLayout().setTag(true);
            } else {
                mBaseContractPayServiceView.getBaseElectricUnitPriceTv().setText("- -");
                mBaseContractPayServiceView.getBaseElectricUnitPriceLayout().setVisibility(isHighlight ? View.VISIBLE : View.GONE);
                mBaseContractPayServiceView.getBaseElectricUnitPriceLayout().setTag(false);
                if (isHighlight) {
                    payServiceVisibleViewCount++;
                }
            }

            if (mContractBean.getRecordElectric() != null) {
                mBaseContractPayServiceView.getBaseElectricReadingLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseElectricReadingTv().setText(decimalFormat.format(mContractBean.getRecordElectric()));
                mBaseContractPayServiceView.getBaseElectricReadingLayout().setTag(true);
            } else {
                mBaseContractPayServiceView.getBaseElectricReadingTv().setText("- -");
                mBaseContractPayServiceView.getBaseElectricReadingLayout().setVisibility(isHighlight ? View.VISIBLE : View.GONE);
                mBaseContractPayServiceView.getBaseElectricReadingLayout().setTag(false);
                if (isHighlight) {
                    payServiceVisibleViewCount++;
                }
            }
            if (mContractBean.getMinCostElectric() != null && mContractBean.getMinCostElectric() != 0) {
                mBaseContractPayServiceView.getBaseElectricMinimumGuaranteeLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseElectricMinimumGuaranteeTv().setText(decimalFormat.format(mContractBean.getMinCostElectric()) + "");
            } else {
                mBaseContractPayServiceView.getBaseElectricMinimumGuaranteeLayout().setVisibility(View.GONE);
            }

            // Hot water follows the same three-row pattern as water and electricity.
            if (mContractBean.getCostHotWater() != null && mContractBean.getCostHotWater() != 0) {
                mBaseContractPayServiceView.getBaseHotWaterUnitPriceLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseHotWaterUnitPriceTv().setText(decimalFormat.format(mContractBean.getCostHotWater()) + "");
                mBaseContractPayServiceView.getBaseHotWaterUnitPriceLayout().setTag(true);

            } else {
                mBaseContractPayServiceView.getBaseHotWaterUnitPriceTv().setText("- -");
                mBaseContractPayServiceView.getBaseHotWaterUnitPriceLayout().setVisibility(isHighlight ? View.VISIBLE : View.GONE);
                mBaseContractPayServiceView.getBaseHotWaterUnitPriceLayout().setTag(false);
                if (isHighlight) {
                    payServiceVisibleViewCount++;
                }
            }

            if (mContractBean.getRecordHotWater() != null) {
                mBaseContractPayServiceView.getBaseHotWaterReadingLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseHotWaterReadingTv().setText(decimalFormat.format(mContractBean.getRecordHotWater()));
                mBaseContractPayServiceView.getBaseHotWaterReadingLayout().setTag(true);
            } else {
                mBaseContractPayServiceView.getBaseHotWaterReadingTv().setText("- -");
                mBaseContractPayServiceView.getBaseHotWaterReadingLayout().setVisibility(isHighlight ? View.VISIBLE : View.GONE);
                mBaseContractPayServiceView.getBaseHotWaterReadingLayout().setTag(false);
                if (isHighlight) {
                    payServiceVisibleViewCount++;
                }
            }
            if (mContractBean.getMinCostHotWater() != null && mContractBean.getMinCostHotWater() != 0) {
                mBaseContractPayServiceView.getBaseHotWaterMinimumGuaranteeLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseHotWaterMinimumGuaranteeTv().setText(decimalFormat.format(mContractBean.getMinCostHotWater()) + "");
            } else {
                mBaseContractPayServiceView.getBaseHotWaterMinimumGuaranteeLayout().setVisibility(View.GONE);
            }

            // Gas is the last of the four utility groups; setPayServiceViewVisibility later
            // decides each group's outer layout from its price and reading rows.
            if (mContractBean.getCostGas() != null && mContractBean.getCostGas() != 0) {
                mBaseContractPayServiceView.getBaseGasUnitPriceLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseGasUnitPriceTv().setText(decimalFormat.format(mContractBean.getCostGas()) + "");
                mBaseContractPayServiceView.getBaseGasUnitPriceLayout().setTag(true);
            } else {
                mBaseContractPayServiceView.getBaseGasUnitPriceTv().setText("- -");
                mBaseContractPayServiceView.getBaseGasUnitPriceLayout().setVisibility(isHighlight ? View.VISIBLE : View.GONE);
                mBaseContractPayServiceView.getBaseGasUnitPriceLayout().setTag(false);
                if (isHighlight) {
                    payServiceVisibleViewCount++;
                }
            }

            if (mContractBean.getRecordGas() != null) {
                mBaseContractPayServiceView.getBaseGasReadingLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseGasReadingTv().setText(decimalFormat.format(mContractBean.getRecordGas()));
                mBaseContractPayServiceView.getBaseGasReadingLayout().setTag(true);
            } else {
                mBaseContractPayServiceView.getBaseGasReadingTv().setText("- -");
                mBaseContractPayServiceView.getBaseGasReadingLayout().setVisibility(isHighlight ? View.VISIBLE : View.GONE);
                mBaseContractPayServiceView.getBaseGasReadingLayout().setTag(false);
                if (isHighlight) {
                    payServiceVisibleViewCount++;
                }
            }
            if (mContractBean.getMinCostGas() != null && mContractBean.getMinCostGas() != 0) {
                mBaseContractPayServiceView.getBaseGasMinimumGuaranteeLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseGasMinimumGuaranteeTv().setText(decimalFormat.format(mContractBean.getMinCostGas()) + "");
            } else {
                mBaseContractPayServiceView.getBaseGasMinimumGuaranteeLayout().setVisibility(View.GONE);
            }

            // From here on each missing item also lowers bottomLineViewCount, whether or not the
            // bean is highlighted.
            if (mContractBean.getCostTv() != null && mContractBean.getCostTv() != 0) {
                mBaseContractPayServiceView.getBaseTvPriceLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseTvPriceTv().setText(decimalFormat.format(mContractBean.getCostTv()));
                mBaseContractPayServiceView.getBaseTvPriceLayout().setTag(true);
            } else {
                --bottomLineViewCount;
                mBaseContractPayServiceView.getBaseTvPriceTv().setText("- -");
                mBaseContractPayServiceView.getBaseTvPriceLayout().setVisibility(isHighlight ? View.VISIBLE : View.GONE);
                mBaseContractPayServiceView.getBaseTvPriceLayout().setTag(false);
                if (isHighlight) {
                    payServiceVisibleViewCount++;
                }
            }


            // Internet cost: a present value shows and tags the row; a missing one decrements the
            // bottom-line count and hides the row unless highlighted.
            if (mContractBean.getCostInternet() != null && mContractBean.getCostInternet() != 0) {
                mBaseContractPayServiceView.getBaseWifiPriceTv().setText(decimalFormat.format(mContractBean.getCostInternet()) + "");
                mBaseContractPayServiceView.getBaseWifiPriceLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseWifiPriceLayout().setTag(true);
            } else {
                mBaseContractPayServiceView.getBaseWifiPriceTv().setText("- -");
                --bottomLineViewCount;
                mBaseContractPayServiceView.getBaseWifiPriceLayout().setVisibility(isHighlight ? View.VISIBLE : View.GONE);
                mBaseContractPayServiceView.getBaseWifiPriceLayout().setTag(false);
                if (isHighlight) {
                    payServiceVisibleViewCount++;
                }
            }

            // Property management cost, same pattern as internet.
            if (mContractBean.getCostPm() != null && mContractBean.getCostPm() != 0) {
                mBaseContractPayServiceView.getBasePropertyPriceTv().setText(decimalFormat.format(mContractBean.getCostPm()) + "");
                mBaseContractPayServiceView.getBasePropertyPriceLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBasePropertyPriceLayout().setTag(true);
            } else {
                --bottomLineViewCount;
                mBaseContractPayServiceView.getBasePropertyPriceTv().setText("- -");
                mBaseContractPayServiceView.getBasePropertyPriceLayout().setVisibility(isHighlight ? View.VISIBLE : View.GONE);
                mBaseContractPayServiceView.getBasePropertyPriceLayout().setTag(false);
                if (isHighlight) {
                    payServiceVisibleViewCount++;
                }
            }

            // Parking cost, same pattern; it has no counterpart in houseRoomInfo.
            if (mContractBean.getCostParking() != null && mContractBean.getCostParking() != 0) {
                mBaseContractPayServiceView.getBaseParkingPriceTv().setText(decimalFormat.format(mContractBean.getCostParking()) + "");
                mBaseContractPayServiceView.getBaseParkingPriceLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseParkingPriceLayout().setTag(true);
            } else {
                --bottomLineViewCount;
                mBaseContractPayServiceView.getBaseParkingPriceTv().setText("- -");
                mBaseContractPayServiceView.getBaseParkingPriceLayout().setVisibility(isHighlight ? View.VISIBLE : View.GONE);
                mBaseContractPayServiceView.getBaseParkingPriceLayout().setTag(false);
                if (isHighlight) {
                    payServiceVisibleViewCount++;
                }

            }

            // Other cost, same pattern; setUpdateContractBeanState later appends a currency suffix
            // only to this item's old value.
            if (mContractBean.getCostOther() != null && mContractBean.getCostOther() != 0) {
                mBaseContractPayServiceView.getBaseOthersPriceTv().setText(decimalFormat.format(mContractBean.getCostOther()) + "");
                mBaseContractPayServiceView.getBaseOthersPriceLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseOthersPriceLayout().setTag(true);
            } else {
                --bottomLineViewCount;
                mBaseContractPayServiceView.getBaseOthersPriceTv().setText("- -");
                mBaseContractPayServiceView.getBaseOthersPriceLayout().setVisibility(isHighlight ? View.VISIBLE : View.GONE);
                mBaseContractPayServiceView.getBaseOthersPriceLayout().setTag(false);
                if (isHighlight) {
                    payServiceVisibleViewCount++;
                }
            }

            // An empty description shows "无" and counts as missing for the bottom-line count.
            if (!TextUtils.isEmpty(mContractBean.getCostDescription())) {
                mBaseContractPayServiceView.getBaseOthersPriceDesLayout().setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.getBaseOthersPriceDesTv().setText(mContractBean.getCostDescription());
                mBaseContractPayServiceView.getBaseOthersPriceDesLayout().setTag(true);
            } else {
                --bottomLineViewCount;

                mBaseContractPayServiceView.getBaseOthersPriceDesTv().setText("无");
                mBaseContractPayServiceView.getBaseOthersPriceDesLayout().setVisibility(isHighlight ? View.VISIBLE : View.GONE);
                mBaseContractPayServiceView.getBaseOthersPriceDesLayout().setTag(false);
                if (isHighlight) {
                    payServiceVisibleViewCount++;
                }
            }
            // Group layouts are settled after all item rows, because each group checks the
            // visibility of its own unit-price and reading rows.
            setPayServiceViewVisibility();
            // Example: only parking cost present and the bean not highlighted gives
            // bottomLineViewCount 6 - 5 = 1, so the bottom block shows and the counter becomes 1,
            // which keeps the section visible even though all four utility groups are hidden.
            if (bottomLineViewCount > 0) {
                mBaseContractPayServiceView.getBaseContractPayBottomLineView().setVisibility(View.VISIBLE);
                payServiceVisibleViewCount += 1;
            } else {
                mBaseContractPayServiceView.getBaseContractPayBottomLineView().setVisibility(View.GONE);
            }

            // Nothing counted: the charge title and panel are both hidden.
            if (payServiceVisibleViewCount == 0) {
                BaseContractPayServiceViewCsubTitleBar.setVisibility(View.GONE);
                mBaseContractPayServiceView.setVisibility(View.GONE);
            } else {
                BaseContractPayServiceViewCsubTitleBar.setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.setVisibility(View.VISIBLE);
            }

        }

    }

    private void setUpdateContractBeanState() { //修改合同信息
        // Marks each field that differs from the previous contract: changed values and hints turn
        // orange, others grey, and a changed row gets a click listener that shows the old value in
        // a dialog; unchanged rows get null, dropping any listener from an earlier pass. Charge
        // item visibility is then re-decided from the Boolean tags written during rendering;
        // casting a null tag would throw.
        if (updateContractBean != null) {
            if (baseContractLeaseAgreementView != null) {
                // The counter restarts so only rows that pass the tag checks below are counted.
                payServiceVisibleViewCount = 0;
                baseContractLeaseAgreementView.getRentMoneyTv().setTextColor(updateContractBean.isRent() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
                baseContractLeaseAgreementView.getRentMoneyTvHint().setTextColor(updateContractBean.isRent() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
                baseContractLeaseAgreementView.getRentMoneyLayout().setOnClickListener(updateContractBean.isRent() ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The old rent is formatted like the current value, or "未填写" when it was
                        // null; the hint text is used as the message prefix.
                        String msg = "";
                        if (updateContractBean.getOldContractBean().getRent() != null) {
                            msg = baseContractLeaseAgreementView.getRentMoneyTvHint().getText().toString() + decimalFormat.format(updateContractBean.getOldContractBean().getRent());
                        } else {
                            msg = baseContractLeaseAgreementView.getRentMoneyTvHint().getText().toString() + "未填写";
                        }
                        AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } : null);

                // Deposit row follows the rent pattern, with "未填写" for a null old deposit.
                baseContractLeaseAgreementView.getDepositTv().setTextColor(updateContractBean.isDeposit() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
                baseContractLeaseAgreementView.getDepositTvHint().setTextColor(updateContractBean.isDeposit() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
                baseContractLeaseAgreementView.getDepositLayout().setOnClickListener(updateContractBean.isDeposit() ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String ds = "";
                        if (updateContractBean.getOldContractBean().getDeposit() == null) {
                            ds = "未填写";
                        } else {
                            ds = decimalFormat.format(updateContractBean.getOldContractBean().getDeposit());
                        }
                        String msg = baseContractLeaseAgreementView.getDepositTvHint().getText().toString() + ds;
                        AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } : null);

                // Start date: the old date string is appended unformatted to the hint text.
                baseContractLeaseAgreementView.getRentTimeTv().setTextColor(updateContractBean.isStartDate() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
                baseContractLeaseAgreementView.getRentTimeTvHint().setTextColor(updateContractBean.isStartDate() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
                baseContractLeaseAgreementView.getRentTimeTvLayout().setOnClickListener(updateContractBean.isStartDate() ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String msg = baseContractLeaseAgreementView.getRentTimeTvHint().getText().toString() + updateContractBean.getOldContractBean().getStartDate();
                        AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } : null);

                // Term: the old term is recomputed from the previous bean's start and end dates
                // with RentDateUtils.getNewTerm2.
                baseContractLeaseAgreementView.getTermTv().setTextColor(updateContractBean.isTearm() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
                baseContractLeaseAgreementView.getTermTvHint().setTextColor(updateContractBean.isTearm() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
                baseContractLeaseAgreementView.getTermLayout().setOnClickListener(updateContractBean.isTearm() ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String msg = baseContractLeaseAgreementView.getTermTvHint().getText().toString() + RentDateUtils.getNewTerm2(updateContractBean.getOldContractBean().getStartDate(), updateContractBean.getOldContractBean().getEndDate());
                        AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } : null);

                // End date: colours go on the date text and getExpirationDateOfContractHint, while
                // the listener is attached to the view returned by
                // getExpirationDateOfContractTvHint.
                baseContractLeaseAgreementView.getExpirationDateOfContractTv().setTextColor(updateContractBean.isEndDate() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
                baseContractLeaseAgreementView.getExpirationDateOfContractHint().setTextColor(updateContractBean.isEndDate() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
                baseContractLeaseAgreementView.getExpirationDateOfContractTvHint().setOnClickListener(updateContractBean.isEndDate() ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String msg = baseContractLeaseAgreementView.getExpirationDateOfContractHint().getText().toString() + updateContractBean.getOldContractBean().getEndDate();
                        AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } : null);

                // Billing day: the old day is shown with the "号" suffix, matching how
                // setLeaseAgreement writes the current one.
                baseContractLeaseAgreementView.getNextTimeRentTv().setTextColor(updateContractBean.isBillingDay() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
                baseContractLeaseAgreementView.getNextTimeRentTvHint().setTextColor(updateContractBean.isBillingDay() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
                baseContractLeaseAgreementView.getNextTimeRentLayout().setOnClickListener(updateContractBean.isBillingDay() ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String msg = baseContractLeaseAgreementView.getNextTimeRentTvHint().getText().toString() + updateContractBean.getOldContractBean().getBillingDay() + "号";
                        AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } : null);

                baseContractLeaseAgreementView.getMonthBillingTv().setTextColor(updateContractBean.isMonthBilling() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
                baseContractLeaseAgreementView.getMonthBillingTvHint().setTextColor(updateContractBean.isMonthBilling() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
                // Array loaded once outside the listener; the old monthBilling indexes it
                // one-based, as in setLeaseAgreement.
                final List<String> strings = Arrays.asList(getResources().getStringArray(R.array.month_billing_array));
                baseContractLeaseAgreementView.getMonthBillingLayout().setOnClickListener(updateContractBean.isMonthBilling() ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String msg = baseContractLeaseAgreementView.getMonthBillingTvHint().getText().toString() + strings.get(updateContractBean.getOldContractBean().getMonthBilling() - 1);
                        AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    }
                } : null);
            }

            // Room info rows start here and run even when the lease panel is unbound, since they
            // sit outside its null check.
            baseRoomInfoView.getApartmentLayoutTvHint().setTextColor(updateContractBean.isHouseLayout() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            baseRoomInfoView.getApartmentLayoutTv().setTextColor(updateContractBean.isHouseLayout() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            baseRoomInfoView.getApartmentLayout().setOnClickListener(updateContractBean.isHouseLayout() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = baseRoomInfoView.getApartmentLayoutTvHint().getText().toString() + updateContractBean.getOldContractBean().getHouseLayout();
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            // The apartment row is visible only when the new contract's house type is 1 and
            // setRoomInfoView tagged the row true because layout text exists.
            if (updateContractBean.getNewContractBean().getHouseType() - 1 == 0) {
                if ((Boolean) baseRoomInfoView.getApartmentLayout().getTag()) {
                    baseRoomInfoView.getApartmentLayout().setVisibility(View.VISIBLE);
                } else {
                    baseRoomInfoView.getApartmentLayout().setVisibility(View.GONE);
                }
            } else {
                baseRoomInfoView.getApartmentLayout().setVisibility(View.GONE);
            }

            // Property type: the old type indexes property_type_array one-based, like the current
            // one.
            baseRoomInfoView.getPropertyTypeTv().setTextColor(updateContractBean.isHouseType() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            baseRoomInfoView.getPropertyTypeTvHint().setTextColor(updateContractBean.isHouseType() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            baseRoomInfoView.getPropertyTypeLayout().setOnClickListener(updateContractBean.isHouseType() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final List<String> contract_more_array = Arrays.asList(getResources().getStringArray(R.array.property_type_array));
                    String msg = baseRoomInfoView.getPropertyTypeTvHint().getText().toString() + contract_more_array.get(updateContractBean.getOldContractBean().getHouseType() - 1);
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);

            // Area: the old area is appended raw, without the unit string the current value shows.
            baseRoomInfoView.getAcreageTv().setTextColor(updateContractBean.isHouseArea() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            baseRoomInfoView.getAcreageTvHint().setTextColor(updateContractBean.isHouseArea() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            baseRoomInfoView.getAcreageLayout().setOnClickListener(updateContractBean.isHouseArea() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = baseRoomInfoView.getAcreageTvHint().getText().toString() + updateContractBean.getOldContractBean().getHouseArea();
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);

            // Lease mode: the old rent type goes through BaseUtils.getPostToLeaseType, as the
            // current one does.
            baseRoomInfoView.getLeaseModeTv().setTextColor(updateContractBean.isRentType() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            baseRoomInfoView.getLeaseModeTvHint().setTextColor(updateContractBean.isRentType() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            baseRoomInfoView.getLeaseModeLayout().setOnClickListener(updateContractBean.isRentType() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final List<String> lease_type_array = Arrays.asList(getResources().getStringArray(R.array.lease_type_array));
                    String msg = baseRoomInfoView.getLeaseModeTvHint().getText().toString() + lease_type_array.get(BaseUtils.getPostToLeaseType(updateContractBean.getOldContractBean().getRentType()));
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);


            // Charge rows: colours and listener first, then visibility from the tag; true shows
            // the row and counts it, false hides it even for highlighted beans.
            mBaseContractPayServiceView.getBaseWaterUnitPriceTv().setTextColor(updateContractBean.isCostWater() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseWaterUnitPriceHint().setTextColor(updateContractBean.isCostWater() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseWaterUnitPriceLayout().setOnClickListener(updateContractBean.isCostWater() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = mBaseContractPayServiceView.getBaseWaterUnitPriceHint().getText().toString() + updateContractBean.getOldContractBean().getCostWater();
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            // Tag true, set by setBaseContractPayServiceView, means the new bean has a non-zero
            // water price.
            if (!(Boolean) mBaseContractPayServiceView.getBaseWaterUnitPriceLayout().getTag()) {
                mBaseContractPayServiceView.getBaseWaterUnitPriceLayout().setVisibility(View.GONE);
            } else {
                mBaseContractPayServiceView.getBaseWaterUnitPriceLayout().setVisibility(View.VISIBLE);
                payServiceVisibleViewCount++;
            }

            mBaseContractPayServiceView.getBaseWaterReadingTv().setTextColor(updateContractBean.isRecordWater() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseWaterReadingHint().setTextColor(updateContractBean.isRecordWater() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseWaterReadingLayout().setOnClickListener(updateContractBean.isRecordWater() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Old readings are formatted, or "未填写" when null; old unit prices in the other
                    // rows are appended raw.
                    String msg = mBaseContractPayServiceView.getBaseWaterReadingHint().getText().toString() + (updateContractBean.getOldContractBean().getRecordWater() != null ? decimalFormat.format(updateContractBean.getOldContractBean().getRecordWater()) : "未填写");
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            if (!(Boolean) mBaseContractPayServiceView.getBaseWaterReadingLayout().getTag()) {
                mBaseContractPayServiceView.getBaseWaterReadingLayout().setVisibility(View.GONE);
            } else {
                mBaseContractPayServiceView.getBaseWaterReadingLayout().setVisibility(View.VISIBLE);
                payServiceVisibleViewCount++;
            }

            // Minimum-guarantee rows are coloured and made tappable but their visibility stays as
            // rendering left it and they are not counted.
            mBaseContractPayServiceView.getBaseWaterMinimumGuaranteeTv().setTextColor(updateContractBean.isMinCostWater() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseWaterMinimumGuaranteeHint().setTextColor(updateContractBean.isMinCostWater() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseWaterMinimumGuaranteeLayout().setOnClickListener(updateContractBean.isMinCostWater() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = mBaseContractPayServiceView.getBaseWaterMinimumGuaranteeHint().getText().toString() + updateContractBean.getOldContractBean().getMinCostWater();
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);

            // Electricity unit price: same colour, listener and tag-driven visibility as water.
            mBaseContractPayServiceView.getBaseElectricUnitPriceTv().setTextColor(updateContractBean.isCostElectric() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseElectricUnitPriceHint().setTextColor(updateContractBean.isCostElectric() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseElectricUnitPriceLayout().setOnClickListener(updateContractBean.isCostElectric() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = mBaseContractPayServiceView.getBaseElectricUnitPriceHint().getText().toString() + updateContractBean.getOldContractBean().getCostElectric();
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            if (!(Boolean) mBaseContractPayServiceView.getBaseElectricUnitPriceLayout().getTag()) {
                mBaseContractPayServiceView.getBaseElectricUnitPriceLayout().setVisibility(View.GONE);
            } else {
                mBaseContractPayServiceView.getBaseElectricUnitPriceLayout().setVisibility(View.VISIBLE);
                payServiceVisibleViewCount++;
            }

            // Electricity reading: same null-aware message as the water reading.
            mBaseContractPayServiceView.getBaseElectricReadingTv().setTextColor(updateContractBean.isRecordElectric() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseElectricReadingHint().setTextColor(updateContractBean.isRecordElectric() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseElectricReadingLayout().setOnClickListener(updateContractBean.isRecordElectric() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = mBaseContractPayServiceView.getBaseElectricReadingHint().getText().toString() + (updateContractBean.getOldContractBean().getRecordElectric() != null ? decimalFormat.format(updateContractBean.getOldContractBean().getRecordElectric()) : "未填写");
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            if (!(Boolean) mBaseContractPayServiceView.getBaseElectricReadingLayout().getTag()) {
                mBaseContractPayServiceView.getBaseElectricReadingLayout().setVisibility(View.GONE);
            } else {
                mBaseContractPayServiceView.getBaseElectricReadingLayout().setVisibility(View.VISIBLE);
                payServiceVisibleViewCount++;
            }


            // Electricity minimum guarantee: colour and listener only, like the water guarantee.
            mBaseContractPayServiceView.getBaseElectricMinimumGuaranteeTv().setTextColor(updateContractBean.isMinCostElectric() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseElectricMinimumGuaranteeHint().setTextColor(updateContractBean.isMinCostElectric() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseElectricMinimumGuaranteeLayout().setOnClickListener(updateContractBean.isMinCostElectric() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = mBaseContractPayServiceView.getBaseElectricMinimumGuaranteeHint().getText().toString() + updateContractBean.getOldContractBean().getMinCostElectric();
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);

            // Hot water unit price, same pattern.
            mBaseContractPayServiceView.getBaseHotWaterUnitPriceTv().setTextColor(updateContractBean.isCostHotWater() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseHotWaterUnitPriceHint().setTextColor(updateContractBean.isCostHotWater() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseHotWaterUnitPriceLayout().setOnClickListener(updateContractBean.isCostHotWater() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = mBaseContractPayServiceView.getBaseHotWaterUnitPriceHint().getText().toString() + updateContractBean.getOldContractBean().getCostHotWater();
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            if (!(Boolean) mBaseContractPayServiceView.getBaseHotWaterUnitPriceLayout().getTag()) {
                mBaseContractPayServiceView.getBaseHotWaterUnitPriceLayout().setVisibility(View.GONE);
            } else {
                mBaseContractPayServiceView.getBaseHotWaterUnitPriceLayout().setVisibility(View.VISIBLE);
                payServiceVisibleViewCount++;
            }

            // Hot water reading, same null-aware message.
            mBaseContractPayServiceView.getBaseHotWaterReadingTv().setTextColor(updateContractBean.isRecordHotWater() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseHotWaterReadingHint().setTextColor(updateContractBean.isRecordHotWater() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseHotWaterReadingLayout().setOnClickListener(updateContractBean.isRecordHotWater() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = mBaseContractPayServiceView.getBaseHotWaterReadingHint().getText().toString() + (updateContractBean.getOldContractBean().getRecordHotWater() != null ? decimalFormat.format(updateContractBean.getOldContractBean().getRecordHotWater()) : "未填写");
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            if (!(Boolean) mBaseContractPayServiceView.getBaseHotWaterReadingLayout().getTag()) {
                mBaseContractPayServiceView.getBaseHotWaterReadingLayout().setVisibility(View.GONE);
            } else {
                mBaseContractPayServiceView.getBaseHotWaterReadingLayout().setVisibility(View.VISIBLE);
                payServiceVisibleViewCount++;
            }


            // Hot water minimum guarantee, colour and listener only.
            mBaseContractPayServiceView.getBaseHotWaterMinimumGuaranteeTv().setTextColor(updateContractBean.isMinCostHotWater() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseHotWaterMinimumGuaranteeHint().setTextColor(updateContractBean.isMinCostHotWater() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseHotWaterMinimumGuaranteeLayout().setOnClickListener(updateContractBean.isMinCostHotWater() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = mBaseContractPayServiceView.getBaseHotWaterMinimumGuaranteeHint().getText().toString() + updateContractBean.getOldContractBean().getMinCostHotWater();
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);

            // Gas unit price, same pattern.
            mBaseContractPayServiceView.getBaseGasUnitPriceTv().setTextColor(updateContractBean.isCostGas() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseGasUnitPriceHint().setTextColor(updateContractBean.isCostGas() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseGasUnitPriceLayout().setOnClickListener(updateContractBean.isCostGas() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = mBaseContractPayServiceView.getBaseGasUnitPriceHint().getText().toString() + updateContractBean.getOldContractBean().getCostGas();
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            if (!(Boolean) mBaseContractPayServiceView.getBaseGasUnitPriceLayout().getTag()) {
                mBaseContractPayServiceView.getBaseGasUnitPriceLayout().setVisibility(View.GONE);
            } else {
                mBaseContractPayServiceView.getBaseGasUnitPriceLayout().setVisibility(View.VISIBLE);
                payServiceVisibleViewCount++;
            }


            // Gas reading, same null-aware message.
            mBaseContractPayServiceView.getBaseGasReadingTv().setTextColor(updateContractBean.isRecordGas() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseGasReadingHint().setTextColor(updateContractBean.isRecordGas() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseGasReadingLayout().setOnClickListener(updateContractBean.isRecordGas() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = mBaseContractPayServiceView.getBaseGasReadingHint().getText().toString() + (updateContractBean.getOldContractBean().getRecordGas() != null ? decimalFormat.format(updateContractBean.getOldContractBean().getRecordGas()) : "未填写");
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            if (!(Boolean) mBaseContractPayServiceView.getBaseGasReadingLayout().getTag()) {
                mBaseContractPayServiceView.getBaseGasReadingLayout().setVisibility(View.GONE);
            } else {
                mBaseContractPayServiceView.getBaseGasReadingLayout().setVisibility(View.VISIBLE);
                payServiceVisibleViewCount++;
            }


            // Gas minimum guarantee, colour and listener only.
            mBaseContractPayServiceView.getBaseGasMinimumGuaranteeTv().setTextColor(updateContractBean.isMinCostGas() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseGasMinimumGuaranteeHint().setTextColor(updateContractBean.isMinCostGas() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseGasMinimumGuaranteeLayout().setOnClickListener(updateContractBean.isMinCostGas() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = mBaseContractPayServiceView.getBaseGasMinimumGuaranteeHint().getText().toString() + updateContractBean.getOldContractBean().getMinCostGas();
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);

            // TV fee: the old value is appended raw, and the row's visibility follows its tag.
            mBaseContractPayServiceView.getBaseTvPriceTv().setTextColor(updateContractBean.isCostTv() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseTvPriceHint().setTextColor(updateContractBean.isCostTv() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseTvPriceLayout().setOnClickListener(updateContractBean.isCostTv() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = mBaseContractPayServiceView.getBaseTvPriceHint().getText().toString() + updateContractBean.getOldContractBean().getCostTv();
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            if (!(Boolean) mBaseContractPayServiceView.getBaseTvPriceLayout().getTag()) {
                mBaseContractPayServiceView.getBaseTvPriceLayout().setVisibility(View.GONE);
            } else {
                mBaseContractPayServiceView.getBaseTvPriceLayout().setVisibility(View.VISIBLE);
                payServiceVisibleViewCount++;
            }


            // Internet fee, same as TV.
            mBaseContractPayServiceView.getBaseWifiPriceHint().setTextColor(updateContractBean.isCostInternet() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseWifiPriceTv().setTextColor(updateContractBean.isCostInternet() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseWifiPriceLayout().setOnClickListener(updateContractBean.isCostInternet() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = mBaseContractPayServiceView.getBaseWifiPriceHint().getText().toString() + updateContractBean.getOldContractBean().getCostInternet();
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            if (!(Boolean) mBaseContractPayServiceView.getBaseWifiPriceLayout().getTag()) {
                mBaseContractPayServiceView.getBaseWifiPriceLayout().setVisibility(View.GONE);
            } else {
                mBaseContractPayServiceView.getBaseWifiPriceLayout().setVisibility(View.VISIBLE);
                payServiceVisibleViewCount++;
            }


            // Property management fee, same as TV.
            mBaseContractPayServiceView.getBasePropertyPriceTv().setTextColor(updateContractBean.isCostPm() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBasePropertyPriceHint().setTextColor(updateContractBean.isCostPm() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBasePropertyPriceLayout().setOnClickListener(updateContractBean.isCostPm() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = mBaseContractPayServiceView.getBasePropertyPriceHint().getText().toString() + updateContractBean.getOldContractBean().getCostPm();
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            if (!(Boolean) mBaseContractPayServiceView.getBasePropertyPriceLayout().getTag()) {
                mBaseContractPayServiceView.getBasePropertyPriceLayout().setVisibility(View.GONE);
            } else {
                mBaseContractPayServiceView.getBasePropertyPriceLayout().setVisibility(View.VISIBLE);
                payServiceVisibleViewCount++;
            }
            // Parking fee, same as TV.
            mBaseContractPayServiceView.getBaseParkingPriceTv().setTextColor(updateContractBean.isCostParking() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseParkingPriceHint().setTextColor(updateContractBean.isCostParking() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseParkingPriceLayout().setOnClickListener(updateContractBean.isCostParking() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String msg = mBaseContractPayServiceView.getBaseParkingPriceHint().getText().toString() + updateContractBean.getOldContractBean().getCostParking();
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            if (!(Boolean) mBaseContractPayServiceView.getBaseParkingPriceLayout().getTag()) {
                mBaseContractPayServiceView.getBaseParkingPriceLayout().setVisibility(View.GONE);
            } else {
                mBaseContractPayServiceView.getBaseParkingPriceLayout().setVisibility(View.VISIBLE);
                payServiceVisibleViewCount++;
            }

            mBaseContractPayServiceView.getBaseOthersPriceTv().setTextColor(updateContractBean.isCostOther() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseOthersPriceHint().setTextColor(updateContractBean.isCostOther() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseOthersPriceLayout().setOnClickListener(updateContractBean.isCostOther() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the old other-cost gets the currency suffix from R.string.yuan; the
                    // other fee messages append no unit.
                    String msg = mBaseContractPayServiceView.getBaseOthersPriceHint().getText().toString() + updateContractBean.getOldContractBean().getCostOther() + getString(R.string.yuan);
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            if (!(Boolean) mBaseContractPayServiceView.getBaseOthersPriceLayout().getTag()) {
                mBaseContractPayServiceView.getBaseOthersPriceLayout().setVisibility(View.GONE);
            } else {
                mBaseContractPayServiceView.getBaseOthersPriceLayout().setVisibility(View.VISIBLE);
                payServiceVisibleViewCount++;
            }

            mBaseContractPayServiceView.getBaseOthersPriceDesHint().setTextColor(updateContractBean.isCostDescription() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseOthersPriceDesTv().setTextColor(updateContractBean.isCostDescription() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            mBaseContractPayServiceView.getBaseOthersPriceDesLayout().setOnClickListener(updateContractBean.isCostDescription() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Placeholder "无" when the previous description was empty or null.
                    String tostString = "无";
                    if (!TextUtils.isEmpty(updateContractBean.getOldContractBean().getCostDescription())) {
                        tostString = updateContractBean.getOldContractBean().getCostDescription();
                    }
                    String msg = mBaseContractPayServiceView.getBaseOthersPriceDesHint().getText().toString() + tostString;
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            if (!(Boolean) mBaseContractPayServiceView.getBaseOthersPriceDesLayout().getTag()) {
                mBaseContractPayServiceView.getBaseOthersPriceDesLayout().setVisibility(View.GONE);
            } else {
                mBaseContractPayServiceView.getBaseOthersPriceDesLayout().setVisibility(View.VISIBLE);
                payServiceVisibleViewCount++;
            }

            // Section visibility is decided here from the row counts; setPayServiceViewVisibility
            // runs afterwards, so its group increments do not change this decision.
            if (payServiceVisibleViewCount == 0) {
                BaseContractPayServiceViewCsubTitleBar.setVisibility(View.GONE);
                mBaseContractPayServiceView.setVisibility(View.GONE);
            } else {
                BaseContractPayServiceViewCsubTitleBar.setVisibility(View.VISIBLE);
                mBaseContractPayServiceView.setVisibility(View.VISIBLE);
            }
            // The extra-configuration row is marked like the charge rows; the old text comes from
            // the previous bean's facility, with "无" when it is absent.
            baseRoomInfoView.getRoomOtherConfig().setTextColor(updateContractBean.isExtend() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            baseRoomInfoView.getRoomOtherConfigHint().setTextColor(updateContractBean.isExtend() ? getResources().getColor(R.color.orange) : getResources().getColor(R.color.color_909090));
            baseRoomInfoView.getBaseOtherConfigLayout().setOnClickListener(updateContractBean.isExtend() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tostString = "无";
                    if (updateContractBean.getOldContractBean().getFacilitie() != null && !TextUtils.isEmpty(updateContractBean.getOldContractBean().getFacilitie().getExtends())) {
                        tostString = updateContractBean.getOldContractBean().getFacilitie().getExtends();
                    }
                    String msg = baseRoomInfoView.getRoomOtherConfigHint().getText().toString() + tostString;
                    AlertDialogAppShow.show(getContext(), "上次内容", msg, "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            } : null);
            // The grid is refilled with the comparison's config list whatever the highlight state.
            baseRoomInfoView.setConfigGridviewDateBaseRoomConfigBean(updateContractBean.getConfigList()); // 房屋配置
            // Group layouts follow the rows just shown or hidden by the tags above.
            setPayServiceViewVisibility();
        }
    }

    /**
     * Shows each utility group, water, electricity, hot water and gas, when its unit-price row or
     * its reading row is not GONE, and hides it when both are; each visible group adds one to
     * payServiceVisibleViewCount. Minimum-guarantee rows play no part, and an INVISIBLE row counts
     * as shown.
     */
    private void setPayServiceViewVisibility() {

        if (mBaseContractPayServiceView.getBaseWaterUnitPriceLayout().getVisibility() == View.GONE
                && mBaseContractPayServiceView.getBaseWaterReadingLayout().getVisibility() == View.GONE) {
            mBaseContractPayServiceView.getBaseWaterLayout().setVisibility(View.GONE);
        } else {
            mBaseContractPayServiceView.getBaseWaterLayout().setVisibility(View.VISIBLE);
            payServiceVisibleViewCount++;
        }

        if (mBaseContractPayServiceView.getBaseElectricUnitPriceLayout().getVisibility() == View.GONE
                && mBaseContractPayServiceView.getBaseElectricReadingLayout().getVisibility() == View.GONE) {
            mBaseContractPayServiceView.getBaseElectricLayout().setVisibility(View.GONE);
        } else {
            mBaseContractPayServiceView.getBaseElectricLayout().setVisibility(View.VISIBLE);
            payServiceVisibleViewCount++;
        }

        if (mBaseContractPayServiceView.getBaseHotWaterUnitPriceLayout().getVisibility() == View.GONE
                && mBaseContractPayServiceView.getBaseHotWaterReadingLayout().getVisibility() == View.GONE) {
            mBaseContractPayServiceView.getBaseHotWaterLayout().setVisibility(View.GONE);
        } else {
            mBaseContractPayServiceView.getBaseHotWaterLayout().setVisibility(View.VISIBLE);
            payServiceVisibleViewCount++;
        }

        if (mBaseContractPayServiceView.getBaseGasUnitPriceLayout().getVisibility() == View.GONE
                && mBaseContractPayServiceView.getBaseGasReadingLayout().getVisibility() == View.GONE) {
            mBaseContractPayServiceView.getBaseGasLayout().setVisibility(View.GONE);
        } else {
            mBaseContractPayServiceView.getBaseGasLayout().setVisibility(View.VISIBLE);
            payServiceVisibleViewCount++;

        }
    }


    /**
     * Expands the extra lease details: reveals moreLayout and the history divider, hides the arrow
     * row and the summary, and sets isExpandArrow so later renders keep this layout. Nothing here
     * collapses it again.
     */
    private View.OnClickListener moreOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isExpandArrow = true;
            moreLayout.setVisibility(View.VISIBLE);
            expandArrowLayout.setVisibility(View.GONE);
            pushToRentLayoutLine.setVisibility(View.VISIBLE);
            baseContractLeaseAgreementMoreView.setVisibility(View.GONE);
        }
    };

    /**
     * Shows a non-cancelable lease-expired dialog when RentDateUtils.compareDate returns 1 for
     * today's date against endDate, both in yyyy-MM-dd. The builder is stored on first show, and
     * the null check stops any repeat for this fragment instance.
     */
    private void expire(String endDate) {
        if (RentDateUtils.compareDate(RentDateUtils.getCurrentTime("yyyy-MM-dd"), endDate, "yyyy-MM-dd") == 1) {
            if (commonDialogExpire == null) {
                commonDialogExpire = new android.support.v7.app.AlertDialog.Builder(getActivity());
                commonDialogExpire.setCancelable(false);
                commonDialogExpire
                        .setTitle("租约已到期")
                        .setMessage("请致电管理者协商续租或退租")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; ButterKnife then binds the annotated fields and the
        // @OnClick method to that root, and the Unbinder is kept for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null until the next onCreateView binds them
        // again.
        unbinder.unbind();
    }

    /**
     * ButterKnife attaches this handler to the three ids, but setUpdataContractResult and
     * setViewContractBean later call setOnClickListener on bottomBarLeft and pushToRentTv, which
     * replaces it on those views.
     */
    @OnClick({R.id.bottom_bar_left, R.id.bottom_bar_right, R.id.push_to_rent_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_bar_left:
                break;
            case R.id.bottom_bar_right:

                break;
            case R.id.push_to_rent_tv:
                break;
        }
    }

    @Override
    public void showActionSheet(int theme, String[] string, ActionSheet.ActionSheetListener listener) {
        // The theme is applied to the host activity before building, so the ActionSheet picks it
        // up; a tap outside cancels the sheet, and the listener receives the choice.
        getActivity().setTheme(theme);
        ActionSheet.createBuilder(getContext(), getActivity().getSupportFragmentManager())
                .setCancelButtonTitle(getResources().getString(R.string.cance))        //取消按钮 文字
                .setOtherButtonTitles(string)
                .setCancelableOnTouchOutside(true)        //点击别的位置取消,true有效
                .setListener(listener).show();
    }
}
