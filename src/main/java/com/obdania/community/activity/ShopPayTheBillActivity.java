/*
 * Collects a spending amount for a shop, creates a transfer bill through ShopPayTheBillPresenter,
 * and then opens ShopPayPaymentActivity with the bill the server returns. The caller must pass a
 * ShopPayTheBillBean carrying the shop id and title; without it the screen closes at once. The
 * button handler builds a new bean holding only shopId and cost, and the presenter reports back
 * through createShopTransferBillResult. After a successful payment, ShopPayPaymentActivity closes
 * this activity.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdania.baselibrary.utils.PointLengthFilter;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IShopPayTheBillActivityView;
import com.obdania.community.mode.beans.ShopPayTheBillBean;
import com.obdania.community.presenter.ShopPayTheBillPresenter;
import com.obdania.community.config.AppConfig;

public class ShopPayTheBillActivity extends ToolbarBaseActivity<ShopPayTheBillPresenter> implements IShopPayTheBillActivityView {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.right_lable)
    TextView rightLable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.amount_of_money_edit)
    EditText amountOfMoneyEdit;
    @BindView(R.id.shop_pay_ok_button)
    Button shopPayOkButton;

    /**
     * Same key string that ShopPayPaymentActivity uses for its extra, so one bean type travels
     * under the same name through both screens.
     */
    public static final String ShopPayTheBillKey = "ShopPayTheBillKey";

    public static void toShopPayTheBillActivity(Context context, ShopPayTheBillBean mShopPayTheBillBean) {
        Intent intent = new Intent(context, ShopPayTheBillActivity.class);
        intent.putExtra(ShopPayTheBillKey, mShopPayTheBillBean);
        context.startActivity(intent);
    }

    private ShopPayTheBillBean mShopPayTheBillBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.shop_pay_the_bill_activity_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new ShopPayTheBillPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The filter is installed before any input, so every typed amount passes through
        // PointLengthFilter(2) before it is parsed.
        amountOfMoneyEdit.setFilters(new InputFilter[]{new PointLengthFilter(2)});
        if (getIntent() != null) {
            mShopPayTheBillBean = (ShopPayTheBillBean) getIntent().getSerializableExtra(ShopPayTheBillKey);
            // A missing bean finishes the screen, because the title and shopId both come from it.
            if (mShopPayTheBillBean == null) {
                finish();
            } else {
                initToolBarAsHome(mShopPayTheBillBean.getTitle(), toolbar, toolbarTitle);
            }

        } else {
            finish();
        }
    }

    @Override
    protected void setNotStatusBar() {

    }

    @OnClick(R.id.shop_pay_ok_button)
    public void onViewClicked() {
        String amountOfMoneyEditstring = amountOfMoneyEdit.getText().toString();
        if (!TextUtils.isEmpty(amountOfMoneyEditstring)) {
            // The fresh bean carries only shopId and cost; the title of the incoming bean is not
            // sent.
            ShopPayTheBillBean mShopPayTheBillBean = new ShopPayTheBillBean();
            mShopPayTheBillBean.setShopId(this.mShopPayTheBillBean.getShopId());
            try {
                // For example, "12.5" parses to 12.5f, while a lone "." throws and gets the same
                // toast as an empty field.
                mShopPayTheBillBean.setCost(Float.parseFloat(amountOfMoneyEditstring));
            } catch (NumberFormatException e) {
                toastShow("请输入消费金额");
                return;
            }
            presenter.createShopTransferBill(mShopPayTheBillBean);
        } else {
            toastShow("请输入消费金额");
        }
    }

    @Override
    public void createShopTransferBillResult(int code, String msg, ShopPayTheBillBean mShopPayTheBillBean) {
        // A success code and a non-null bean are both required before moving on; the server's
        // bean, not the local one, goes to the payment screen.
        if (code == AppConfig.RESULT_SUCCESS && mShopPayTheBillBean != null) {
            ShopPayPaymentActivity.toShopPayPaymentActivity(mActivity, mShopPayTheBillBean);
        } else {
            toastShow(msg);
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
}
