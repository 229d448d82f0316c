/*
 * Lets the user withdraw wallet balance to a bound WeChat account after entering an amount and an
 * SMS verification code. On start the presenter is asked for the bind state, and its callbacks set
 * isBindWx, mReceivAccountBean and mGroupid, which the account label, the unbind path and the
 * withdrawal request all read. Tapping the label either deletes the bound account or starts a
 * WeChat login, and the login code that comes back through a refresh broadcast is sent to the
 * presenter to add an account. A send-code reply stores a hash that check() compares with the MD5
 * of the entered code before a confirm dialog submits the withdrawal.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.code19.library.CipherUtils;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.baselibrary.utils.RefreshBroadcastReceiverListener;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IWalletWithDrawActivityView;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.ReceivAccountBean;
import com.obdania.community.presenter.WalletWithDrawActivityPresenter;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.wxapi.WXEntryActivity;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.obdania.community.config.AppConfig;

/**
 * 钱包提现页面
 */
public class WalletWithDrawActivity extends ToolbarBaseActivity<WalletWithDrawActivityPresenter> implements IWalletWithDrawActivityView {
    @BindView(R.id.wallet_with_draw_wx_icon_iv)
    ImageView walletWithDrawWxIconIv;
    @BindView(R.id.cash_withdrawal_edit)
    EditText cashWithdrawalEdit;
    @BindView(R.id.cash_withdrawal_tv)
    TextView cashWithdrawalTv;
    @BindView(R.id.cash_withdrawal_btn)
    TextView cashWithdrawalBtn;
    @BindView(R.id.verified_tv)
    TextView verifiedTv;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.validation_code_send_btn)
    TextView validationCodeSendBtn;
    @BindView(R.id.forget_pass_next)
    Button forgetPassNext;
    @BindView(R.id.context_View)
    AutoLinearLayout contextView;
    @BindView(R.id.emptyOrErrorView)
    EmptyOrErrorView emptyOrErrorView;
    @BindView(R.id.wx_name_tv)
    TextView wxNameTv;
    private IWXAPI api;
    public static final String BalanceKey = "BalanceKey";
    public static final int BindWxCode1 = 0x01;
    public static final int BindWxCode2 = 0x02;
    private int isBindWx = 0x01;//1不绑定，2绑定
    /**
     * Hash from the latest send-code reply; it stays null until one arrives, so check() rejects
     * every code before that.
     */
    private String hashCode;
    /**
     * Countdown for the resend button; replaced on each new hash and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Bound account, or null when unbound; its account id is used both to unbind and to withdraw.
     */
    private ReceivAccountBean mReceivAccountBean;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Balance passed in by the launcher; 0 when the extra is absent, which check() refuses.
     */
    public float mBalance = 0;
    /**
     * Group id from the last state reply, copied into any new account added on bind.
     */
    int mGroupid = 0;

    @Override
    protected void setNotStatusBar() {

    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            mBalance = getIntent().getFloatExtra(BalanceKey, 0);
        }
        initToolBarAsHome("提现", toolbar, toolbarTitle);
        emptyOrErrorView.setMode(1);
        // The reply arrives in setMyWalletWxStateStep, which decides between the form and the
        // error view and fills the label.
        presenter.getMyWalletWxStateStep();
        wxNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label stays disabled until saveAccountResult or setBindAccount re-enables
                // it, so a second tap can't start another request while one is pending.
                wxNameTv.setEnabled(false);
                // Marks on the application that a bind was started here; the refresh listener in
                // initPresenter clears it when a code comes back.
                CommunityApplication.getInstance().setOnclickBindWx(true);
                if (isBindWx == 2) {//绑定了就解绑
                    if (mReceivAccountBean != null)
                        presenter.deleteReceivAccount(mReceivAccountBean.getAccountId());
                } else {
                    // Requests WeChat authorization through the api created in initPresenter; the
                    // code later read by the refresh listener is turned into a bound account.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    api.sendReq(req);
                }
            }
        });

    }


    /**
     * Puts the balance under BalanceKey, where initView reads it back.
     */
    public static void toWalletWithDrawActivity(Context context, float balance) {
        Intent intent = new Intent(context, WalletWithDrawActivity.class);
        intent.putExtra(BalanceKey, balance);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wallet_with_draw_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new WalletWithDrawActivityPresenter(this, this);
        presenter.init();
        // The receiver is keyed by this class name, and the bundle carries the WeChat auth code
        // under the same key; the resulting WX account is sent to addReceivAccount and its outcome
        // arrives in setBindAccount.
        initRefreshBroadcastReceiver(WalletWithDrawActivity.class.getName(), new RefreshBroadcastReceiverListener() {
            @Override
            public void refreshListener(Bundle bundle) {
                CommunityApplication.getInstance().setOnclickBindWx(false);
                String code = bundle.getString(WalletWithDrawActivity.class.getName());
                ReceivAccountBean receivAccount = new ReceivAccountBean();
                receivAccount.setGroupId(mGroupid);
                receivAccount.setAccountType("WX");//微信
                receivAccount.setCode(code);
                presenter.addReceivAccount(receivAccount);
                KLog.d("initRefreshBroadcastReceiver", "----------initRefreshBroadcastReceiver" + JSON.toJSONString(receivAccount));
            }
        });
        // Handle used by the label's login request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void setMyWalletWxStateStep(int code, String msg, int Groupid, ReceivAccountBean receivAccountBean) {
        mGroupid = Groupid;
        if (code == AppConfig.RESULT_SUCCESS) {
            this.mReceivAccountBean = receivAccountBean;
            emptyOrErrorView.setVisibility(View.GONE);
            contextView.setVisibility(View.VISIBLE);
            isBindWx = 0x02;
            setWalletWithDrawView();
        } else if (code == AppConfig.RESULT_SUCCESS_NOT_DATA) {
            emptyOrErrorView.setVisibility(View.GONE);
            contextView.setVisibility(View.VISIBLE);
            isBindWx = 0x01;
            setWalletWithDrawView();
        } else {
            showEmpty(emptyOrErrorView, contextView, code, msg, "", new EmptyOrErrorViewListener() {
                @Override
                public void result() {
                }

                @Override
                public void getDate() {
                    presenter.getMyWalletWxStateStep();
                }
            });
        }

    }

    @Override
    public void sendVerify(String msg, int code, String mHash) {
        // A non-empty hash starts a fresh 60 s countdown ticking each second; any earlier timer is
        // cancelled first so only one drives the button. Without a hash, the message is shown if
        // there is one.
        if (!TextUtils.isEmpty(mHash)) {
            this.hashCode = mHash;
            if (time != null) time.cancel();
            time = new TimeCount(60000, 1000);
            time.start();
        } else if (!TextUtils.isEmpty(msg)) {
            toastShow(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops ticks that would otherwise keep writing to the button after the views are gone.
        if (time != null) time.cancel();
        super.onDestroy();
    }

    @Override
    public void setWalletWithdraw(int code, String msg) {
        // On success the wallet screen is told to refresh through its static setRefresh keyed by
        // its class name, and this screen closes; otherwise the server message or a fallback text
        // is shown.
        if (code == AppConfig.RESULT_SUCCESS) {
            toastShow("提现成功");
            MyWalletTwoActivity.setRefresh(mActivity, MyWalletTwoActivity.class.getName());
            finish();
        } else if (!TextUtils.isEmpty(msg)) {
            toastShow(msg);
        } else {
            toastShow("提现失败");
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

    @Override
    public void saveAccountResult(int code, String msg) {
        wxNameTv.setEnabled(true);
        if (code == AppConfig.RESULT_SUCCESS) {
            isBindWx = 0x01;
            mReceivAccountBean = null;
            wxNameTv.setText("未绑定");
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void setBindAccount(String msg, int code, ReceivAccountBean receivAccount) {
        wxNameTv.setEnabled(true);
        dismissProgressDialog();
        if (code == AppConfig.RESULT_SUCCESS) {
            this.mReceivAccountBean = receivAccount;
            wxNameTv.setText(receivAccount.getNickname());
            isBindWx = 0x02;
            CommunityApplication.finishActivity(WXEntryActivity.class);//确定成功
        } else {
            isBindWx = 0x01;
            toastShow(msg);
        }
    }


    /**
     * Label shows the account name, "已绑定" when bound without a name, or "未绑定"; the balance uses
     * Java float formatting, so 12.5f shows as "¥ 12.5".
     */
    private void setWalletWithDrawView() {
        if (isBindWx == 0x02) {
            if (mReceivAccountBean != null && !TextUtils.isEmpty(mReceivAccountBean.getAccountName())) {
                wxNameTv.setText(mReceivAccountBean.getAccountName());
            } else {
                wxNameTv.setText("已绑定");
            }
        } else {
            wxNameTv.setText("未绑定");
        }
        cashWithdrawalTv.setText("¥ " + mBalance);

    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            validationCodeSendBtn.setText("重新发送");
            validationCodeSendBtn.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            validationCodeSendBtn.setClickable(false);
            // Integer division truncates, so 59500 ms left shows as "59s".
            validationCodeSendBtn.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }
    }

    /**
     * Rules run in order and the first one that fails shows its message and returns false:
     * positive balance, bound account, non-empty amount above 1, non-empty code, code matching the
     * hash.
     */
    private boolean check() {
        boolean flag = false;
        if (mBalance <= 0) {
            toastShow("当前余额为0，不可提现");
        } else if (isBindWx == 0x01) {
            toastShow("请先绑定提现微信");
        } else {
            String cashWithdrawalEditString = cashWithdrawalEdit.getText().toString();
            if (!TextUtils.isEmpty(cashWithdrawalEditString)) {
                float cashWithdrawal;
                try {
                    cashWithdrawal = Float.parseFloat(cashWithdrawalEditString);
                } catch (NumberFormatException e) {
                    // Unparsable text counts as 0, so "abc" fails the next test; "1" also fails
                    // and "1.01" passes.
                    cashWithdrawal = 0;
                }
                if (cashWithdrawal <= 1) {
                    toastShow("提现金额须大于1元");
                } else {
                    String codeEditString = codeEdit.getText().toString();
                    if (TextUtils.isEmpty(codeEditString)) {
                        toastShow("请填写验证码");
                    } else {
                        // The stored hash is compared case-insensitively with the MD5 of the
                        // entered code, so hex case on either side does not matter.
                        if (!TextUtils.isEmpty(hashCode) && hashCode.equalsIgnoreCase(CipherUtils.md5L(codeEditString))) {
                            flag = true;
                        } else {
                            toastShow("验证码错误");
                        }
                    }
                }
            } else {
                toastShow("请填写提现金额");
            }
        }
        return flag;
    }

    @OnClick({R.id.cash_withdrawal_btn, R.id.validation_code_send_btn, R.id.forget_pass_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cash_withdrawal_btn:
                // Fills the amount with the whole balance and moves the cursor to the end.
                cashWithdrawalEdit.setText(mBalance + "");
                cashWithdrawalEdit.setSelection(cashWithdrawalEdit.getText().length());
                break;
            case R.id.validation_code_send_btn:
                // A code is requested only when a user is held by the application; the reply comes
                // back in sendVerify.
                if (CommunityApplication.getInstance().getmUserBean() != null) {
                    String phone = CommunityApplication.getInstance().getmUserBean().getMobile();
                    presenter.sendVerify("", phone, "WITHDRAW");
                }
                break;
            case R.id.forget_pass_next:
                if (check()) {
                    AlertDialogAppShow.show(mActivity, mActivity.getResources().getString(R.string.hint), "确定提现吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Fields are read again when the dialog is confirmed, so edits made
                            // while it was open are what get sent.
                            String costString = cashWithdrawalEdit.getText().toString();
                            String codeEditString = codeEdit.getText().toString();
                            float cost = 0.00f;
                            try {
                                cost = Float.parseFloat(costString);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // A parse failure leaves cost at 0, and then nothing is sent.
                            if (cost > 0) {
                                presenter.walletWithdraw(cost, mReceivAccountBean.getAccountId(), codeEditString);
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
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
