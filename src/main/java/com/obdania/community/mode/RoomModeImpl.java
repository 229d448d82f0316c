/*
 * Carries out the move-out requests as xUtils HTTP POSTs: fetching checkout details, saving a
 * checkout, withdrawing it, and uploading a file as multipart. The three form calls pass the raw
 * response string or the error Throwable straight to CallBackListener. Upload instead parses the
 * response itself and hands CallBackListener2 either an UPloadFileResultBean or a message string.
 * In the form calls the cancel and finish callbacks are empty, so a cancelled request leaves the
 * listener unnotified.
 */
package com.obdania.community.mode;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.UPloadFileResultBean;
import com.socks.library.KLog;

import java.io.File;
import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;
import com.obdania.community.config.AppConfig;

public class RoomModeImpl implements RoomMode {
    @Override
    public void getRoomState(int unitId_optional, final CallBackListener callBackListener) {
        HashMap<String, Object> paramsHashMap = new HashMap<>();
        // The parameter named unitId_optional is sent under the key contractId without any check,
        // so zero is posted as is.
        paramsHashMap.put("contractId", unitId_optional);
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.getCheckoutDetail, paramsHashMap);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "result-->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void submitRoomState(int contractId, String vacateDate, String reason, String depositFile, final CallBackListener callBackListener) {
        HashMap<String, Object> paramsHashMap = new HashMap<>();
        // Each field is added only when set: contractId when above zero, and strings when
        // non-empty. For example, contractId 0 with a date and a reason posts only vacateDate and
        // reason.
        if (contractId > 0) {
            paramsHashMap.put("contractId", contractId);
        }
        if (!TextUtils.isEmpty(vacateDate)) {
            paramsHashMap.put("vacateDate", vacateDate);
        }
        if (!TextUtils.isEmpty(reason)) {
            paramsHashMap.put("reason", reason);
        }
        if (!TextUtils.isEmpty(depositFile)) {
            paramsHashMap.put("depositFile", depositFile);
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.saveCheckout, paramsHashMap);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "result-->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void upload(String path, String acceName, final CallBackListener2 callBackListener) {
        // This uses the getHttpRequestParams overload that takes no map, and then switches the
        // request to multipart so the file travels as a form part.
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.upload);
        params.setMultipart(true);
        // The file part is named "file" and is given a null content type.
        params.addBodyParameter("file", new File(path), null);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess-->" + result);
                // The response envelope is parsed first; only a status equal to
                // AppConfig.RESULT_SUCCESS leads to a second parse of its result field into
                // UPloadFileResultBean.
                BaseBean baseBean = JSON.parseObject(result, BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        UPloadFileResultBean fileResultBean = JSON.parseObject(baseBean.getResult(), UPloadFileResultBean.class);
                        callBackListener.onSuccess(fileResultBean);
                    } else {
                        // A non-success status passes the server's message text to the listener,
                        // not an exception.
                        callBackListener.onFailure(baseBean.getMessage());
                    }

                } else {
                    // A response that fastjson parses to null falls back to a fixed failure
                    // message.
                    callBackListener.onFailure("失败");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                KLog.d("dlh", "onError-->" + ex.getMessage());
                // Unlike the other calls, errors reach CallBackListener2 as ex.getMessage(), which
                // can be null.
                callBackListener.onFailure(ex.getMessage());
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

    @Override
    public void returnCheckout(int contractId, final CallBackListener callBackListener) {
        HashMap<String, Object> paramsHashMap = new HashMap<>();
        // A contractId of zero or less is dropped, so the withdraw request is posted with an empty
        // map.
        if (contractId > 0) {
            paramsHashMap.put("contractId", contractId);
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.returnCheckout, paramsHashMap);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "result-->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


}
