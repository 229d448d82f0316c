/*
 * Shows the outcome of one payment. It reads a charge id from the Intent, asks
 * PaySuccessOrFailActivityPresenter for the result, and fills the amount, payment method, order
 * number, serial number and time from the PayOrderBean that comes back. The presenter reports back
 * through showPayResult, show and dismes. setViewValues sets the shared field code to codeSuccess
 * or codeFail based on the order state. The toolbar's close label and the back key both read code
 * to decide which earlier screens to finish, and the close label also reads billId. Until a result
 * arrives, code stays 0, so either exit finishes only this screen.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.Joker.View.activity.Employ_activity;
import com.obdania.community.Joker.View.activity.Enroll_details_activity;
import com.obdania.community.R;
import com.obdania.community.activity.IView.PaySuccessOrFailActivityIView;
import com.obdania.community.mode.beans.OrderBean;
import com.obdania.community.mode.beans.PayOrderBean;
import com.obdania.community.presenter.PaySuccessOrFailActivityPresenter;
import com.socks.library.KLog;

public class PaySuccessOrFailActivity extends ToolbarBaseActivity<PaySuccessOrFailActivityPresenter> implements PaySuccessOrFailActivityIView {
    /**
     * Possible values of code. The exit paths compare only against codeSuccess, so codeFail and
     * the initial 0 behave the same way.
     */
    public static int codeSuccess = 100112;
    public static int codeFail = 100113;
    public static String codeKey = "codeKey";
    /**
     * Extra name for the charge id string. The int billId is read under the separate key "billId".
     */
    public static String BillIDKey = "BillIDKey";
    public static String channelKey = "channelKey";
    @BindView(R.id.pay_success_or_fail_icon)
    ImageView paySuccessOrFailIcon;
    @BindView(R.id.amount_money_tv)
    TextView amountMoneyTv;
    @BindView(R.id.pay_success_or_fail_tv)
    TextView paySuccessOrFailTv;
    @BindView(R.id.rent_details_hint)
    TextView rentDetailsHint;
    @BindView(R.id.rent_details_tv)
    TextView rentDetailsTv;
    @BindView(R.id.payment_method_hint)
    TextView paymentMethodHint;
    @BindView(R.id.payment_method_tv)
    TextView paymentMethodTv;
    @BindView(R.id.order_number_hint)
    TextView orderNumberHint;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.serial_numbe_hint)
    TextView serialNumbeHint;
    @BindView(R.id.serial_numbe_tv)
    TextView serialNumbeTv;
    @BindView(R.id.payment_time_hint)
    TextView paymentTimeHint;
    @BindView(R.id.payment_time_tv)
    TextView paymentTimeTv;
    @BindView(R.id.pay_success_fail)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.serial_numbe_layout)
    RelativeLayout serialNumbeLayout;

    /**
     * Charge id taken from BillIDKey. It is the only input passed to presenter.getPayResult.
     */
    private String chargeId;
    /**
     * 0 means no "billId" extra was given, which makes the close label skip reopening
     * Enroll_details_activity.
     */
    int billId = 0;
    private int code = 0;

    /**
     * Puts only billID into the Intent, under BillIDKey. The code argument is not stored, and no
     * "billId" extra is set, so billId stays 0 for screens opened this way.
     */
    public static void toPaySuccessOrFailActivity(Context context, String billID, int code) {
        Intent intent = new Intent(context, PaySuccessOrFailActivity.class);
        intent.putExtra(BillIDKey, billID);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_success_or_fail_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // This activity is passed as both the Context and the PaySuccessOrFailActivityIView that
        // receives the callbacks.
        presenter = new PaySuccessOrFailActivityPresenter(this, this);
        presenter.init();
    }

    @Override
    protected void setNotStatusBar() {
    }

    @Override
    public void initView() {
        initToolBar("支付结果", toolbar, toolbarTitle);
        rightLable.setVisibility(View.VISIBLE);
        rightLable.setText("关闭");
        rightLable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a bill is involved and the payment succeeded, this finishes
                // Enroll_details_activity and Employ_activity and then opens a fresh
                // Enroll_details_activity for the same billId. Every other case simply closes this
                // screen.
                if (billId != 0) {
                    if (code == codeSuccess) {
                        CommunityApplication.finishActivity(Enroll_details_activity.class);
                        CommunityApplication.finishActivity(Employ_activity.class);
                        Intent intent = new Intent(PaySuccessOrFailActivity.this, Enroll_details_activity.class);
                        intent.putExtra("billId", billId);
                        PaySuccessOrFailActivity.this.startActivity(intent);
                        PaySuccessOrFailActivity.this.finish();
                    } else {
                        PaySuccessOrFailActivity.this.finish();
                    }
                } else {
                    if (code == codeSuccess) {
                        // With no bill, a success also finishes the earlier payment screens, so
                        // the user does not return into a completed payment.
                        CommunityApplication.finishActivity(PayActivity.class);
                        CommunityApplication.finishActivity(ShopPayTheBillActivity.class);
                        CommunityApplication.finishActivity(Employ_activity.class);
                    }
                    PaySuccessOrFailActivity.this.finish();
                }
            }
        });
        if (getIntent() != null) {
            billId = getIntent().getIntExtra("billId", 0);
            chargeId = getIntent().getStringExtra(BillIDKey);
            // The result is requested only for a non-empty charge id. An empty or missing id
            // finishes the screen before anything loads.
            if (!TextUtils.isEmpty(chargeId)) {
                presenter.getPayResult(chargeId);
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Back always consumes the event. On success it finishes the payment screens, including
        // ShopPayPaymentActivity, which the close label does not finish, and it ignores billId.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KLog.d("dlh", "按下了back键   onKeyDown()");
            if (code == codeSuccess) {
                CommunityApplication.finishActivity(PayActivity.class);
                CommunityApplication.finishActivity(ShopPayPaymentActivity.class);
                CommunityApplication.finishActivity(ShopPayTheBillActivity.class);
            }
            finish();
        } else {
            // Keys other than back go to the default handling, and that result is returned.
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showPayResult(PayOrderBean payOrderBean) {
        // Logs the whole bean as JSON before filling the views.
        KLog.d("showPayResult", JSON.toJSON(payOrderBean));
        setViewValues(payOrderBean);
    }

    @Override
    public void show() {
        showProgressDialog(getString(R.string.loading_msg));
    }

    @Override
    public void dismes() {
        dismissProgressDialog();
    }

    private void setViewValues(PayOrderBean payOrderBean) {
        // createTime is in seconds and is converted to milliseconds. For example, 1700000000
        // becomes 1700000000000, and the L suffix keeps the multiplication in long. A value of 0
        // or less leaves the time field unchanged.
        if (payOrderBean.getCreateTime() > 0L) {
            paymentTimeTv.setText(RentDateUtils.formatDataTime(payOrderBean.getCreateTime() * 1000L));
        }
        // 支付方式 {"ALI":"AliPay","WX":"WeChat"}

        if (!TextUtils.isEmpty(payOrderBean.getPayAccount())) {
            // The match ignores case, so "ali" also counts. Any value other than ALI or WX leaves
            // the method field unchanged.
            if (payOrderBean.getPayAccount().equalsIgnoreCase("ALI")) {
                paymentMethodTv.setText("支付宝支付");
            } else if (payOrderBean.getPayAccount().equalsIgnoreCase("WX")) {
                paymentMethodTv.setText("微信支付");
            }
        }
        if (!TextUtils.isEmpty(payOrderBean.getTransactionNo())) {
            serialNumbeTv.setText(payOrderBean.getTransactionNo());
        }
        // When order is null, the amount, order number, description and result icon keep their
        // layout defaults, and code stays 0.
        OrderBean order = payOrderBean.getOrder();
        if (order != null) {
            if (!TextUtils.isEmpty(order.getOrderNo())) {
                orderNumberTv.setText(order.getOrderNo());
            }
            if (!TextUtils.isEmpty(order.getCostTotal())) {
                amountMoneyTv.setText("¥ " + order.getCostTotal());
            }
            if (!TextUtils.isEmpty(order.getDescription())) {
                rentDetailsTv.setText(order.getDescription());
            }

            // Only state 2 counts as success; every other state is shown as a failure, and the
            // serial-number row is hidden.
            if (order.getState() == 2) {
                code = codeSuccess;
                paySuccessOrFailIcon.setImageResource(R.drawable.pay_success_icon);
                paySuccessOrFailTv.setText("支付成功");
                serialNumbeLayout.setVisibility(View.VISIBLE);
                paySuccessOrFailTv.setTextColor(getResources().getColor(R.color.color_999999));
            } else {
                code = codeFail;
                paySuccessOrFailIcon.setImageResource(R.drawable.pay_fail_icon);
                paySuccessOrFailTv.setText("支付失败");
                serialNumbeLayout.setVisibility(View.GONE);
                paySuccessOrFailTv.setTextColor(getResources().getColor(R.color.orange));
            }
        }

    }

}
