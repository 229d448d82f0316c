/*
 * Presenter that lists, binds and unbinds third-party accounts through AccountBindingMode. Each
 * raw response is turned into a string and parsed with fastjson into a BaseBean, and the status
 * then picks the branch. On success the view gets the parsed result and the server message. For
 * RESULT_CODE_102 only MainActivity.setRefresh is called with "restartLoginKey" on the application
 * context, and the view is not told. Any other status hands the server message and status to the
 * view. Bind and unbind open a progress dialog first and close it at the top of both callbacks.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.CommunityApplication;
import com.obdania.community.activity.IView.AccountBindingActivityView;
import com.obdania.community.activity.MainActivity;
import com.obdania.community.mode.AccountBindingMode;
import com.obdania.community.mode.AccountBindingModeImpl;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.beans.AccountBingBean;
import com.socks.library.KLog;

import java.net.SocketTimeoutException;
import java.util.List;
import com.obdania.community.config.AppConfig;

public class AccountBindingActivityBasePresenter extends BasePresenter<AccountBindingActivityView> {
    /**
     * Created per presenter; all three requests go through this one instance.
     */
    AccountBindingMode accountBindingMode = new AccountBindingModeImpl();

    public AccountBindingActivityBasePresenter(Context context, AccountBindingActivityView iView) {
        super(context, iView);
    }


    public void getTpAccounts() {
        accountBindingMode.getTpAccounts(new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                KLog.d("dlh", o.toString());

                // The whole body is parsed here. BaseBean's result is itself a JSON string, which
                // is parsed a second time in the success branch.
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);

                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // A successful result must be a JSON array. The list is set before the
                        // message and status, so the view already has its data when the code
                        // arrives.
                        List<AccountBingBean> accountBingBeans = JSON.parseArray(baseBean.getResult(), AccountBingBean.class);
                        iView.setTpAccounts(accountBingBeans);
                        iView.setResultCode(baseBean.getMessage(), baseBean.getStatus());
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        // In this branch the view gets neither a list nor a result code. Only the
                        // restart-login refresh is triggered.
                        MainActivity.setRefresh(CommunityApplication.getInstance().getBaseContext(), "restartLoginKey");
                    } else {
                        iView.setTpAccounts(null);
                        iView.setResultCode(baseBean.getMessage(), baseBean.getStatus());
                    }
                } else {
                    // When the body does not parse to a bean, the list is cleared but no result
                    // code is sent, unlike the other branches.
                    iView.setTpAccounts(null);

                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A timeout and any other failure both reach the view.
                if (e instanceof SocketTimeoutException) {
                    iView.setResultCode("网络请求超时，请稍后重试", 0);
                } else {
                    iView.setResultCode("网络请求失败，请稍后重试", 0);
                }
            }
        });
    }

    public void bindTpAccount(String accountType, String accessToken, String openId) {
        // Every path through both callbacks calls dimessP before branching, so the dialog closes
        // even on the 102 branch.
        iView.showP("绑定帐号中");

        accountBindingMode.bindTpAccount(accountType, accessToken, openId, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                KLog.d("dlh", o.toString());
                iView.dimessP();
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);

                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // Unlike the listing call, a bind result is parsed as a single object
                        // describing the new binding.
                        AccountBingBean accountBingBean = JSON.parseObject(baseBean.getResult(), AccountBingBean.class);

                        iView.setAccountBingBean(accountBingBean);
                        iView.setResultCode(baseBean.getMessage(), baseBean.getStatus());
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        MainActivity.setRefresh(CommunityApplication.getInstance().getBaseContext(), "restartLoginKey");
                    } else {
                        iView.setResultCode(baseBean.getMessage(), baseBean.getStatus());
                    }
                } else {
                    // An unparsable body is reported with status 0 and a fixed message. Status 0
                    // is also used for both failure cases below.
                    iView.setResultCode("绑定失败", 0);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                iView.dimessP();
                if (e instanceof SocketTimeoutException) {
                    iView.setResultCode("网络请求超时，请稍后重试", 0);
                } else {
                    iView.setResultCode("绑定失败", 0);
                }
            }
        });
    }

    /**
     * The type is not sent to the server. It is only echoed into every setUnbResultCode call so
     * the view can tell which account the reply belongs to.
     */
    public void unbindTpAccount(int bindId, String type) {
        iView.showP("解绑帐号中");
        accountBindingMode.unbindTpAccount(bindId, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                KLog.d("dlh", o.toString());
                iView.dimessP();
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);

                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {

                        // The argument order here is status, message, type, which is the reverse
                        // of setResultCode's message-then-status order.
                        iView.setUnbResultCode(baseBean.getStatus(), baseBean.getMessage(), type);
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        MainActivity.setRefresh(CommunityApplication.getInstance().getBaseContext(), "restartLoginKey");
                    } else {

                        iView.setUnbResultCode(baseBean.getStatus(), baseBean.getMessage(),type);
                    }
                } else {
                    iView.setUnbResultCode(0, "解绑失败",type);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                iView.dimessP();
                // As in getTpAccounts, every failure is reported; the dialog is still closed
                // above.
                if (e instanceof SocketTimeoutException) {
                    iView.setUnbResultCode(0, "网络请求超时，请稍后重试",type);
                } else {
                    iView.setUnbResultCode(0, "解绑失败",type);
                }
            }
        });
    }

    @Override
    public void release() {

    }

}
