/*
 * Shows one bank-card receiving account passed in the intent as a Serializable ReceivAccountBean.
 * The account name, account value and deposit party go into three text views, and a copy action
 * passes the shown account value to BaseUtils.copyText. toPayBankActivity is the entry point, and
 * initPresenter reads the bean and fills the views without creating a presenter.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdania.baselibrary.utils.BaseUtils;
import com.obdania.community.R;
import com.obdania.community.mode.beans.ReceivAccountBean;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Function:银行卡
 */
public class PayBankActivity extends ToolbarBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.left_name_tv)
    TextView leftNameTv;
    @BindView(R.id.right_name_edit)
    TextView rightNameEdit;
    @BindView(R.id.name_layout)
    AutoLinearLayout nameLayout;
    @BindView(R.id.left_accounts_tv)
    TextView leftAccountsTv;
    @BindView(R.id.right_accounts_edit)
    TextView rightAccountsEdit;
    @BindView(R.id.copy_tv)
    TextView copyTv;
    @BindView(R.id.accounts_layout)
    AutoLinearLayout accountsLayout;
    @BindView(R.id.left_card_number_tv)
    TextView leftCardNumberTv;
    @BindView(R.id.right_card_number_edit)
    TextView rightCardNumberEdit;
    @BindView(R.id.card_number_layout)
    AutoLinearLayout cardNumberLayout;
    private ReceivAccountBean mReceivAccountBean;
    /**
     * Intent extra key shared by toPayBankActivity, which stores the bean, and initPresenter,
     * which reads it back with getSerializableExtra.
     */
    public static final String ReceivAccountBeanKey = "ReceivAccountBeanKey";


    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException.
     */
    public static void toPayBankActivity(Context context,
                                         ReceivAccountBean receivAccountBean) {
        Intent intent1 = new Intent(context, PayBankActivity.class);
        intent1.putExtra(ReceivAccountBeanKey, receivAccountBean);
        ((Activity) context).startActivity(intent1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_bank_activity_layout;
    }

    @Override
    protected void initPresenter() {
        initToolBarAsHome("银行卡", toolbar, toolbarTitle);
        if (getIntent() != null) {
            mReceivAccountBean = (ReceivAccountBean) getIntent().getSerializableExtra(ReceivAccountBeanKey);
        }
        // Empty values leave the layout's default text. The account value goes into the accounts
        // view and the deposit party into the card-number view.
        if (!TextUtils.isEmpty(mReceivAccountBean.getAccountName()))
            rightNameEdit.setText(mReceivAccountBean
                    .getAccountName());
        if (!TextUtils.isEmpty(mReceivAccountBean.getAccountValue()))
            rightAccountsEdit.setText(mReceivAccountBean
                    .getAccountValue());
        if (!TextUtils.isEmpty(mReceivAccountBean.getDepositParty()))
            rightCardNumberEdit.setText(mReceivAccountBean
                    .getDepositParty());
    }

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.copy_tv)
    public void onViewClicked() {
        // Copies whatever the accounts view currently shows, which is the layout default when the
        // bean's account value was empty.
        BaseUtils.copyText(mActivity, rightAccountsEdit.getText().toString());
    }
}
