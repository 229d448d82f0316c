/*
 * Fetches the wallet balance and reports it through one view method, setCurrentBalance, with the
 * status, the message and a parsed MyWalletBean on success. Failed or unexpected replies pass null
 * as the wallet, and a session-expired status shows the re-login toast without calling the view.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IMyWalletActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.MyWalletMode;
import com.obdania.community.mode.MyWalletModeImpl;
import com.obdania.community.mode.beans.MyWalletBean;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;
import com.obdania.community.config.AppConfig;

/**
 * 描述：我的钱包
 */
public class MyWalletActivityPresenter extends BasePresenter<IMyWalletActivityView> {


    /**
     * Kept for the re-login toast and for loading error strings.
     */
    private Context mContext;
    private MyWalletMode myWalletMode;

    public MyWalletActivityPresenter(Context mContext, IMyWalletActivityView iMyWalletActivityView) {
        super(mContext, iMyWalletActivityView);
        this.mContext = mContext;
        myWalletMode = new MyWalletModeImpl();
    }

    public void getWallet() {
        // One request per call; nothing is cached between calls.
        myWalletMode.getWallet(new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                try {
                    KLog.d("devlog", "submitNewPass--->" + o.toString());
                    BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            // The result field is JSON text parsed a second time into the wallet
                            // bean.
                            MyWalletBean walletBean = JSON.parseObject(baseBean.getResult(), MyWalletBean.class);
                            iView.setCurrentBalance(baseBean.getStatus(), baseBean.getMessage(), walletBean);
                        } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {
                            iView.setCurrentBalance(baseBean.getStatus(), baseBean.getMessage(), null);
                        }
                    } else {
                        iView.setCurrentBalance(baseBean.getStatus(), baseBean.getMessage(), null);
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply is reported like a network failure,
                    // status 0 with the network error text.
                    iView.setCurrentBalance(0, mContext.getResources().getString(R.string.network_error), null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Matches the catch block, so the view cannot tell a transport error from a parse
                // error.
                iView.setCurrentBalance(0, mContext.getResources().getString(R.string.network_error), null);
            }
        });
    }

    /**
     * Holds no resources to free.
     */
    @Override
    public void release() {

    }
}
