/*
 * Submits a payment for one bill through UserRentAccountMode while a progress message is shown,
 * then reports the parsed status, message and result string to the view.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IShopPayPaymentActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.UserRentAccountMode;
import com.obdania.community.mode.UserRentAccountModeImpl;
import com.obdania.community.config.AppConfig;

public class ShopPayPaymentPresenter extends BasePresenter<IShopPayPaymentActivityView> {

    private Context mContext;
    private UserRentAccountMode userRentAccountMode;

    public ShopPayPaymentPresenter(Context context, IShopPayPaymentActivityView iView) {
        super(context, iView);
        this.mContext = context;
        userRentAccountMode = new UserRentAccountModeImpl();
    }

    public void hrTransferPayReceiv(String apiChannel, String channel, int billId, String mode) {
        // showP is called before the request and dimess first thing in each callback, so the
        // progress message is shown once and dismissed on both success and failure.
        iView.showP("支付中，请稍等···");
        userRentAccountMode.hrTransferPayReceiv(apiChannel, channel, billId, mode, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                iView.dimess();
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                // Only RESULT_SUCCESS passes the envelope's result through. Any other status, and
                // a failed request (with status 0 and the exception message), send an empty
                // string.
                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                    iView.showhrTransferPayReceivResult(baseBean.getStatus(), baseBean.getMessage(), baseBean.getResult());
                } else {
                    iView.showhrTransferPayReceivResult(baseBean.getStatus(), baseBean.getMessage(), "");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dimess();
                iView.showhrTransferPayReceivResult(0, throwable.getMessage(), "");
            }
        });
    }

    @Override
    public void release() {

    }
}
