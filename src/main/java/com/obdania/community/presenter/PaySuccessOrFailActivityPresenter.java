/*
 * Queries a bill's payment result and shows it, with a show/dismes pair of view calls around the
 * request. On RESULT_SUCCESS the result string is parsed as a PayOrderBean and passed to
 * showPayResult. Otherwise, or if that bean is null, any non-empty server message is shown through
 * the base presenter's toastShow.
 */
package com.obdania.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.PaySuccessOrFailActivityIView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.UserRentAccountMode;
import com.obdania.community.mode.UserRentAccountModeImpl;
import com.obdania.community.mode.beans.PayOrderBean;
import com.socks.library.KLog;
import com.obdania.community.config.AppConfig;

public class PaySuccessOrFailActivityPresenter extends BasePresenter<PaySuccessOrFailActivityIView> {
    private UserRentAccountMode userRentAccountMode = new UserRentAccountModeImpl();

    public PaySuccessOrFailActivityPresenter(Context mContext, PaySuccessOrFailActivityIView iView) {
        super(mContext, iView);
    }

    public void getPayResult(String billId) {
        iView.show();
        userRentAccountMode.getPayResult(billId, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                // Both callbacks dismiss first, so the indicator opened by show() closes on every
                // path, including a null BaseBean that triggers nothing else.
                iView.dismes();
                // Logs the raw response under the tag "dlh" before it is parsed.
                KLog.d("dlh", JSON.toJSON(result));
                BaseBean baseBean = JSON.parseObject(result.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        PayOrderBean payOrderBean = JSON.parseObject(baseBean.getResult(), PayOrderBean.class);
                        if (payOrderBean != null) {
                            iView.showPayResult(payOrderBean);
                        } else {
                            // TextUtils.isEmpty is true for both null and "", so a blank message
                            // produces neither a toast nor any view update.
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                toastShow(baseBean.getMessage());
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(baseBean.getMessage())) {
                            toastShow(baseBean.getMessage());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dismes();
            }
        });
    }

    @Override
    public void release() {

    }
}
