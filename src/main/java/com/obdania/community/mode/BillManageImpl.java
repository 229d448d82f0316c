/*
 * Implements BillManage by posting JSON bodies to the ApiConfig endpoints through xUtils and
 * passing the raw response text to the listener unparsed. Errors reach onFailure with the
 * Throwable, while a cancel is only logged or ignored, so the listener hears nothing in that case.
 * The refresh and load-more calls build identical bodies against the same getBillList endpoint.
 * Which page comes back is set only by the index and count the caller passes, so the caller tracks
 * paging state.
 */
package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.config.ApiConfig;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BillManageImpl implements BillManage {

    @Override
    public void getRefreshDates(int contractId, String caseSerial, int index, int count, final CallBackListener callBackListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (contractId > 0) {
            hashMap.put("contractId", contractId);
        }
        if (!TextUtils.isEmpty(caseSerial)) {
            hashMap.put("caseSerial", caseSerial);
        }
        // index and count travel together as one nested "paging" object, not as top-level fields.
        PagingBean pagingBean = new PagingBean();
        pagingBean.setIndex(index);
        pagingBean.setCount(count);
        hashMap.put("paging", pagingBean);

        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.getBillList, hashMap);

        x.http().post(params, new Callback. CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh","result-->"+result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getLoadMoreDates(int contractId, String caseSerial, int index, int count, final CallBackListener callBackListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (contractId>0){
            hashMap.put("contractId", contractId);
        }
        if (!TextUtils.isEmpty(caseSerial)) {
            hashMap.put("caseSerial", caseSerial);
        }
        PagingBean pagingBean = new PagingBean();
        pagingBean.setIndex(index);
        pagingBean.setCount(count);
        hashMap.put("paging", pagingBean);

        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.getBillList, hashMap);

        x.http().post(params, new Callback. CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh","result-->"+result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void changeStateTo2(int billId, int transferChannel, final CallBackListener callBackListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (billId>0){
            hashMap.put("billId", billId);
        }
        hashMap.put("transferChannel", transferChannel);

        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.changeStateTo2, hashMap);

        x.http().post(params, new Callback. CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh","result-->"+result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void getBillDetail(int billId, final CallBackListener callBackListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("billId", billId);

        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.getBillDetail, hashMap);
        x.http().post(params, new Callback. CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess--Result:->" + result);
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

    @Override
    public void createThumbnail(int billId, final CallBackListener callBackListener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("billId", billId);

        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.createThumbnail, hashMap);
        x.http().post(params, new Callback. CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess--Result:->" + result);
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
}
