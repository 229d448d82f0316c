/*
 * Turns ContractDeposit's operations into xUtils HTTP POSTs against ApiConfig endpoints. Uploads
 * build a multipart RequestParams with the file under the part name "file". Every other method
 * fills a parameter map and lets BaseRequestParams build the request from it. All methods except
 * uploadCommonFile wrap the outcome in an anonymous CommonCallback, which forwards the response
 * string or Throwable to the CallBackListener and only logs a cancellation. uploadCommonFile
 * instead passes the caller's ProgressCallback straight to xUtils and returns the Cancelable
 * handle.
 */
package com.obdania.community.mode;

import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.ContractUser;
import com.socks.library.KLog;

import java.io.File;
import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 合同存证
 */
public class ContractDepositImpl implements ContractDeposit {

    @Override
    public void uploadFile(String path, final CallBackListener callBackListener) {
        // The request is built without a parameter map, so the file part added below is the only
        // field set in this method.
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.upload);
        params.setMultipart(true);
        // No content type is given (the third argument is null). new File throws
        // NullPointerException right here if path is null, before any request starts.
        params.addBodyParameter("file", new File(path), null);
        x.http().post(params,
                new Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String result) {
                        // The upload response is forwarded without being logged, unlike the other
                        // requests in this class.
                        callBackListener.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        callBackListener.onFailure(ex);
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        KLog.d("dlh", cex.getMessage());
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    //上传带进度监听
    @Override
    public Callback.Cancelable uploadCommonFile(String path, Callback.ProgressCallback mProgressCallback) {
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.upload);
        params.setMultipart(true);
        // Cancel-fast makes a cancel through the returned handle take effect promptly rather than
        // waiting for the transfer to finish.
        params.setCancelFast(true);
        params.addBodyParameter("file", new File(path));
        // The caller's ProgressCallback receives every event directly, including cancellation,
        // because no wrapper sits in between. The caller must keep the returned handle to cancel
        // the upload.
        Callback.Cancelable cancelableCall = x.http().post(params, mProgressCallback);
        return cancelableCall;
    }

    //添加成员
    @Override
    public void addTenant(ContractUser contractUser, int contractId, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        // Nine fields of the ContractUser are copied alongside contractId. A null value is stored
        // as a null entry, since HashMap allows it.
        params.put("contractId",contractId);
        params.put("fullname",contractUser.getFullname());
        params.put("mobileZone",contractUser.getMobileZone());
        params.put("mobile",contractUser.getMobile());
        params.put("idNumber",contractUser.getIdNumber());
        // Nothing is uploaded here, and both card image values are sent exactly as the bean holds
        // them.
        params.put("idFaceFile",contractUser.getIdFaceFile());
        params.put("idBackFile",contractUser.getIdBackFile());
        params.put("isChild",contractUser.getIsChild());
        params.put("cardNumber",contractUser.getCardNumber());
        params.put("relationship",contractUser.getRelationship());
        RequestParams requestParams = BaseRequestParams.getHttpRequestParams(ApiConfig.ContractAddTenant, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                KLog.d("dlh", "-->" + response);
                callBackListener.onSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callBackListener.onFailure(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                KLog.d("dlh", e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //删除成员
    @Override
    public void deleteTenant(int relateId, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        // The member is identified only by its relation id, so no contract id is sent.
        params.put("relateId",relateId);
        RequestParams requestParams = BaseRequestParams.getHttpRequestParams(ApiConfig.ContractDeleteTenant, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                KLog.d("dlh", "-->" + response);
                callBackListener.onSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callBackListener.onFailure(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                KLog.d("dlh", e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
    //证件号码
    @Override
    public void updateTenant(int relateId,String idNumber, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        // Only the identity number is sent with the relation id, so this call cannot change any
        // other member field.
        params.put("relateId",relateId);
        params.put("idNumber",idNumber);
        RequestParams requestParams = BaseRequestParams.getHttpRequestParams(ApiConfig.ContractUpdateTenant, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                KLog.d("dlh", "-->" + response);
                callBackListener.onSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callBackListener.onFailure(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                KLog.d("dlh", e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void createJoinCode(int contractId, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        // Only the contract id is needed, and whatever the server returns reaches the listener as
        // the raw response string.
        params.put("contractId",contractId);
        RequestParams requestParams = BaseRequestParams.getHttpRequestParams(ApiConfig.createJoinCode, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                KLog.d("dlh", "-->" + response);
                callBackListener.onSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callBackListener.onFailure(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                KLog.d("dlh", e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void joinRedeem(int contractId, int redeemCode, String fullname, String idNumber, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("contractId",contractId);
        // redeemCode is an int, so any leading zeros a user typed are already gone; for example,
        // 0042 arrives as 42.
        params.put("redeemCode",redeemCode);
        params.put("fullname",fullname);
        params.put("idNumber",idNumber);

        RequestParams requestParams = BaseRequestParams.getHttpRequestParams(ApiConfig.joinRedeem, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                KLog.d("dlh", "-->" + response);
                callBackListener.onSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callBackListener.onFailure(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                KLog.d("dlh", e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void getJoinCode(int contractId, final CallBackListener callBackListener) {
        HashMap<String, Object> params = new HashMap<>();
        // Posts the same single contractId as createJoinCode, but to the getJoinCode endpoint.
        params.put("contractId",contractId);

        RequestParams requestParams = BaseRequestParams.getHttpRequestParams(ApiConfig.getJoinCode, params);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                KLog.d("dlh", "-->" + response);
                callBackListener.onSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                callBackListener.onFailure(throwable);
            }

            @Override
            public void onCancelled(CancelledException e) {
                // As elsewhere in this class, cancellation is only logged and the listener gets
                // neither onSuccess nor onFailure.
                KLog.d("dlh", e.getMessage());
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
