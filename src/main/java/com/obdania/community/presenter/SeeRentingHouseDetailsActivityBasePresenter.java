/*
 * Loads one rental lease for a detail screen through a ContractModeImpl and sends like or unlike
 * changes through an IHomeContentWebViewModeImpl. The lease request reports codes with setResut
 * around a setDate call. The like call leaves all handling to the caller's listener, which
 * receives the parsed BaseBean.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.SeeRentingHouseDetailsActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractMode;
import com.obdania.community.mode.ContractModeImpl;
import com.obdania.community.mode.IHomeContentWebViewMode;
import com.obdania.community.mode.IHomeContentWebViewModeImpl;
import com.obdania.community.mode.beans.SeeRentionBaseHouseBean;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;

import java.net.UnknownHostException;
import com.obdania.community.config.AppConfig;

public class SeeRentingHouseDetailsActivityBasePresenter extends BasePresenter<SeeRentingHouseDetailsActivityView> {
    private Context mContext;
    private ContractMode contractMode;
    private IHomeContentWebViewMode homeContentWebViewMode;

    public SeeRentingHouseDetailsActivityBasePresenter(Context context, SeeRentingHouseDetailsActivityView iView) {
        super(context, iView);
        this.mContext = context;
        contractMode = new ContractModeImpl();
        homeContentWebViewMode = new IHomeContentWebViewModeImpl();
    }

    @Override
    public void release() {

    }


    /*
  承租人查询招租租约的详情
 */
    public void getLeaseInfo(int houseId, int leaseId) {
        // setResut gets 3 before the request and 100 after setDate on success. Server failures
        // pass their own status and message, and unparsable replies or transport errors pass 0
        // with an empty message.
        iView.setResut(3, "");
        contractMode.getLeaseInfo(houseId, leaseId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                KLog.d("dlh", JSON.toJSON(object));
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        SeeRentionBaseHouseBean seeRentionBaseHouseBean = JSON.parseObject(baseBean.getResult(), SeeRentionBaseHouseBean.class);
                    // setDate runs before setResut(100, ...), so the data is set before completion
                    // is reported.
                    iView.setDate(seeRentionBaseHouseBean);
                        iView.setResut(100, "");
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        // The login branch only toasts; no setResut follows, so the last value the
                        // view received is 3.
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        iView.setResut(baseBean.getStatus(), baseBean.getMessage());
                    }
                } else {
                    iView.setResut(0, "");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // An unknown host is only logged here. It then takes the same setResut(0, "") path
                // as any other failure.
                if (throwable instanceof UnknownHostException) {
                    KLog.d("dlh", "UnknownHostException------------------->");

                }
                iView.setResut(0, "");
                KLog.d("dlh", JSON.toJSON(throwable));
            }
        });

    }


    /**
     * 点赞，取消点赞
     */
    public void setFavorite(String targetType, int targetId, int liked, final CallBackListener callBackListener) {
        // callBackListener is final so the anonymous listener can capture it. On success it
        // receives a BaseBean object rather than the raw reply, and failures pass the throwable
        // through unchanged.
        homeContentWebViewMode.setFavorite(targetType, targetId, liked, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                callBackListener.onSuccess(baseBean);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callBackListener.onFailure(throwable);
            }
        });
    }


}
