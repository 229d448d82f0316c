/*
 * Lets a user match a lease from a redeem entry. The RedeemMatchLeaseParam carried in the intent
 * supplies the redeem id used to load the contract, and the loaded ContractBean fills the room,
 * manager, rent, billing day and date views. The name and ID number fields are re-checked on every
 * edit, and values that pass are written back into that same param object, which the next button
 * forwards to HouseholdInformationActivity. The refuse button sends a reason chosen from an action
 * sheet, together with the redeem id, through the presenter. Both the toolbar home button and the
 * back key go through BaseUtils.finishActivityByNotifi.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.obdania.baselibrary.bean.BaseRedeemBean;
import com.obdania.baselibrary.bean.ManagerBean;
import com.obdania.baselibrary.utils.NameLengthFilter;
import com.obdania.baselibrary.utils.VerificationUtils;
import com.obdania.community.R;
import com.obdania.community.activity.IView.RedeemMatchLeaseActivityView;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.HouseBean;
import com.obdania.community.mode.beans.RedeemMatchLeaseParam;
import com.obdania.community.mode.beans.UnitBean;
import com.obdania.community.presenter.RedeemMatchLeasePresenter;
import com.obdania.community.utils.BaseUtils;
import com.obdania.community.widget.EmptyOrErrorView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class RedeemMatchLeaseActivity extends ToolbarBaseActivity<RedeemMatchLeasePresenter>
        implements RedeemMatchLeaseActivityView {
    /**
     * Extra key used by both starters to store the param and by initView to read it back.
     */
    public static final String RedeemMatchLeaseParamKey = "RedeemMatchLeaseParamKey";
    /**
     * 返回键
     */
    @BindView(R.id.left_lable)
    TextView leftLable;
    /**
     * 顶部标题
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * 右侧文字
     */
    @BindView(R.id.right_lable)
    TextView rightLable;
    /**
     * 顶部布局
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.admin_tv)
    TextView adminTv;
    @BindView(R.id.admin_tv_layout)
    AutoLinearLayout adminTvLayout;
    @BindView(R.id.room_name)
    TextView roomName;
    @BindView(R.id.rent_hint)
    TextView rentHint;
    @BindView(R.id.rent)
    TextView rent;
    @BindView(R.id.pay_rent_day_hint)
    TextView payRentDayHint;
    @BindView(R.id.pay_rent_day)
    TextView payRentDay;
    @BindView(R.id.contract_date_hint)
    TextView contractDateHint;
    @BindView(R.id.contract_date)
    TextView contractDate;
    @BindView(R.id.contract_context_layout)
    AutoRelativeLayout contractContextLayout;
    @BindView(R.id.input_name_edit)
    EditText inputNameEdit;
    @BindView(R.id.input_name_edit_layout)
    AutoLinearLayout inputNameEditLayout;
    @BindView(R.id.input_idcard_edit)
    EditText inputIdcardEdit;
    @BindView(R.id.input_idcard_edit_layout)
    AutoLinearLayout inputIdcardEditLayout;
    @BindView(R.id.relationship_hint)
    TextView relationshipHint;
    @BindView(R.id.relationship_tv)
    TextView relationshipTv;
    @BindView(R.id.relationship_layout)
    AutoLinearLayout relationshipLayout;
    @BindView(R.id.bootom_refuse_btn)
    Button bootomRefuseBtn;
    @BindView(R.id.bootom_next_btn)
    Button bootomNextBtn;
    @BindView(R.id.bootom_input_matching_layout)
    AutoLinearLayout bootomInputMatchingLayout;
    @BindView(R.id.content_layout)
    AutoRelativeLayout contentLayout;
    @BindView(R.id.mEmptyOrErrorView)
    EmptyOrErrorView mEmptyOrErrorView;
    /**
     * Read from the intent in initView, then updated by chcek with the accepted name and ID
     * number, and passed on by the next button. It stays null if the activity was started without
     * the extra.
     */
    private RedeemMatchLeaseParam mRedeemMatchLeaseParam;
    /**
     * Assigned only when the error view hook result() runs; setContractBeanView reads it from
     * here.
     */
    private ContractBean mContractBean;

    public static void toRedeemMatchLeaseActivity(Context context, RedeemMatchLeaseParam mRedeemMatchLeaseParam) {
        Intent mIntent = new Intent(context, RedeemMatchLeaseActivity.class);
        mIntent.putExtra(RedeemMatchLeaseParamKey, mRedeemMatchLeaseParam);
        context.startActivity(mIntent);
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK allows a non-Activity context to start this screen.
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of it in the task.
     */
    public static void toRedeemMatchLeaseActivityByNotifi(Context context,RedeemMatchLeaseParam mRedeemMatchLeaseParam) {
        Intent mIntent = new Intent(context, RedeemMatchLeaseActivity.class);
        mIntent.putExtra(RedeemMatchLeaseParamKey, mRedeemMatchLeaseParam);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(mIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Resets the stored intent's flags to 0 before the base class runs, so any later
        // getIntent().getFlags() no longer sees the flags set by
        // toRedeemMatchLeaseActivityByNotifi.
        getIntent().setFlags(0);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.redeem_match_lease_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new RedeemMatchLeasePresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        initToolBarAsHome("匹配租约", toolbar, toolbarTitle);
        // Limits name input through NameLengthFilter, given a limit of 16, the activity and a
        // message text.
        inputNameEdit.setFilters(new InputFilter[]{new NameLengthFilter(16, mActivity,"姓名不能超过8个中文或16个英文")});
        if (getIntent() != null) {
            mRedeemMatchLeaseParam = (RedeemMatchLeaseParam) getIntent().getSerializableExtra(RedeemMatchLeaseParamKey);
            // The contract is requested only when a param with a positive contract id arrived,
            // although the request itself is keyed by the redeem id. Otherwise the contract views
            // keep their layout defaults.
            if (mRedeemMatchLeaseParam != null && mRedeemMatchLeaseParam.getContractId() > 0) {
                presenter.getContractByRedeemCode(mRedeemMatchLeaseParam.getRedeemId());
            }
        }
        // Both fields share one watcher, so an edit in either one re-checks the pair. The watchers
        // are added after the param is read, so chcek writes into the loaded object.
        inputNameEdit.addTextChangedListener(textWatcher);
        inputIdcardEdit.addTextChangedListener(textWatcher);
    }

    @Override
    protected void setNotStatusBar() {

    }

    @OnClick({R.id.bootom_refuse_btn, R.id.bootom_next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bootom_refuse_btn:
                // The sheet shows this array, and the tapped index looks up the same array, so the
                // exact text shown is sent as the refuse cause.
                final String[] strings = getResources().getStringArray(R.array.refuse_lease_array);
                showActionSheet(0, strings, new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        BaseRedeemBean mBaseRedeemBean = new BaseRedeemBean();
                        // Cancelling the sheet goes only to the empty onDismiss, so nothing is
                        // sent unless an option is tapped.
                        mBaseRedeemBean.setRedeemId(mRedeemMatchLeaseParam.getRedeemId());
                        mBaseRedeemBean.setRefuseCause(strings[index]);
                        presenter.getSefuseRedeem(mBaseRedeemBean);
                    }
                });
                break;
            case R.id.bootom_next_btn:
                // Passes on the same param object, which now carries the name and ID number stored
                // by chcek. The button can be tapped only while setBootomNextBtnState has left it
                // enabled.
                HouseholdInformationActivity.toHouseholdInformationActivity(mActivity,mRedeemMatchLeaseParam);

                break;
        }
    }

    @Override
    public void showP(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dimess() {
        dismissProgressDialog();
    }

    /**
     * Handles the outcome of the contract request by passing the code and two hooks to showEmpty.
     * result() stores the contract and fills the views. getDate() repeats the request under the
     * same condition used in initView.
     */
    @Override
    public void setResult(int code, String msg, final ContractBean contractBean) {
        showEmpty(mEmptyOrErrorView, contentLayout, code, msg, msg, new EmptyOrErrorViewListener() {
            @Override
            public void result() {
                mContractBean = contractBean;
                setContractBeanView();
            }

            @Override
            public void getDate() {
                if (mRedeemMatchLeaseParam != null && mRedeemMatchLeaseParam.getContractId() > 0) {
                    presenter.getContractByRedeemCode(mRedeemMatchLeaseParam.getRedeemId());
                }
            }
        });
    }

    /**
     * Only afterTextChanged acts; it re-evaluates the next button after each edit in either input.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setBootomNextBtnState();
        }
    };

    /**
     * Refreshes the button state first, then fills the views from the contract, checking each
     * level for null. The room text needs house, unit and community, and joins their names with no
     * separator: "A" + "3" + "101" gives "A3101". The manager row shows only when the manager has
     * a non-empty full name. The billing day 15 becomes "15号". The relationship row shows only
     * when getbUser() is non-null.
     */
    private void setContractBeanView() {
        setBootomNextBtnState();
        if (mContractBean != null) {
            HouseBean mHouseBean = mContractBean.getHouse();
            if (mHouseBean != null) {
                UnitBean mUnitBean = mHouseBean.getUnit();
                if (mUnitBean != null) {
                    CommunityBean mCommunityBean = mUnitBean.getCommunity();
                    if (mCommunityBean != null) {
                        String adds = mCommunityBean.getName() + mUnitBean.getName() + mHouseBean.getName();
                        roomName.setText(adds);
                    }
                }
                ManagerBean mManagerBean = mHouseBean.getManager();
                if (mManagerBean != null && !TextUtils.isEmpty(mManagerBean.getFullname())) {
                    adminTvLayout.setVisibility(View.VISIBLE);
                    adminTv.setText(mManagerBean.getFullname());
                } else {
                    adminTvLayout.setVisibility(View.GONE);
                }
            }
            if (mContractBean.getRent() != null) {
                rent.setText(mContractBean.getRent() + "元");
            } else {
                rent.setText(R.string.no_input);
            }
            payRentDay.setText(mContractBean.getBillingDay() + "号");
            contractDate.setText(mContractBean.getStartDate() + "至" + mContractBean.getEndDate());
            if (mContractBean.getbUser() != null) {
                relationshipLayout.setVisibility(View.VISIBLE);
            } else {
                relationshipLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The button's enabled state simply mirrors chcek's result.
     */
    private void setBootomNextBtnState() {
        if (chcek()) {
            bootomNextBtn.setEnabled(true);
        } else {
            bootomNextBtn.setEnabled(false);
        }
    }

    /**
     * An empty name returns false with no toast, and an invalid name toasts and returns false. A
     * valid name is stored and returns true while the ID field is empty, so a name alone enables
     * the button. A non-empty ID number is upper-cased and checked. If it fails, the result is
     * false, and the toast appears only from 18 characters on, so partial typing is not flagged.
     * If it passes, it is stored upper-cased and the result is true. A value stored earlier is not
     * cleared when a later edit fails.
     */
    private boolean chcek() {
        String name = inputNameEdit.getText().toString();
        String idcard = inputIdcardEdit.getText().toString().toUpperCase();
        boolean canClick = false;
        if (!TextUtils.isEmpty(name)) {
            if (!VerificationUtils.matcherRealName(name)) {
                toastShow("请填写正确的姓名");
                canClick = false;
            } else {
                mRedeemMatchLeaseParam.setFullname(name);
                canClick = true;
                if (!TextUtils.isEmpty(idcard)) {
                    if (!VerificationUtils.checkIdCard(idcard)) {
                        if (idcard.length() >= 18) {
                            toastShow("请填写正确的身份证号码");
                        }
                        canClick = false;
                    } else {
                        mRedeemMatchLeaseParam.setIdNumber(idcard);
                        canClick = true;
                    }
                }
            }
        }
        return canClick;
    }

    /**
     * The home button is consumed here and closes the screen through finishActivityByNotifi rather
     * than the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            BaseUtils.finishActivityByNotifi(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, finishActivityByNotifi runs and the key is still passed to super. Other keys
        // get only the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BaseUtils.finishActivityByNotifi(this);
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
