/*
 * Shows the ways to pay one bill: offline receiving accounts (bank card, Alipay, WeChat) listed
 * from the presenter, plus online Alipay and WeChat buttons in the header that start a Ping++
 * charge. initPresenter reads "auid" and "billId" from the intent and asks the presenter for the
 * receiving accounts, and the presenter answers through the view callbacks here
 * (setRemtAccountDates, showWechatAliResult, showEmpty and the *Result methods). Tapping an online
 * layout calls hrTransferPayReceiv. Its result stores chargeId and launches Pingpp.createPayment,
 * and onActivityResult then opens PaySuccessOrFailActivity with that chargeId. The complete button
 * confirms and calls changeStateTo3, and a successful result finishes with RequestCode. billId is
 * shared by all of these calls.
 */
package com.obdania.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IPayActivityView;
import com.obdania.community.mode.EmptyOrErrorViewListener;
import com.obdania.community.mode.beans.ReceivAccountBean;
import com.obdania.community.presenter.PayActivityPreseter;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.widget.CommonDialog;
import com.obdania.community.widget.EmptyOrErrorView;
import com.obdania.community.widget.NoScrollListView;
import com.obdania.community.widget.PayActivityHeadView;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.pingplusplus.android.Pingpp;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;
import com.obdania.community.config.AppConfig;

public class PayActivity extends ToolbarBaseActivity<PayActivityPreseter> implements IPayActivityView,
        View.OnClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv)
    NoScrollListView lv;
    @BindView(R.id.complete)
    Button complete;
    @BindView(R.id.pay_activity_head_view)
    PayActivityHeadView payActivityHeadView;
    @BindView(R.id.noscrollv)
    NestedScrollView noscrollv;
    @BindView(R.id.hint_tv)
    TextView hintTv;

    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.doormanageactivity)
    CoordinatorLayout doormanageactivity;
    @BindView(R.id.pay_list_empty_view)
    EmptyOrErrorView payListEmptyView;

    /**
     * Used twice: as the request code when toPayActivity starts this screen for a result, and as
     * the result code passed to setResult after a successful state change, so a caller can match
     * on either.
     */
    public static final int RequestCode = 111;
    private Adapter<ReceivAccountBean> accountBeanAdapter;
    /**
     * Bill identifier from the intent. It is needed to load receiving accounts, to confirm payment
     * and, parsed to an int, to create online charges.
     */
    String billId;

    String uid;
    /**
     * Id of the most recent Ping++ charge, taken from the charge JSON's "id" field. It stays null
     * if no response has carried an id, and it is what onActivityResult hands to the result
     * screen.
     */
    private  String chargeId = null;

    /**
     * HTML with an orange font tag and line break, rendered through Html.fromHtml. It is used by
     * hintTv and as the fallback text for the no-data case in showEmpty.
     */
    private String hintText = "<font color=\"#fc6923\">房东提示：<br/>&emsp;&emsp;转账时请务必注明楼栋、房号，以便正确入账</font>";

    /**
     * Puts no extras on the intent, so billId stays null, initPresenter requests no accounts, and
     * no result is delivered back.
     */
    public static void toPayActivity(Context context) {
        Intent intent1 = new Intent(context, PayActivity.class);
        context.startActivity(intent1);
    }


    /**
     * The context is cast to Activity so that startActivityForResult can be used, so passing a
     * non-Activity context throws ClassCastException.
     */
    public static void toPayActivity(Context context, String auid, String billId) {
        Intent intent1 = new Intent(context, PayActivity.class);
        intent1.putExtra("auid", auid);
        intent1.putExtra("billId", billId);
        ((Activity) context).startActivityForResult(intent1, RequestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_activity_layout;
    }

    @Override
    protected void initPresenter() {
        // The presenter is created and init() is called before getReceivAccount below, which uses
        // it.
        initToolBarAsHome("付款", toolbar, toolbarTitle);
        presenter = new PayActivityPreseter(this, this);
        presenter.init();
        if (getIntent() != null) {
            uid = getIntent().getStringExtra("auid");
            billId = getIntent().getStringExtra("billId");
            // Skips the account request when billId is null or empty, as happens after the
            // no-extras toPayActivity.
            if (!TextUtils.isEmpty(billId)) {
                presenter.getReceivAccount(billId);
            }
        }
        // The landlord hint stays hidden until setRemtAccountDates receives a non-empty account
        // list.
        hintTv.setVisibility(View.GONE);
        hintTv.setText(Html.fromHtml(hintText));

    }

    @Override
    public void initView() {
        // The empty view starts visible with the pay_empty icon in mode 1, which is the mode that
        // makes showEmpty display the loading indicator on retry and while loading. Both online
        // layouts get their click listener now but stay hidden until showWechatAliResult sets
        // their visibility.
        payListEmptyView.getEmptyorerroricon().setImageResource(R.drawable
                .pay_empty);
        payListEmptyView.setMode(1);
        payListEmptyView.setVisibility(View.VISIBLE);
        payActivityHeadView.getAlipayLayout().setOnClickListener
                (this);
        payActivityHeadView.getWechatLayout()
                .setOnClickListener
                        (this);

        payActivityHeadView.getWechatLayout().setVisibility(View.GONE);
        payActivityHeadView.getAlipayLayout().setVisibility(View.GONE);
    }

    @Override
    protected void setNotStatusBar() {

    }

    /**
     * The confirmation dialog's OK sends changeStateTo3 only when billId is set, and shows its
     * toast right away, before changeStateTo3Result reports. Finishing the screen happens only in
     * that callback.
     */
    @OnClick(R.id.complete)
    public void onClick() {
        final CommonDialog commonDialog = new CommonDialog(mActivity, R.style.AlertDialogStyle);
        commonDialog
                .setCommonDialogTitle(R.string.hint);
        commonDialog.setMsgtitle("");
        commonDialog.setMsgcontext
                ("确认已支付本月租金了吗？");
        commonDialog.setOnOkClickListener(new CommonDialog.OnOkClickListener() {
            @Override
            public void OnOkClickListener(View view) {
                KLog.d("dlh", "------OnOkClickListener--------");
                if (!TextUtils.isEmpty(billId)) {
                    presenter.changeStateTo3(billId);
                }
                toastShow("交租成功");
            }
        });
        commonDialog.show();
    }

    @Override
    public void setRemtAccountDates(final List<ReceivAccountBean> receivAccountList) {
        if (receivAccountList != null && receivAccountList.size() > 0) {
            accountBeanAdapter = new Adapter<ReceivAccountBean>(mActivity,
                    receivAccountList, new int[]{R.layout.pay_activity_item}) {
                @Override
                protected void convert(AdapterHelper helper, ReceivAccountBean
                        receivAccountBean) {
                    // Each text is set only when the value is non-empty, so a blank value keeps
                    // whatever text the row view already holds.
                    if (receivAccountBean.getAccountType().equals("unionpay")) {
                        if (!TextUtils.isEmpty(receivAccountBean.getDepositParty()))
                            helper.setText(R.id.bank_name, receivAccountBean
                                    .getDepositParty());
                        if (!TextUtils.isEmpty(receivAccountBean.getAccountName()))
                            helper.setText(R.id.user_name, receivAccountBean
                                    .getAccountName());
                        if (!TextUtils.isEmpty(receivAccountBean.getAccountValue()))
                            helper.setText(R.id.bank_number, receivAccountBean
                                    .getAccountValue());

                        helper.setTextColor(R.id.bank_name, mActivity
                                .getResources()
                                .getColor(R.color.color_999999));
                        helper.setTextColor(R.id.user_name, mActivity
                                .getResources()
                                .getColor(R.color.color_999999));
                        helper.setTextColor(R.id.bank_number, mActivity
                                .getResources()
                                .getColor(R.color.color_999999));
                        helper.setImageResource(R.id.pay_icon, R
                                .drawable.receivable_unionpay_icon);
                        // The QR image is hidden for all three account types; the alipay and
                        // wechat branches still assign its drawable.
                        helper.getView(R.id.qr_icon).setVisibility(View.GONE);

                    } else if (receivAccountBean.getAccountType().equals
                            ("alipay")) {
                        helper.setText(R.id.bank_name, R.string.alipay_title);
                        if (!TextUtils.isEmpty(receivAccountBean.getAccountName()))
                            helper.setText(R.id.user_name, receivAccountBean
                                    .getAccountName());
                        if (!TextUtils.isEmpty(receivAccountBean.getAccountValue()))
                            helper.setText(R.id.bank_number, receivAccountBean
                                    .getAccountValue());
                        helper.setTextColor(R.id.bank_name, mActivity
                                .getResources()
                                .getColor(R.color.color_999999));
                        helper.setTextColor(R.id.user_name, mActivity
                                .getResources()
                                .getColor(R.color.color_999999));
                        helper.setTextColor(R.id.bank_number, mActivity
                                .getResources()
                                .getColor(R.color.color_999999));
                        helper.setImageResource(R.id.pay_icon, R
                                .drawable
                                .receivable_alipay_icon);
                        helper.setImageResource(R.id.qr_icon, R
                                .drawable
                                .receivable_alipay_qr);
                        helper.getView(R.id.qr_icon).setVisibility
                                (View.GONE);
                    } else if (receivAccountBean.getAccountType().equals
                            ("wechat")) {
                        helper.setText(R.id.bank_name, R.string.weixin_title);
                        if (!TextUtils.isEmpty(receivAccountBean.getAccountName()))
                            helper.setText(R.id.user_name, receivAccountBean
                                    .getAccountName());
                        if (!TextUtils.isEmpty(receivAccountBean.getAccountValue()))
                            helper.setText(R.id.bank_number, receivAccountBean
                                    .getAccountValue());
                        helper.setTextColor(R.id.bank_name, mActivity
                                .getResources()
                                .getColor(R.color.color_999999));
                        helper.setTextColor(R.id.user_name, mActivity
                                .getResources()
                                .getColor(R.color.color_999999));
                        helper.setTextColor(R.id.bank_number, mActivity
                                .getResources()
                                .getColor(R.color.color_999999));
                        helper.setImageResource(R.id.pay_icon, R
                                .drawable
                                .receivable_wechat_icon);
                        helper.setImageResource(R.id.qr_icon, R
                                .drawable
                                .receivable_wechat_qr);
                        helper.getView(R.id.qr_icon).setVisibility
                                (View.GONE);
                    }
                }
            };
            // Rows of any type other than "unionpay" open PayDetailsActivity. "unionpay" rows open
            // PayBankActivity, which shows the bank fields with a copy action.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view,
                                        int i, long l) {
                    ReceivAccountBean receivAccountBean =
                            (ReceivAccountBean) adapterView
                                    .getAdapter().getItem(i);
                    if (!receivAccountBean.getAccountType().equals("unionpay")) {
                        PayDetailsActivity.toPayActivity(mActivity,
                                receivAccountBean);
                    } else {
                        PayBankActivity.toPayBankActivity(mActivity,
                                receivAccountBean);
                    }
                }
            });
            lv.setAdapter(accountBeanAdapter);
            // Swaps the header's line hint for the account list and the landlord hint.
            payActivityHeadView.getLineHintTv().setVisibility(View.GONE);
            hintTv.setVisibility(View.VISIBLE);
            lv.setVisibility(View.VISIBLE);
            // Scrolls the NestedScrollView to the bottom so the newly shown list and hint come
            // into view, on the main thread.
            x.task().post(new Runnable() {
                @Override
                public void run() {
                    noscrollv.fullScroll(View.FOCUS_DOWN);
                }
            });
        } else {
            // A null or empty list shows the header hint and hides both the list and the landlord
            // hint.
            payActivityHeadView.getLineHintTv().setVisibility(View.VISIBLE);
            lv.setVisibility(View.GONE);
            hintTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void lodingRemtAccountResult(int code, String message) {
        // Whatever the code and message, the result only hides the initial empty view.
        payListEmptyView.setVisibility(View.GONE);
    }


    @Override
    public void saveAccountResult(int code, String message) {

    }


    @Override
    public void changeStateTo3Result(int code, String message) {
        // On success, shows the message, returns RequestCode to the caller and closes.
        // RESULT_CODE_102 sends the user to log in again. Any other code just shows the message.
        if (code == AppConfig.RESULT_SUCCESS) {
            toastShow(message);
            Intent intent = new Intent();
            setResult(RequestCode, intent);
            finish();
        } else if (code == AppConfig.RESULT_CODE_102) {
            AppRentUtils.toastRestartLogin(mActivity);
        } else {
            toastShow(message);
        }
    }

    @Override
    public void showWechatAliResult(List<ReceivAccountBean> wechatAliResult) {
        // Splits accounts by type: "ALI" in any letter case counts as Alipay and every other type
        // counts as WeChat. For example, types ali, WX and UNION give one Alipay and two WeChat,
        // so both layouts show. A non-empty list always fills at least one bucket, so the online
        // hint appears only in the else branch.
        if (wechatAliResult != null && wechatAliResult.size() > 0) {
            payActivityHeadView.getOnLineLayout().setVisibility(View.VISIBLE);
            List<ReceivAccountBean> wechat = new ArrayList<>();
            List<ReceivAccountBean> ali = new ArrayList<>();
            for (ReceivAccountBean r : wechatAliResult) {
                if (r.getAccountType().equalsIgnoreCase("ALI")) {
                    ali.add(r);
                } else {
                    wechat.add(r);
                }
            }
            payActivityHeadView.getWechatLayout().setVisibility(wechat.size() > 0 ? View
                    .VISIBLE : View.GONE);
            payActivityHeadView.getAlipayLayout().setVisibility(ali.size() > 0 ? View
                    .VISIBLE : View.GONE);
            payActivityHeadView.getOnlineHintTv().setVisibility(wechat.size() > 0 || ali.size()
                    > 0 ? View.GONE : View.VISIBLE);
        } else {
            payActivityHeadView.getWechatLayout().setVisibility(View.GONE);
            payActivityHeadView.getAlipayLayout().setVisibility(View.GONE);
            payActivityHeadView.getOnlineHintTv().setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showhrTransferPayReceivResult(int code, String result) {
        KLog.d("result", "result---->" + result);
        // Acts only on a successful, non-empty response; failure codes are ignored here. The whole
        // raw response string is passed to Pingpp.createPayment, which opens the payment UI and
        // later answers in onActivityResult with Pingpp.REQUEST_CODE_PAYMENT.
        if (code == AppConfig.RESULT_SUCCESS && !TextUtils.isEmpty(result)) {
            JSONObject jsonObject = JSON.parseObject(result);
            if (jsonObject!=null&&!TextUtils.isEmpty(jsonObject.getString("id"))){
                chargeId = jsonObject.getString("id");
                KLog.d("chargeId","chargeId--->"+ chargeId);
            }
            Pingpp.createPayment(this, result,"qwalletcomddangzhcommunity");
        }
    }


    /**
     * 显示空布局和提示控件
     *  @param lvEmpty
     * @param mContextView
     * @param resultCode     code码
     * @param errorText      网络出错时候提示语
     * @param noDateText     点击无数据刷新的提示语
     * @param orErrorViewListener
     */
    @Override
    public void showEmpty(final EmptyOrErrorView lvEmpty, View mContextView,
                          int resultCode, String errorText, String noDateText, final EmptyOrErrorViewListener orErrorViewListener) {
        // Java requires distinct case constants, so RESULT_SUCCESS and RESULT_SUCCESS_NOT_DATA
        // differ from 0, from 3 and from each other. Codes not listed change nothing.
        // orErrorViewListener must be non-null for the success case, and for code 0 once the error
        // text is tapped.
        switch (resultCode) {
            case AppConfig.RESULT_SUCCESS://正常显示
                lvEmpty.setVisibility(View.GONE);
                if (mContextView != null) {
                    mContextView.setVisibility(View.VISIBLE);
                }
                lvEmpty.getIndicatorView().hide();
                orErrorViewListener.result();
                break;
            case 0://网络请求失败
                lvEmpty.setVisibility(View.VISIBLE);
                if (mContextView != null) {
                    mContextView.setVisibility(View.GONE);

                }
                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();
                if (!TextUtils.isEmpty(errorText)) {
                    lvEmpty.getEmptyorerrordes().setText(errorText);
                } else {
                    lvEmpty.getEmptyorerrordes().setText
                            ("网络连接失败,点击重新获取");
                }
                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                // Each failure call replaces the previous click listener. A tap calls getDate to
                // reload, shows the spinner only in mode 1, and hides the error layout until the
                // next showEmpty call.
                lvEmpty.getEmptyorerrordes().setOnClickListener(new
                        View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orErrorViewListener.getDate();
                        if (lvEmpty.getMode() == 1) {
                            lvEmpty.getIndicatorView().setVisibility
                                    (View.VISIBLE);
                            lvEmpty.getIndicatorView().show();
                        }
                        lvEmpty.getEmptyErrorLayout().setVisibility
                                (View
                                        .GONE);
                    }
                });
                break;
            case 3://显示加载中
                // Only mode 1 shows the full loading state. Other modes set the indicator visible
                // but call hide() on it, so no spinner animates.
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
            case AppConfig.RESULT_SUCCESS_NOT_DATA://无数据
                lvEmpty.setVisibility(View.VISIBLE);
                if (mContextView != null) {
                    mContextView.setVisibility(View.GONE);
                }
                lvEmpty.getIndicatorView().setVisibility(View.GONE);
                lvEmpty.getIndicatorView().hide();
                lvEmpty.getEmptyErrorLayout().setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(noDateText)) {
                    lvEmpty.getEmptyorerrordes().setText(noDateText);
                } else {
                    // Left-aligns the multi-line HTML hint. The gravity is never reset, so later
                    // texts on this view keep the left alignment.
                    lvEmpty.getEmptyorerrordes().setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    lvEmpty.getEmptyorerrordes().setText(Html.fromHtml(hintText));
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(View view) {
        // Any view other than the Alipay layout is treated as WeChat. billId must be a decimal
        // integer string, because Integer.parseInt throws NumberFormatException on null or
        // non-numeric text.
        if (view.getId() == payActivityHeadView.getAlipayLayout().getId()) {
            presenter.hrTransferPayReceiv("pingxx", "ALI", Integer.parseInt(billId),"RENT");
        } else {
            presenter.hrTransferPayReceiv("pingxx", "WX", Integer.parseInt(billId),"RENT");

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Handles only Ping++ returns with RESULT_OK. It reattaches both click listeners and
            // opens PaySuccessOrFailActivity with chargeId and codeFail. pay_result, error_msg and
            // extra_msg are only logged.
            if (resultCode == Activity.RESULT_OK) {
                KLog.d("pay", JSON.toJSON(data.getExtras()));
                String result = data.getExtras().getString("pay_result");
                payActivityHeadView.getAlipayLayout().setOnClickListener(this);
                payActivityHeadView.getWechatLayout().setOnClickListener(this);
                PaySuccessOrFailActivity.toPaySuccessOrFailActivity(mActivity,chargeId,PaySuccessOrFailActivity.codeFail);

                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                KLog.d("pay", "result--->" + result);
                KLog.d("pay", "errorMsg--->" + errorMsg);
                KLog.d("pay", "extraMsg--->" + extraMsg);

            }
        }
    }
}
