/*
 * Shows a tenant's current lease next to a renewal form, lets the tenant apply to renew or confirm
 * a renewal through RenewPresenter, and swaps between the form and an empty/error view.
 * setContractBean stores the lease, and only for a lease in state 2 asks the presenter for the
 * next-generation contract. The presenter answers through setRenewState, which fills the
 * new-contract side and moves the shared `state` field from the landlord confirmation flag.
 * setWaitingConfirmVisibility then reconfigures the inputs and the two bottom buttons for that
 * state. onClick reads the same `state` to decide whether the right button sends an application or
 * confirms one. Views are bound in onCreateView, so every method that touches a bound field
 * depends on that having run first.
 */
package com.obdania.community.activity.fragment;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.baselibrary.utils.InputFilterMinMax;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.ContractActivity;
import com.obdania.community.activity.IView.IRenewFragmentView;
import com.obdania.community.activity.MyRoomActivity;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.ContractUser;
import com.obdania.community.mode.beans.HouseBean;
import com.obdania.community.mode.beans.UnitBean;
import com.obdania.community.mode.beans.UpdateContractBean;
import com.obdania.community.presenter.RenewPresenter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.ThreeGridVerticalView;
import com.socks.library.KLog;
import com.obdania.community.config.AppConfig;

public class RenewFragment extends BaseFragment<RenewPresenter> implements IRenewFragmentView {
    @BindView(R.id.origina_begin_end_time_tv)
    TextView originaBeginEndTimeTv;
    @BindView(R.id.origina_term_tv)
    TextView originaTermTv;
    @BindView(R.id.origina_rent_amount_tv)
    TextView originaRentAmountTv;
    @BindView(R.id.origina_see_contract_tv)
    TextView originaSeeContractTv;
    @BindView(R.id.original_three_grid)
    ThreeGridVerticalView originalThreeGrid;
    @BindView(R.id.origina_history_layout)
    LinearLayout originaHistoryLayout;

    @BindView(R.id.new_term_tv)
    EditText newTermTv;
    @BindView(R.id.new_rent_amount_tv)
    EditText newRentAmountTv;
    @BindView(R.id.new_see_contract_tv)
    TextView newSeeContractTv;
    @BindView(R.id.new_three_grid)
    ThreeGridVerticalView newThreeGrid;
    @BindView(R.id.new_history_layout)
    LinearLayout newHistoryLayout;
    @BindView(R.id.waiting_confirm_btn)
    Button waitingConfirmBtn;
    @BindView(R.id.waiting_confirm_layout)
    RelativeLayout waitingConfirmLayout;
    @BindView(R.id.content_nsv)
    NestedScrollView contentNsv;
    @BindView(R.id.empty_view)
    EmptyOrErrorView emptyView;
    @BindView(R.id.content_rlayout)
    RelativeLayout contentRlayout;
    @BindView(R.id.call_phone)
    ImageView callPhone;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.left_btn_layout)
    LinearLayout leftBtnLayout;
    @BindView(R.id.call_phone_orang_iv)
    ImageView callPhoneOrangIv;
    @BindView(R.id.left_btn)
    Button leftBtn;
    @BindView(R.id.begin_date_tv)
    TextView beginDateTv;
    @BindView(R.id.end_date_tv)
    TextView endDateTv;
    @BindView(R.id.joints)
    TextView joints;
    @BindView(R.id.right_btn)
    Button rightBtn;
    @BindView(R.id.line_bottom_layout)
    LinearLayout lineBottomLayout;
    @BindView(R.id.rent_amount_layout)
    RelativeLayout rentAmountLayout;
    @BindView(R.id.rent_amount_line)
    View rentAmountLine;
    @BindView(R.id.renew_apply_bottom_hint_tv)
    TextView renewApplyBottomHintTv;
    @BindView(R.id.renew_apply_bottom_hint_tv1)
    TextView renewApplyBottomHintTv1;
    @BindView(R.id.renew_apply_bottom_hint_tv2)
    TextView renewApplyBottomHintTv2;
    @BindView(R.id.bootom_layout)
    LinearLayout bootomLayout;
    /**
     * Built in setNewsView by comparing the current lease with the renewal contract. It is handed
     * to ContractActivity when the "see more" text is tapped and stays null until a renewal
     * contract has arrived.
     */
    private UpdateContractBean updateContractBean;
    /**
     * Renewal contract last received from setRenewState; only assigned when the presenter returns
     * a non-null contract.
     */
    private ContractBean newContractBean;
    /**
     * Current lease. When it is null, onClick handlers return early and showExitRoomEmpty shows
     * the no-lease message.
     */
    private ContractBean mContractBean = null;
    /**
     * Rent string for the application. Written by setRoomInfoView (formatted current rent or 未填写),
     * by setNewsView (raw rent) and by checkEmpty (field text with any 元 removed), so it holds
     * whichever of these ran last.
     */
    private String newRentAmount;
    /**
     * Months parsed from the term field by checkEmpty after any 个月 suffix is removed.
     */
    private int newTermTvInt;
    //0：可修改，1：等待房东确认，2：房东已确认
    private int state = 0;
    //提交申请后的合同id
    private int newContractId = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.renew_fragment_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new RenewPresenter(getContext(), this);
        presenter.init();
        // setFilters replaces the whole filter array rather than adding to it, so the filters set
        // on this same field in initView apply instead if initView runs later.
        newRentAmountTv.setFilters(new InputFilter[]{lengthFilter});
    }


    @Override
    public void initView() {
        // Mode 1 makes the empty view show its loading indicator on retry and for result code 3 in
        // showExitRoomEmpty; its button is hidden from the start.
        emptyView.setMode(1);
        emptyView.setButtonVisibility(View.GONE);
        originaSeeContractTv.setVisibility(View.GONE);
        newSeeContractTv.setVisibility(View.GONE);
        newSeeContractTv.setText("查看更多");
        renewApplyBottomHintTv.setText("将续租申请发送给房东，具体续租内容以房东协商为准。");
        renewApplyBottomHintTv1.setText("您也可以主动联系房东，线下协商续租详情。");
        renewApplyBottomHintTv2.setText("续租时签订租约，才能更好地保障双方利益。");
        // Input type 2 is Android's numeric class, so the term field takes digits only, which
        // Integer.parseInt in checkEmpty and in the term watcher relies on.
        newTermTv.setInputType(2);
        newTermTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        // The 9-character cap keeps both numbers within int range: the largest value, 999999999,
        // is below 2147483647.
        newRentAmountTv.setFilters(new InputFilter[]{new InputFilterMinMax(), new InputFilter.LengthFilter(9)});
    }


    @Override
    public void onResume() {
        super.onResume();
        loading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loading() {
    }
    /**
     * Only a lease in state 2 triggers a query for its renewal; every other state, and a null
     * lease, goes straight to showListViewProgress with code 113.
     */
    private void setContractBean(ContractBean contractBean){
        mContractBean = contractBean;
        if (contractBean != null) {
            // State 4 is the checked-out case in showExitRoomEmpty's messages; here it takes the
            // same path as any other non-2 state.
            if (contractBean.getState() == 4) {
                showListViewProgress(113, "");
            } else if (contractBean.getState() != 2) {
                showListViewProgress(113, "");
            } else {
                // Asks for the next generation of the same case serial. For example, a lease of
                // generation 3 queries generation 4.
                presenter.getRenewState(contractBean.getCaseSerial(),
                        contractBean.getGeneration() + 1);
            }
        } else {
            showListViewProgress(113, "");
        }
        // This runs after showListViewProgress, so the form stays hidden here whatever that call
        // chose until a later result shows it. setRoomInfoView then fills the fields either way.
        setCheckContentNsvOrEmptyView(false);
        setRoomInfoView();
    }
    /**
     * Only the view ids handled in the switch below do anything; a click from any other id falls
     * through without effect.
     */
    @OnClick({2131756730, 2131755707, 2131755709, 2131756578, 2131755706, 2131756728})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn_layout:
            case R.id.left_btn:
                // In the editable and waiting states the left button dials aUser's mobile. It
                // returns silently when there is no lease, no aUser or an empty number.
                if (state == 0 || state == 1) {
                    if (mContractBean == null || mContractBean.getaUser() == null || TextUtils.isEmpty(mContractBean.getaUser().getMobile())) {
                        return;
                    }
                    AppRentUtils.callPhone(getActivity(), mContractBean.getaUser().getMobile());
                } else if (state == 2 && getActivity() instanceof MyRoomActivity) {
                    // 退出房间
                    MyRoomActivity myRoomActivity = (MyRoomActivity) getActivity();
                    // In the confirmed state the left button reads 我要退租. It only switches the
                    // host's tab bar to its right tab, and only when the host is MyRoomActivity.
                    myRoomActivity.getMyRoomTabBar().getTabbarRadiogroup().check(R.id.right_radiobtn);
                }
                break;
            case R.id.right_btn:
                // Applying is only possible in state 0. A successful submission comes back through
                // setApplycontResult, which moves the flow to state 1, where this button is
                // disabled.
                if (state == 0) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("确定发送续租申请吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // checkEmpty runs first and, besides validating, sets newRentAmount
                            // and newTermTvInt. Field errors therefore appear even when there is
                            // no lease, and the application is only sent with both fields filled.
                            if (checkEmpty() && mContractBean != null) {
                                try {
                                    // The end date comes from the term watcher in setRoomInfoView
                                    // or from setNewsView, so it is only empty if no term has been
                                    // typed or loaded.
                                    if (!TextUtils.isEmpty(endDateTv.getText().toString()))
                                        presenter.getApplycont(mContractBean.getContractId(), newRentAmount,
                                                endDateTv.getText().toString(), 0);
                                    else {
                                        toastShow("请填写结束时间");
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).setNegativeButton("取消", null).show();
                } else if (state == 2) {
                    // Confirming is offered in state 2. It prefers the renewal contract id
                    // recorded by setNewsView and falls back to the current lease id while that id
                    // is still 0.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                    alertDialog.setTitle("提示");
                    alertDialog.setMessage("确定同意续租吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mContractBean != null) {
                                if (newContractId != 0) {
                                    presenter.bConfirmContract(newContractId);
                                } else {
                                    presenter.bConfirmContract(mContractBean.getContractId());
                                }
                            }
                        }
                    }).setNegativeButton("取消", null).show();
                }

                break;
            case R.id.new_see_contract_tv:
                // Opens the contract screen for the next generation, passing the comparison bean,
                // which is still null if no renewal contract has been loaded.
                if (mContractBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("caseSerial", mContractBean.getCaseSerial());
                    bundle.putInt("generation", mContractBean.getGeneration() + 1);
                    bundle.putSerializable("updateContractBean", updateContractBean);
                    ContractActivity.toContractActivity(getActivity(), bundle);
                }
                break;
        }
    }

    /**
     * Returns true only when both the rent and term fields are non-empty. Rent is checked first,
     * so the term error is shown only once rent is filled.
     */
    protected boolean checkEmpty() {
        boolean result = false;
        if (TextUtils.isEmpty(newRentAmountTv.getText().toString())) {
            newRentAmountTv.setError("请填写月租金额");
        } else {
            String rentAmo = newRentAmountTv.getText().toString();
            // Removes a 元 suffix the text may carry. For example, "1500元" becomes "1500" in
            // newRentAmount.
            if (rentAmo.contains("元")) {
                rentAmo = rentAmo.replace("元", "");
            }
            newRentAmount = rentAmo.trim();
            if (TextUtils.isEmpty(newTermTv.getText().toString())) {
                newTermTv.setError("请填写续租期限");
            } else {
                String term = newTermTv.getText().toString();
                // Removes a 个月 suffix before parsing. For example, "12个月" gives newTermTvInt 12.
                if (term.contains("个月")) {
                    term = term.replace("个月", "");
                }
                newTermTvInt = Integer.parseInt(term.trim());
                result = true;
            }
        }
        return result;
    }

    /**
     * Toggles between the form and the empty view.
     */
    protected void setCheckContentNsvOrEmptyView(boolean verification) {
        if (verification) {
            contentRlayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            contentRlayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        // Every visibility change re-applies the state-driven button and input setup, so the
        // controls stay in step with `state`.
        setWaitingConfirmVisibility();
    }

    /**
     * Maps `state` onto the controls. The rent field is disabled in every branch, so the tenant
     * can never edit rent here. The term field and begin date are only editable in state 0.
     */
    protected void setWaitingConfirmVisibility() {
        // In the waiting state the inputs and the right button are disabled. lineBottomLayout is
        // hidden and then shown again, so it ends up visible.
        if (state == 1) {
            beginDateTv.setClickable(false);
            newRentAmountTv.setEnabled(false);
            newTermTv.setEnabled(false);
            waitingConfirmLayout.setVisibility(View.GONE);
            lineBottomLayout.setVisibility(View.GONE);
            newSeeContractTv.setVisibility(View.GONE);
            newHistoryLayout.setVisibility(View.GONE);
            rightBtn.setEnabled(false);
            lineBottomLayout.setVisibility(View.VISIBLE);
            leftBtn.setText("联系房东");
            callPhoneOrangIv.setVisibility(View.VISIBLE);
            rightBtn.setText("等待房东确认");
        } else if (state == 2) {
            // In the confirmed state the new contract's detail link and history are shown. The
            // buttons become the move-out and confirm actions.
            beginDateTv.setClickable(false);
            newRentAmountTv.setEnabled(false);
            newTermTv.setEnabled(false);
            waitingConfirmLayout.setVisibility(View.GONE);
            lineBottomLayout.setVisibility(View.VISIBLE);
            leftBtn.setText("我要退租");
            callPhoneOrangIv.setVisibility(View.INVISIBLE);
            rightBtn.setText("确认续租");
            newSeeContractTv.setVisibility(View.VISIBLE);
            newHistoryLayout.setVisibility(View.VISIBLE);

        } else {
            // Any value other than 1 or 2 gives the editable application layout.
            beginDateTv.setClickable(true);
            newRentAmountTv.setEnabled(false);
            newTermTv.setEnabled(true);
            waitingConfirmLayout.setVisibility(View.GONE);
            lineBottomLayout.setVisibility(View.VISIBLE);
            leftBtn.setText("联系房东");
            callPhoneOrangIv.setVisibility(View.VISIBLE);
            rightBtn.setText("申请续租");
            newSeeContractTv.setVisibility(View.GONE);
            newHistoryLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showListViewProgress(int resultCode, String msg) {
        // Both message texts are passed empty, so showExitRoomEmpty falls back to its built-in
        // messages.
        showExitRoomEmpty(emptyView, resultCode, "", "", new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                // Retry from the error view repeats the next-generation renewal query, and does
                // nothing when no lease is held.
                if (mContractBean != null) {
                    presenter.getRenewState(mContractBean.getCaseSerial(),
                            mContractBean.getGeneration() + 1);
                }

            }

            @Override
            public void result() {

            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void setRenewState(ContractBean contractBean) {
        // Forwards the presenter's renewal contract, which may be null when no application exists
        // yet.
        setNewsView(contractBean);
    }

    private void setRoomInfoView() {
        // Fills the original-lease column and pre-fills the new form from the current lease.
        // Nothing is shown when the lease is null.
        if (mContractBean != null) {
            // Begin date and the joining text stay hidden until the term field has text; the
            // watcher below makes them visible.
            beginDateTv.setVisibility(View.INVISIBLE);
            joints.setVisibility(View.INVISIBLE);
            beginDateTv.setText(RentDateUtils.timeAddSubtract(mContractBean.getEndDate(), 1));
            // Recomputes the end date whenever the term changes, including when setNewsView writes
            // the term programmatically.
            newTermTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is ignored, so clearing the term leaves the previous end date in
                    // place.
                    if (s.length() > 0) {
                        int edit = Integer.parseInt(s.toString());
                        // The end date is getHouseAppDate applied to the begin date, which is
                        // timeAddSubtract of the old end date with 1, and to the typed month
                        // count.
                        endDateTv.setText(RentDateUtils.getHouseAppDate(RentDateUtils.timeAddSubtract(mContractBean.getEndDate(), 1), edit));
                        beginDateTv.setVisibility(View.VISIBLE);
                        joints.setVisibility(View.VISIBLE);
                    }
                }
            });

            // bUser supplies the tenant name and phone shown here. showExitRoomEmpty compares its
            // uid with the logged-in user.
            ContractUser contractUser = mContractBean.getbUser();

            if (contractUser != null && !TextUtils.isEmpty(contractUser.getFullname())) {
                originalThreeGrid.getRoomtenantnametv().setText(contractUser.getFullname());
                newThreeGrid.getRoomtenantnametv().setText(contractUser.getFullname());
            }
            if (contractUser != null && !TextUtils.isEmpty(contractUser.getMobile())) {
                phoneTv.setText(contractUser.getMobile());
            }
            HouseBean houseBean = mContractBean.getHouse();
            // A null deposit is shown as "0.00元". Otherwise decimalFormat's output gets the 元
            // suffix.
            if (mContractBean.getDeposit() != null) {
                originalThreeGrid.getRoomyajinjinetv().setText(decimalFormat.format(mContractBean.getDeposit()) + "元");
            } else {
                originalThreeGrid.getRoomyajinjinetv().setText("0.00元");
            }

            // On the new grid, the getRoomyajinjinetv cell receives the community name, while the
            // original grid's same cell receives the deposit.
            if (houseBean.getUnit() != null && houseBean.getUnit().getCommunity() != null && !TextUtils.isEmpty(houseBean.getUnit().getCommunity().getName())) {
                newThreeGrid.getRoomyajinjinetv().setText(houseBean.getUnit().getCommunity().getName());
            }
            UnitBean unitBean = houseBean.getUnit();
            if (unitBean != null) {
                // The room label is the unit name followed directly by the house name, with no
                // separator.
                originalThreeGrid.getRoominfonumbertv().setText(unitBean.getName() + houseBean.getName());
                newThreeGrid.getRoominfonumbertv().setText(unitBean.getName() + houseBean.getName());
            }
            // The original rent is shown as its raw string, and the R.string.no_input text is
            // shown when it is null.
            if (mContractBean.getRent() != null) {
                originaRentAmountTv.setText("" + mContractBean.getRent());
            } else {
                originaRentAmountTv.setText(R.string.no_input);
            }

            // 旧合同
            originaTermTv.setText("" + RentDateUtils.getNewTerm2(
                    mContractBean.getStartDate(), mContractBean.getEndDate()));
            // The original begin and end dates are joined with " 至 ", and the original term above
            // is the getNewTerm2 value for those same dates.
            originaBeginEndTimeTv.setText(
                    mContractBean.getStartDate()+
                            " 至 "+mContractBean.getEndDate());
            // Pre-fills the new rent with the current rent so an application defaults to unchanged
            // rent. 未填写 is written when no rent is recorded.
            if (mContractBean.getRent() != null) {
                newRentAmount = decimalFormat.format(mContractBean.getRent());
            } else {
                newRentAmount = "未填写";//没有值的话，就是未填写
            }
            newRentAmountTv.setText(newRentAmount);
        }
    }


    /**
     * A non-null contract means a renewal already exists. Its fields replace the form's, and its
     * aConfirmed flag drives the state: 0 becomes 1 (waiting) and 1 becomes 2 (confirmed). Any
     * other flag value leaves `state` and the controls as they were.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setNewsView(ContractBean contractBean) {
        // A null contract resets to state 0 and clears the term, which turns the form back into an
        // editable application.
        if (contractBean != null) {
            newContractBean = contractBean;
            ContractUser contractUser = newContractBean.getbUser();

            if (contractUser != null && !TextUtils.isEmpty(contractUser.getFullname())) {
                newThreeGrid.getRoomtenantnametv().setText(contractUser.getFullname());
            }
            HouseBean houseBean = newContractBean.getHouse();

            if (houseBean.getUnit() != null && houseBean.getUnit().getCommunity() != null && !TextUtils.isEmpty(houseBean.getUnit().getCommunity().getName())) {
                newThreeGrid.getRoomyajinjinetv().setText(houseBean.getUnit().getCommunity().getName());
            }

            // compareModify receives the current lease as the base, so setContractBean must have
            // stored it before this runs.
            updateContractBean = new UpdateContractBean().compareModify(mContractBean, newContractBean);

            newContractId = contractBean.getContractId();
            if (contractBean.getRent() != null) {
                // newRentAmount keeps the unformatted value, while the field shows decimalFormat's
                // output.
                newRentAmount = String.valueOf(contractBean.getRent());
                newRentAmountTv.setText( decimalFormat.format(contractBean.getRent()));
            } else {
                newRentAmount = "未填写";
                newRentAmountTv.setText(R.string.no_input);
            }
            int moth = RentDateUtils.getNewTerm2(contractBean.getStartDate(), contractBean.getEndDate());
            // Writing the term fires the watcher from setRoomInfoView, which recomputes the end
            // date and reveals the begin date.
            newTermTv.setText(String.valueOf(moth));

            beginDateTv.setText(contractBean.getStartDate());
            // Set after the term so the server's end date replaces the one the watcher just
            // computed.
            endDateTv.setText(contractBean.getEndDate());

            // Only flags 0 and 1 change the state here.
            if (contractBean.getaConfirmed() == 0) {
                state = 1;
                setWaitingConfirmVisibility();
            } else if (contractBean.getaConfirmed() == 1) {
                state = 2;
                setWaitingConfirmVisibility();
            }
        } else {
            state = 0;
            // The watcher ignores empty text, so the end date is not recalculated by this clear.
            newTermTv.setText("");
            setWaitingConfirmVisibility();
        }
    }

    @Override
    public void setToLogin() {
        AppRentUtils.toastRestartLogin(getActivity());
    }

    @Override
    public void setApplycontResult(ContractBean contractBean) {
        // The returned contract is not read. Only the waiting state is entered, and newContractId
        // keeps its previous value.
        state = 1;
        setWaitingConfirmVisibility();
    }

    @Override
    public void setbConfirmContract(String msg) {
        // Refreshes the application-wide contract before leaving the screen.
        CommunityApplication.getInstance().getContract();
        // finish() only schedules the activity's destruction, so getActivity() still returns the
        // host for the toast and the launch below.
        getActivity().finish();
        toastShow(msg);

        if (mContractBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("caseSerial", mContractBean.getCaseSerial());
            bundle.putInt("generation", mContractBean.getGeneration() + 1);
            // newContractId is 0 if no renewal contract was loaded through setNewsView.
            bundle.putInt("newContractId", newContractId);
            ContractActivity.toContractActivity(getActivity(), bundle);
        }
    }

    @Override
    public void showResultMsg(String msg) {
        toastShow(msg);
    }

    @Override
    public void showP() {
        // Shows a progress dialog with the text "提交中···" while a request runs; dimessP closes it.
        showProgressDialog("提交中···");
    }

    @Override
    public void dimessP() {
        dismissProgressDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds every @BindView field to the inflated root; before this, those fields are null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    /**
     * 设置listview 显示
     *
     * @param resultCode
     */
    public void showExitRoomEmpty(final EmptyOrErrorView lvEmpty, int resultCode, String errorText,
                                  String noDateText, final EmptyOrErrorViewListener orErrorViewListener) {
        // Result codes matching none of the cases leave the views unchanged.
        switch (resultCode) {
            //获取数据失败
            case 0:
                // Failure shows the error text, or a default network message when errorText is
                // empty. Tapping the text retries through getDate and hides the error layout.
                setCheckContentNsvOrEmptyView(false);
                lvEmpty.setVisibility(View.VISIBLE);
                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();
                if (!TextUtils.isEmpty(errorText)) {
                    lvEmpty.getEmptyorerrordes().setText(errorText);
                } else {
                    lvEmpty.getEmptyorerrordes().setText("网络连接失败,点击重新获取");
                }
                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                lvEmpty.getEmptyorerrordes().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orErrorViewListener.getDate();
                        //设置数据后，图片不显示的问题
                        if (lvEmpty.getMode() == 1) {
                            lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                            lvEmpty.getIndicatorView().show();
                        }
                        lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                    }
                });
                // The empty view's button reveals the form without retrying.
                lvEmpty.getButton().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        setCheckContentNsvOrEmptyView(true);
                    }
                });
                break;
            //加载成功
            case AppConfig.RESULT_SUCCESS:
                // Success shows the form, hides the empty view and notifies result().
                setCheckContentNsvOrEmptyView(true);
                lvEmpty.setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();
                orErrorViewListener.result();
                break;
            case 3:
                // Only mode 1 actually shows the loading indicator and hides the error layout.
                if (lvEmpty.getMode() == 1) {
                    lvEmpty.setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().show();
                    lvEmpty.getEmptyErrorLayout().setVisibility(View.GONE);
                } else {
                    lvEmpty.getIndicatorView().setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().hide();
                }
                break;
            // Checked in order: no lease, a tenant uid that differs from the logged-in user,
            // checked-out state 4, any state other than 2, and finally whether checkEndDate allows
            // renewal. Each gives its own message or, in the last case, the form.
            case AppConfig.RESULT_SUCCESS_NOT_DATA:
                // 不属于该房客时提示
                if (mContractBean != null) {
                    // A lease belonging to another tenant shows the R.string.esident_lranding_hint
                    // text and hides the button.
                    if (mContractBean.getbUser() != null && mContractBean.getbUser().getUid() != CommunityApplication.getInstance().getmUserBean().getUid()) {
                        setCheckContentNsvOrEmptyView(false);
                        lvEmpty.setVisibility(View.VISIBLE);
                        lvEmpty.getIndicatorView().setVisibility(View.GONE);
                        lvEmpty.getIndicatorView().hide();
                        lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                        lvEmpty.getButton().setVisibility(View.GONE);
                        lvEmpty.getEmptyorerrordes().setText(R.string.esident_lranding_hint);
                    } else {
                        //获取的状态是退房状态
                        if (mContractBean.getState() == 4) {
                            // State 4 shows the R.string.hasCheckedut text with the button hidden.
                            setCheckContentNsvOrEmptyView(false);
                            lvEmpty.setVisibility(View.VISIBLE);
                            lvEmpty.getIndicatorView().setVisibility(View.GONE);
                            lvEmpty.getIndicatorView().hide();
                            lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                            lvEmpty.getButton().setVisibility(View.GONE);
                            lvEmpty.getEmptyorerrordes().setText(R.string.hasCheckedut);
                        } else if (mContractBean.getState() != 2) {
                            setCheckContentNsvOrEmptyView(false);
                            lvEmpty.setVisibility(View.VISIBLE);
                            lvEmpty.getIndicatorView().setVisibility(View.GONE);
                            lvEmpty.getIndicatorView().hide();
                            lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                            lvEmpty.getButton().setVisibility(View.GONE);
                            lvEmpty.getEmptyorerrordes().setText("该房间不可续租");
                        } else {
                            // Only a state-2 lease that passes checkEndDate reaches the renewal
                            // form.
                            if (CommunityApplication.getInstance().checkEndDate(mContractBean)) {
                                KLog.d("dlh", "---checkEndDate()-----");
                                setCheckContentNsvOrEmptyView(true);
                                lvEmpty.setVisibility(View.GONE);
                            } else {
                                // Otherwise the noDateText message is shown, or 租约快到期才能续租哦 when it
                                // is empty.
                                setCheckContentNsvOrEmptyView(false);
                                lvEmpty.setVisibility(View.VISIBLE);
                                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                                lvEmpty.getIndicatorView().hide();
                                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);

                                if (mContractBean != null) {
                                    if (!TextUtils.isEmpty(noDateText)) {
                                        lvEmpty.getEmptyorerrordes().setText(noDateText);
                                    } else {
                                        lvEmpty.getEmptyorerrordes().setText("租约快到期才能续租哦");
                                    }
                                    // The button on this message still reveals the form through
                                    // setCheckContentNsvOrEmptyView(true).
                                    lvEmpty.getButton().setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            setCheckContentNsvOrEmptyView(true);
                                        }
                                    });
                                } else {
                                    lvEmpty.getEmptyorerrordes().setText("您还没有租约哦");
                                    lvEmpty.getButton().setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else {
                    // Without a lease, the no-lease message is shown and the button is hidden.
                    setCheckContentNsvOrEmptyView(false);
                    lvEmpty.setVisibility(View.VISIBLE);
                    lvEmpty.getIndicatorView().setVisibility(View.GONE);
                    lvEmpty.getIndicatorView().hide();
                    lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                    lvEmpty.getEmptyorerrordes().setText("您还没有租约哦");
                    lvEmpty.getButton().setVisibility(View.GONE);
                }
                break;
        }
    }

}
