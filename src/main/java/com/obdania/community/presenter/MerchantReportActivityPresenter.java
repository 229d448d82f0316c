/*
 * Submits a report about a merchant through ReportComplaintsMode and passes the outcome to
 * setappTipOffResult on the view. Success and ordinary error statuses both forward the server
 * status and message unchanged, so the view decides how to present each.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IMerchantReportActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ReportComplaintsMode;
import com.obdania.community.mode.ReportComplaintsModeimpl;
import com.obdania.community.mode.beans.ReportComplaintsBean;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.config.AppConfig;

public class MerchantReportActivityPresenter extends BasePresenter<IMerchantReportActivityView> {

    private ReportComplaintsMode reportComplaintsMode;
    private Context mContext;

    public MerchantReportActivityPresenter(Context context, IMerchantReportActivityView iView) {
        super(context, iView);
        this.mContext = context;
        reportComplaintsMode = new ReportComplaintsModeimpl();
    }

    public void appTipOff(ReportComplaintsBean mReportComplaintsBean) {
        reportComplaintsMode.appTipOff(mReportComplaintsBean, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.setappTipOffResult(baseBean.getStatus(), baseBean.getMessage());
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        // Code 102 shows the restart-login prompt instead, and the view receives
                        // no result callback.
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        iView.setappTipOffResult(baseBean.getStatus(), baseBean.getMessage());
                    }
                } else {
                    // A null parse result and a transport failure both report status 0 with the
                    // same fixed message.
                    iView.setappTipOffResult(0, "举报失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setappTipOffResult(0, "举报失败");
            }
        });
    }

    @Override
    public void release() {

    }
}
