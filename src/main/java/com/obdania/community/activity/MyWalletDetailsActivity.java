/*
 * Shows the details of one wallet record whose id arrives as an intent extra, from a normal launch
 * or from a notification launch. initView reads the id and calls presenter.getWalletRecordInfo.
 * The presenter answers through setMyWalletDetailsResult, which on success stores the record and
 * calls setView and always hands showEmpty a listener whose getDate retries with the same id.
 * setView picks a layout by the record's target type, withdrawal, shop bill or part-time bill,
 * showing or hiding rows, then fills the time, number, amount and balance rows shared by all
 * types. Both the toolbar home button and the back key leave through
 * BaseUtils.finishActivityByNotifi.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IMyWalletDetailsView;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.MyWalletRecordBean;
import com.obdania.community.mode.beans.PartTimeRecordDetailsBean;
import com.obdania.community.mode.beans.PayBillDetailsBean;
import com.obdania.community.mode.beans.ReceivAccountBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.mode.beans.WithdrawalsDetailsBean;
import com.obdania.community.presenter.MyWalletDetailsActivityPresenter;
import com.obdania.community.utils.BaseUtils;
import com.obdania.community.utils.DensityUtil;
import com.obdania.community.widget.EmptyOrErrorView;
import com.zhy.autolayout.AutoLinearLayout;
import com.obdania.community.config.AppConfig;

/**
 * 我的钱包详情
 */
public class MyWalletDetailsActivity extends ToolbarBaseActivity<MyWalletDetailsActivityPresenter> implements IMyWalletDetailsView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Intent extra key shared by both launch methods and by initView, which reads the record id
     * back out.
     */
    public static final String recordIdKey = "recordIdKey";
    @BindView(R.id.source_classification_layout)
    AutoLinearLayout sourceClassificationLayout;
    @BindView(R.id.payer_layout)
    AutoLinearLayout payerLayout;
    @BindView(R.id.transaction_status_layout)
    AutoLinearLayout transactionStatusLayout;
    @BindView(R.id.transaction_time_layout)
    AutoLinearLayout transactionTimeLayout;
    @BindView(R.id.payment_date_layout)
    AutoLinearLayout paymentDateLayout;
    @BindView(R.id.transaction_number_layout)
    AutoLinearLayout transactionNumberLayout;
    @BindView(R.id.shouru_zhichu_layout)
    AutoLinearLayout shouruZhichuLayout;
    @BindView(R.id.residual_amount_layout)
    AutoLinearLayout residualAmountLayout;
    @BindView(R.id.transaction_status_left_tv)
    TextView transactionStatusLeftTv;
    @BindView(R.id.transaction_number_left_tv)
    TextView transactionNumberLeftTv;
    @BindView(R.id.shouru_zhichu_left_tv)
    TextView shouruZhichuLeftTv;
    @BindView(R.id.residual_amount_right_tv)
    TextView residualAmountRightTv;
    @BindView(R.id.residual_amount_left_tv)
    TextView residualAmountLeftTv;
    @BindView(R.id.payer_left_tv)
    TextView payerLeftTv;
    @BindView(R.id.source_left_tv)
    TextView sourceLeftTv;
    @BindView(R.id.transaction_time_left_tv)
    TextView transactionTimeLeftTv;
    @BindView(R.id.payment_date_left_tv)
    TextView paymentDateLeftTv;
    @BindView(R.id.payer_right_tv)
    TextView payerRightTv;
    @BindView(R.id.source_right_tv)
    TextView sourceRightTv;
    @BindView(R.id.transaction_status_right_tv)
    TextView transactionStatusRightTv;
    @BindView(R.id.transaction_time_right_tv)
    TextView transactionTimeRightTv;
    @BindView(R.id.transaction_number_right_tv)
    TextView transactionNumberRightTv;
    @BindView(R.id.shouru_zhichu_right_tv)
    TextView shouruZhichuRightTv;
    @BindView(R.id.payment_date_right_tv)
    TextView paymentDateRightTv;
    @BindView(R.id.cash_withdrawal_layout)
    AutoLinearLayout cashWithdrawalLayout;
    @BindView(R.id.cash_withdrawal_left_tv)
    TextView cashWithdrawalLeftTv;
    @BindView(R.id.cash_withdrawal_right_tv)
    TextView cashWithdrawalRightTv;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.context_layout)
    AutoLinearLayout contextLayout;
    @BindView(R.id.emptyOrErrorView)
    EmptyOrErrorView emptyOrErrorView;
    /**
     * Kept so the retry callback in setMyWalletDetailsResult asks for the same record again.
     */
    private int recordId = 0;

    private MyWalletRecordBean mMyWalletRecordBean;

    public static void toMyWalletDetailsActivity(Context context, int recordId) {
        Intent intent = new Intent(context, MyWalletDetailsActivity.class);
        intent.putExtra(recordIdKey, recordId);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK lets a context that is not an activity start this screen, and CLEAR_TOP removes any
     * activities above an existing instance of it in that task.
     */
    public static void toMyWalletDetailsActivityByNotifi(Context context, int recordId) {
        Intent intent = new Intent(context, MyWalletDetailsActivity.class);
        intent.putExtra(recordIdKey, recordId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // clear the flags of the launching intent
        getIntent().setFlags(0);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_wallet_details_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new MyWalletDetailsActivityPresenter(this, this);
        presenter.init();
        // The placeholder is sized to the full screen width and height in pixels, so it covers the
        // whole screen whatever the content size.
        int w = DensityUtil.getScreenWidth();
        int h = DensityUtil.getScreenHeight();
        emptyOrErrorView.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
    }

    @Override
    public void initView() {
        initToolBarAsHome("记录详情", toolbar, toolbarTitle);
        if (getIntent() != null) {
            // A missing extra yields id 0, and the request is still made with that id.
            recordId = getIntent().getIntExtra(recordIdKey, 0);
            presenter.getWalletRecordInfo(recordId);
        }

    }

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    public void setMyWalletDetailsResult(int code, String msg, MyWalletRecordBean mMyWalletDetails) {
        // Only a success code stores the record and fills the rows; on failure a non-empty message
        // is toasted, and showEmpty runs in both cases.
        if (code == AppConfig.RESULT_SUCCESS) {
            mMyWalletRecordBean = mMyWalletDetails;
            setView();
        } else {
            if (!TextUtils.isEmpty(msg)) {
                toastShow(msg);
            }
        }
        showEmpty(emptyOrErrorView, contextLayout, code, msg, msg, new EmptyOrErrorViewListener() {
            @Override
            public void getDate() {
                presenter.getWalletRecordInfo(recordId);
            }

            @Override
            public void result() {

            }
        });


    }

    private void setView() {
        if (mMyWalletRecordBean != null) {
            String number = null;
            long createTime = 0;
            long transferTime = 0;
            // Target types are matched by substring in this order, and only the first matching
            // branch runs; a type that matches none leaves number null and both times 0, so the
            // time, payment date and number rows are hidden while amount and balance still show.
            if (mMyWalletRecordBean.getTargetType().contains("WALLET_WITHDRAW")) {
                // The cast assumes the target object is a WithdrawalsDetailsBean whenever the type
                // contains this text.
                WithdrawalsDetailsBean withdrawalsDetailsBean = ((WithdrawalsDetailsBean) mMyWalletRecordBean.getTargetObject());
                // Withdrawals have no bill number, so the transaction number row is hidden for
                // them below.
                number = null;
                createTime = withdrawalsDetailsBean.getCreateTime();
                transferTime = withdrawalsDetailsBean.getTransferTime();
                sourceClassificationLayout.setVisibility(View.GONE);
                payerLayout.setVisibility(View.GONE);
                transactionStatusLayout.setVisibility(View.VISIBLE);
                ReceivAccountBean receivAccountBean = withdrawalsDetailsBean.getReceivAccount();
                if (receivAccountBean != null && !TextUtils.isEmpty(receivAccountBean.getAccountType())) {
                    cashWithdrawalLayout.setVisibility(View.VISIBLE);
                    // Only the account type "WX" shows the withdrawal account row, with the
                    // account name in parentheses when it is not empty; any other type or a
                    // missing account hides the row.
                    if (receivAccountBean.getAccountType().equals("WX")) {
                        if (!TextUtils.isEmpty(receivAccountBean.getAccountName())) {
                            cashWithdrawalRightTv.setText("微信" + "(" + receivAccountBean.getAccountName() + ")");
                        } else {
                            cashWithdrawalRightTv.setText("微信");
                        }
                    } else {
                        cashWithdrawalLayout.setVisibility(View.GONE);
                    }
                } else {
                    cashWithdrawalLayout.setVisibility(View.GONE);
                }
                //提现状态
                if (withdrawalsDetailsBean.getState() == -1) {
                    // State -1 shows in orange, 1 and 2 show the seven-working-day notice, 3 shows
                    // as received, and any other state leaves the status text as it was.
                    transactionStatusRightTv.setText("未通过");
                    transactionStatusRightTv.setTextColor(mActivity.getResources().getColor(R.color.orange));
                } else if (withdrawalsDetailsBean.getState() == 1 || withdrawalsDetailsBean.getState() == 2) {
                    transactionStatusRightTv.setTextColor(mActivity.getResources().getColor(R.color.color_909090));
                    transactionStatusRightTv.setText("7个工作日内到账");
                } else if (withdrawalsDetailsBean.getState() == 3) {
                    transactionStatusRightTv.setTextColor(mActivity.getResources().getColor(R.color.color_909090));
                    transactionStatusRightTv.setText("已到账");
                }
            } else if (mMyWalletRecordBean.getTargetType().contains("SHOP_TRANSFER_BILL")) {//买卖交易记录
                PayBillDetailsBean payBillDetailsBean = ((PayBillDetailsBean) mMyWalletRecordBean.getTargetObject());
                sourceClassificationLayout.setVisibility(View.VISIBLE);
                transactionStatusLayout.setVisibility(View.GONE);
                cashWithdrawalLayout.setVisibility(View.GONE);
                UserBean userBean = null;
                // The record's sender takes priority over the bill's own user, and when both are
                // null the payer row is hidden.
                if (mMyWalletRecordBean.getSender() != null) {
                    userBean = mMyWalletRecordBean.getSender();
                } else {
                    userBean = payBillDetailsBean.getUser();
                }

                if (userBean != null) {
                    payerRightTv.setText(userBean.getNickname());
                    payerLayout.setVisibility(View.VISIBLE);
                } else {
                    payerLayout.setVisibility(View.GONE);
                }
                sourceRightTv.setText(mMyWalletRecordBean.getNote());
                number = payBillDetailsBean.getBillNumber();
                createTime = payBillDetailsBean.getCreateTime();
                transferTime = payBillDetailsBean.getTransferTime();

            } else if (mMyWalletRecordBean.getTargetType().contains("PARTTIME_BILL")) {//打工交易记录
                PartTimeRecordDetailsBean partTimeRecordDetailsBean = ((PartTimeRecordDetailsBean) mMyWalletRecordBean.getTargetObject());
                sourceClassificationLayout.setVisibility(View.VISIBLE);
                // This visibility is overridden just below when no sender or bill user exists.
                payerLayout.setVisibility(View.VISIBLE);
                transactionStatusLayout.setVisibility(View.GONE);
                cashWithdrawalLayout.setVisibility(View.GONE);
                createTime = partTimeRecordDetailsBean.getCreateTime();
                // Part-time records have no transfer time, so the payment date row is always
                // hidden for them.
                transferTime = 0;

                UserBean userBean = null;
                if (mMyWalletRecordBean.getSender() != null) {
                    userBean = mMyWalletRecordBean.getSender();
                } else {
                    userBean = partTimeRecordDetailsBean.getUser();
                }
                if (userBean != null) {
                    payerRightTv.setText(userBean.getNickname());
                    payerLayout.setVisibility(View.VISIBLE);
                } else {
                    payerLayout.setVisibility(View.GONE);
                }
                sourceRightTv.setText(mMyWalletRecordBean.getNote());
                number = partTimeRecordDetailsBean.getBillNumber();
            }
            // Times are in seconds and are multiplied by 1000 for the formatter, e.g. 1500000000
            // becomes 1500000000000 ms; the long type keeps this from overflowing, and a value of
            // 0 or less hides the row.
            if (createTime > 0) {
                transactionTimeLayout.setVisibility(View.VISIBLE);
                transactionTimeRightTv.setText(RentDateUtils.formatDataTime(createTime * 1000));
            } else {
                transactionTimeLayout.setVisibility(View.GONE);
            }

            if (transferTime > 0) {
                paymentDateLayout.setVisibility(View.VISIBLE);
                paymentDateRightTv.setText(RentDateUtils.formatDataTime(transferTime * 1000));
            } else {
                paymentDateLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(number)) {
                transactionNumberLayout.setVisibility(View.VISIBLE);
                transactionNumberRightTv.setText(number);
            } else {
                transactionNumberLayout.setVisibility(View.GONE);
            }
            // Zero counts as income and shows "+0"; a negative cost such as -5 shows as "-5"
            // because its own minus sign is kept, so only income gets an explicit plus sign.
            if (mMyWalletRecordBean.getCost() >= 0) {
                shouruZhichuLeftTv.setText("收入");
                shouruZhichuRightTv.setTextColor(mActivity.getResources().getColor(R.color.orange));
                shouruZhichuRightTv.setText("+" + mMyWalletRecordBean.getCost());
            } else {
                shouruZhichuLeftTv.setText("支出");
                shouruZhichuRightTv.setText("" + mMyWalletRecordBean.getCost());
                shouruZhichuRightTv.setTextColor(mActivity.getResources().getColor(R.color.base_color_90d03e));
            }
            // The remaining balance is shown as the raw number with no decimal formatting.
            residualAmountRightTv.setText("" + mMyWalletRecordBean.getBalance());
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow leaves through BaseUtils.finishActivityByNotifi instead of the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            BaseUtils.finishActivityByNotifi(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key also goes through BaseUtils.finishActivityByNotifi, and the event is
            // then still passed on to the superclass.
            BaseUtils.finishActivityByNotifi(this);
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
