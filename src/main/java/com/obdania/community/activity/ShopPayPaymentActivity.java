/*
 * Lets the user pick a payment channel, WeChat ("WX") or Alipay ("ALI"), and pays a bill through
 * the Pingpp SDK. There are two request paths. When a nonzero "billId" extra is present,
 * employjson posts billId, channel and reviewMobile through HttpData and hands the returned Charge
 * to Pingpp. Otherwise presenter.hrTransferPayReceiv requests a charge for the passed
 * ShopPayTheBillBean, and the presenter answers through showhrTransferPayReceivResult. Both paths
 * store chargeId before launching payment. onActivityResult then reads the Pingpp outcome, and
 * toPayResult opens PaySuccessOrFailActivity with that chargeId.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.code19.library.SystemUtils;
import com.obdania.baselibrary.utils.AlertDialogAppShow;
import com.obdania.community.CommunityApplication;
import com.obdania.community.Joker.model.entiy.Charge;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IShopPayPaymentActivityView;
import com.obdania.community.mode.beans.ShopPayTheBillBean;
import com.obdania.community.netData.HttpData.HttpData;
import com.obdania.community.presenter.ShopPayPaymentPresenter;
import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.socks.library.KLog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import com.obdania.community.config.AppConfig;

public class ShopPayPaymentActivity extends ToolbarBaseActivity<ShopPayPaymentPresenter> implements IShopPayPaymentActivityView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.wx_btn2)
    ImageView wxBtn2;
    @BindView(R.id.wx_layout)
    AutoLinearLayout wxLayout;
    @BindView(R.id.alipay_btn2)
    ImageView alipayBtn2;
    @BindView(R.id.alipay_layout)
    AutoLinearLayout alipayLayout;
    @BindView(R.id.bottom_linearlayout)
    AutoLinearLayout bottomLinearlayout;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.submit_tv_layout)
    AutoLinearLayout submitTvLayout;
    /**
     * Request body built by employjson for the Getemploy call.
     */
    RequestBody body;
    String reviewMobile = "";
    /**
     * Zero means no "billId" extra was given, as with toShopPayPaymentActivity, which puts only
     * the bean; zero selects the presenter path on submit and in toPayResult.
     */
    int billId = 0;

    /**
     * Only the bean is put in the intent, so billId stays 0 and payment goes through the
     * presenter.
     */
    public static void toShopPayPaymentActivity(Context context, ShopPayTheBillBean mShopPayTheBillBean) {
        Intent intent = new Intent(context, ShopPayPaymentActivity.class);
        intent.putExtra("ShopPayTheBillKey", mShopPayTheBillBean);
        context.startActivity(intent);
    }

    private ShopPayTheBillBean mShopPayTheBillBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_pay_payment_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new ShopPayPaymentPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        initToolBarAsHome("选择支付方式", toolbar, toolbarTitle);
        if (getIntent() != null) {
            mShopPayTheBillBean = (ShopPayTheBillBean) getIntent().getSerializableExtra("ShopPayTheBillKey");
            reviewMobile = getIntent().getStringExtra("reviewMobile");
            billId = getIntent().getIntExtra("billId", 0);
        }
        // A tag of 1 marks the selected channel layout and 0 the unselected one; WeChat starts
        // selected, which matches the default channel "WX".
        wxLayout.setTag(1);
        wxBtn2.setImageResource(R.drawable.checked);
        wxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.closeSoftInput(mActivity);
                // Acts only when the tapped layout is currently unselected, so tapping the already
                // chosen channel changes nothing.
                if ((int) wxLayout.getTag() == 0) {
                    wxBtn2.setImageResource(R.drawable.checked);
                    alipayBtn2.setImageResource(R.drawable.unchecked);
                    channel = "WX";
                    alipayLayout.setTag(0);
                    wxLayout.setTag(1);
                }
            }
        });
        alipayLayout.setTag(0);
        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils.closeSoftInput(mActivity);
                if ((int) alipayLayout.getTag() == 0) {
                    wxBtn2.setImageResource(R.drawable.unchecked);
                    wxLayout.setTag(0);
                    alipayBtn2.setImageResource(R.drawable.checked);
                    alipayLayout.setTag(1);
                    channel = "ALI";
                }
            }
        });
    }


    @Override
    protected void setNotStatusBar() {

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
     * Channel code sent on both payment paths; the two click listeners keep it in step with the
     * layout tags.
     */
    private String channel = "WX";

    @Override
    public void showhrTransferPayReceivResult(int code, String msg, String result) {
        KLog.d("result", "result----" + ">" + result);
        // Payment starts only on a success code with a non-empty result; on any other code the
        // message is toasted if there is one.
        if (code == AppConfig.RESULT_SUCCESS && !TextUtils.isEmpty(result)) {
            JSONObject jsonObject = JSON.parseObject(result);
            if (jsonObject != null) {
                // Keeps the charge's "id" so the result screen can show which charge was paid.
                if (!jsonObject.getString("id").isEmpty()) {
                    chargeId = jsonObject.getString("id");
                    KLog.d("chargeId", "chargeId--->" + chargeId);
                }
            }
            // The raw result string is passed as the charge JSON, together with a third string
            // argument.
            Pingpp.createPayment(ShopPayPaymentActivity.this, result, "qwalletcomddangzhcommunity");
        } else {
            if (!TextUtils.isEmpty(msg)) {
                toastShow(msg);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pingpp reports the payment outcome through this request code.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                KLog.d("pay", JSON.toJSON(data.getExtras()));
                String result = data.getExtras().getString("pay_result");
                // On "success" the result screen opens, then ShopPayTheBillActivity and this
                // screen are closed, so going back does not return to a paid bill. On "fail" the
                // result screen opens but this screen stays, so the user can retry. Any other
                // value is only logged.
                if (result.equalsIgnoreCase("success")) {
                    toPayResult(PaySuccessOrFailActivity.codeSuccess);
                    CommunityApplication.finishActivity(ShopPayTheBillActivity.class);
                    finish();
                } else if (result.equalsIgnoreCase("fail")) {
                    toPayResult(PaySuccessOrFailActivity.codeFail);
                }
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                KLog.d("pay", "result--->" + result);
                KLog.d("pay", "errorMsg--->" + errorMsg);
                KLog.d("pay", "extraMsg--->" + extraMsg);
            }
        }
    }

    /**
     * 跳转支付结果界面
     *
     * @param success
     */
    protected void toPayResult(int success) {
        // With a nonzero billId, PaySuccessOrFailActivity gets chargeId under BillIDKey plus
        // billId, but not the success code. Otherwise the static helper receives both chargeId and
        // the code.
        if (billId != 0) {
            Intent intent1 = new Intent(ShopPayPaymentActivity.this, PaySuccessOrFailActivity.class);
            intent1.putExtra(PaySuccessOrFailActivity.BillIDKey, chargeId);
            intent1.putExtra("billId", billId);
            startActivity(intent1);
        } else {
            PaySuccessOrFailActivity.toPaySuccessOrFailActivity(mActivity, chargeId, success);
        }
    }

    /**
     * Stays null until a charge response supplies an id.
     */
    private String chargeId = null;

    /**
     * All three submit views lead to the same confirmation dialog.
     */
    @OnClick({R.id.bottom_linearlayout, R.id.submit_tv_layout, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_linearlayout:
            case R.id.submit_tv_layout:
            case R.id.submit_tv:
                AlertDialogAppShow.show(mActivity, mActivity.getResources().getString(R.string.hint)
                        , "确认支付吗？"
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The nonzero billId case goes through employjson. Otherwise the
                                // presenter is called with the provider "pingxx", the selected
                                // channel, the bill id from the bean and the bill type
                                // "SHOP_TRANSFER_BILL".
                                if (billId != 0) {
                                    employjson();
                                } else {
                                    presenter.hrTransferPayReceiv("pingxx", channel, mShopPayTheBillBean.getBillId(), "SHOP_TRANSFER_BILL");
                                }
                                // The dialog is dismissed right after the request is sent; the
                                // response arrives asynchronously.
                                dialog.dismiss();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Serializes a map with keys billId, channel and reviewMobile using Gson, for example
     * {"billId":42,"channel":"ALI","reviewMobile":...}, and posts it as a UTF-8 JSON body.
     */
    private void employjson() {
        Map map = new HashMap<>();
        map.put("billId", billId);
        map.put("channel", channel);
        map.put("reviewMobile", reviewMobile);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpData.getInstance().Getemploy(body, new Observer<Charge>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse failures only show the exception message, and no payment
                // starts.
                toastShow(e.getMessage());
            }

            @Override
            public void onNext(Charge charge) {
                // chargeId is stored before payment begins so that toPayResult can pass it on
                // after Pingpp returns.
                chargeId = charge.getId();
                Gson gson = new Gson();
                // The Charge is turned back into JSON because createPayment takes the charge as a
                // string.
                String json = gson.toJson(charge);
                Pingpp.createPayment(ShopPayPaymentActivity.this, json);
            }
        });
    }
}
