/*
 * Posts a complaint report built from a ReportComplaintsBean to the tip-off endpoint through
 * xUtils. The raw response string or the error Throwable goes to the caller's CallBackListener.
 * Fields are included only when set: targetId when above zero, and the four string fields when
 * non-empty. Cancellation is only logged and never reaches the listener.
 */
package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.ReportComplaintsBean;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ReportComplaintsModeimpl implements ReportComplaintsMode {

    @Override
    public void appTipOff(ReportComplaintsBean mReportComplaintsBean, final CallBackListener callBackListener) {
        HashMap<String, Object> objectHashMap = new HashMap<String, Object>();
        // A targetId of zero or less is left out. For example, a bean with only title and
        // description set posts just those two keys.
        if (mReportComplaintsBean.getTargetId() > 0) {
            objectHashMap.put("targetId", mReportComplaintsBean.getTargetId());
        }
        if (!TextUtils.isEmpty(mReportComplaintsBean.getTargetType())) {
            objectHashMap.put("targetType", mReportComplaintsBean.getTargetType());
        }
        if (!TextUtils.isEmpty(mReportComplaintsBean.getTitle())) {
            objectHashMap.put("title", mReportComplaintsBean.getTitle());
        }
        if (!TextUtils.isEmpty(mReportComplaintsBean.getDescription())) {
            objectHashMap.put("description", mReportComplaintsBean.getDescription());
        }
        if (!TextUtils.isEmpty(mReportComplaintsBean.getFiles())) {
            objectHashMap.put("files", mReportComplaintsBean.getFiles());
        }

        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.apptipoff,objectHashMap);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess--->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                KLog.d("dlh", cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });

    }
}
