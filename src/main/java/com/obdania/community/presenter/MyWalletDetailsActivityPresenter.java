/*
 * Loads one wallet record by id and reports it to the details view through
 * setMyWalletDetailsResult. The record's target is JSON text, which is parsed a second time into a
 * withdrawal, shop bill or part-time bill bean, picked by substring tests on the record's target
 * type. Errors are reported as status 0 with a null record, and a session-expired status shows the
 * re-login toast without calling the view.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IMyWalletDetailsView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.MyWalletMode;
import com.obdania.community.mode.MyWalletModeImpl;
import com.obdania.community.mode.beans.MyWalletRecordBean;
import com.obdania.community.mode.beans.PartTimeRecordDetailsBean;
import com.obdania.community.mode.beans.PayBillDetailsBean;
import com.obdania.community.mode.beans.WithdrawalsDetailsBean;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.config.AppConfig;

/**
 * 描述：钱包详情
 */
public class MyWalletDetailsActivityPresenter extends BasePresenter<IMyWalletDetailsView> {


    /**
     * Needed for the re-login toast and the error strings.
     */
    private Context mContext;
    private MyWalletMode myWalletMode;

    public MyWalletDetailsActivityPresenter(Context mContext, IMyWalletDetailsView iMyWalletDetailsView) {
        super(mContext, iMyWalletDetailsView);
        this.mContext = mContext;
        myWalletMode = new MyWalletModeImpl();
    }

    /**
     * The view is told before the request is sent, so it must handle status 3 ahead of any reply.
     */
    public void getWalletRecordInfo(int id) {
        // 3: loading state shown before the request
        iView.setMyWalletDetailsResult(3, "", null);
        myWalletMode.getWalletRecordInfo(id, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                try {
                    BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            // The parsed record keeps its raw target string, and the typed bean is
                            // attached separately as the target object.
                            MyWalletRecordBean myWalletRecordBean = JSON.parseObject(baseBean.getResult(), MyWalletRecordBean.class);
                            // The tests use contains and run in order, so the first match wins;
                            // for example "SHOP_TRANSFER_BILL" fails the first test and matches
                            // the second. A type matching none leaves the target object unset, and
                            // the record is still delivered.
                            if (myWalletRecordBean.getTargetType().contains("WALLET_WITHDRAW")) {
                                WithdrawalsDetailsBean withdrawalsDetailsBean = JSON.parseObject(myWalletRecordBean.getTarget(), WithdrawalsDetailsBean.class);
                                // The target object is set only when the second parse gives a
                                // bean, so a null target string leaves it unset.
                                if (withdrawalsDetailsBean != null) {
                                    myWalletRecordBean.setTargetObject(withdrawalsDetailsBean);
                                }
                            } else if (myWalletRecordBean.getTargetType().contains("SHOP_TRANSFER_BILL")) {
                                PayBillDetailsBean payBillDetailsBean = JSON.parseObject(myWalletRecordBean.getTarget(), PayBillDetailsBean.class);
                                if (payBillDetailsBean != null) {
                                    myWalletRecordBean.setTargetObject(payBillDetailsBean);
                                }
                            } else if (myWalletRecordBean.getTargetType().contains("PARTTIME_BILL")) {//PARTTIME_BILL
                                PartTimeRecordDetailsBean partTimeRecordDetailsBean = JSON.parseObject(myWalletRecordBean.getTarget(), PartTimeRecordDetailsBean.class);
                                if (partTimeRecordDetailsBean != null) {
                                    myWalletRecordBean.setTargetObject(partTimeRecordDetailsBean);
                                }
                            }

                            // The record goes to the view with the server's status and message.
                            iView.setMyWalletDetailsResult(baseBean.getStatus(), baseBean.getMessage(), myWalletRecordBean);
                        } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            // Session expiry ends here with no view callback, so the loading state
                            // shown earlier is not replaced.
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {
                            iView.setMyWalletDetailsResult(baseBean.getStatus(), baseBean.getMessage(), null);
                        }
                    } else {
                        iView.setMyWalletDetailsResult(baseBean.getStatus(), baseBean.getMessage(), null);
                    }
                } catch (Exception e) {
                    // Exceptions during parsing, such as a record without a target type, are
                    // reported as status 0 with the network error text.
                    iView.setMyWalletDetailsResult(0, mContext.getResources().getString(R.string.network_error), null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Network failure uses the same status 0 and message as the catch block.
                iView.setMyWalletDetailsResult(0, mContext.getResources().getString(R.string.network_error), null);
            }
        });
    }

    @Override
    public void release() {

    }
}
