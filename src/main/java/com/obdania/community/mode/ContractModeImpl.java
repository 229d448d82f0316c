/*
 * Sends contract, redemption and lease-search requests to the server as asynchronous xUtils POST
 * calls. Each public method follows the same path: it copies into a HashMap only the arguments
 * that pass a presence check. It then hands that map and an ApiConfig endpoint constant to
 * BaseRequestParams.getHttpRequestParams and posts the result with x.http(). The raw response
 * string goes to the caller's onSuccess and any Throwable to onFailure. No state is kept between
 * calls, so the methods can be called in any order, and parsing the response is left to the
 * listener.
 */
package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.SeeRentionSearchParamsBean;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ContractModeImpl implements ContractMode {
    /**
     * Looks up one contract by whichever identifiers are supplied. Every value is sent as a String
     * via String.valueOf, while the other methods here put boxed Integers. For example
     * getContract(0, null, 12, 0, l) sends houseId "12" and generation "0", because contractId 0
     * and the null serial are dropped.
     */
    @Override
    public void getContract(int contractId, String caseSerial, int houseId, int generation,
                            final CallBackListener callBackListener) {
        // Only keys whose argument passes its check are added, so an absent argument produces an
        // absent key rather than a 0 or "" value.
        HashMap<String, Object> paramsTemp = new HashMap<>();
        if (contractId > 0)
            paramsTemp.put("contractId", String.valueOf(contractId));
        if (!TextUtils.isEmpty(caseSerial))
            paramsTemp.put("caseSerial", caseSerial);
        if (houseId > 0)
            paramsTemp.put("houseId", String.valueOf(houseId));
        // generation uses >= 0, so 0 counts as a real value and is sent; only a negative number
        // leaves the key out.
        if (generation >= 0)
            paramsTemp.put("generation", String.valueOf(generation));
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.getContract, paramsTemp);
        // post returns at once and the listener is called later from this callback, so the result
        // is not available when getContract returns.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess-->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }
                callBackListener.onFailure(ex);
            }

            // Cancellation is only logged and reaches neither onSuccess nor onFailure on the
            // listener.
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                KLog.d("dlh", "onCancelled-->" + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fetches a page of contracts. A state of 0 or below means no state key, and a null pagingBean
     * is replaced by a default page. For example getContractList(0, null, l) sends only paging
     * with index 0, count -1 and sort DESC.
     */
    @Override
    public void getContractList(int state, PagingBean pagingBean, final CallBackListener callBackListener) {
        HashMap<String, Object> paramsTemp = new HashMap<>();
        // state goes in as a boxed Integer, not as a String as in getContract.
        if (state > 0) {
            paramsTemp.put("state", state);
        }
        // The default is assigned to the parameter variable only, so the caller's reference stays
        // null and no PagingBean is handed back.
        if (pagingBean == null) {
            pagingBean = new PagingBean();
            pagingBean.setIndex(0);
            pagingBean.setCount(-1);
            pagingBean.setSort("DESC");
        }
        // The PagingBean object itself is placed under one key rather than as separate index,
        // count and sort entries.
        paramsTemp.put("paging", pagingBean);
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.getBContractList, paramsTemp);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess-->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                KLog.d("dlh", "onCancelled-->" + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts to the same getBContractList endpoint as getContractList, but state is always sent,
     * including 0 or negative values, and caseSerial is added when non-empty. With state 2,
     * caseSerial "" and null paging, the body holds state 2 and the default page.
     */
    @Override
    public void getHistoricalLease(int state, String caseSerial, PagingBean pagingBean, final CallBackListener callBackListener) {
        HashMap<String, Object> paramsTemp = new HashMap<>();
        paramsTemp.put("state", state);
        if (!TextUtils.isEmpty(caseSerial))
            paramsTemp.put("caseSerial", caseSerial);
        // Same default page as getContractList: index 0, count -1, sort DESC.
        if (pagingBean == null) {
            pagingBean = new PagingBean();
            pagingBean.setIndex(0);
            pagingBean.setCount(-1);
            pagingBean.setSort("DESC");
        }
        paramsTemp.put("paging", pagingBean);
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.getBContractList, paramsTemp);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess-->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                KLog.d("dlh", "onCancelled-->" + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Reuses the getContract endpoint but sends only redeemId, with no presence check, so a
     * redeemCode of 0 is still posted as redeemId 0. The parameter redeemCode maps to the key
     * redeemId, here and in saveRedeemByContract.
     */
    @Override
    public void getContractByRedeemCode(int redeemCode, final CallBackListener callBackListener) {
        HashMap<String, Object> paramsTemp = new HashMap<>();
        paramsTemp.put("redeemId", redeemCode);
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.getContract, paramsTemp);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess-->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                KLog.d("dlh", "onCancelled-->" + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * contractId, redeemId and fullname are always put, so a null fullname is stored as a null map
     * value. For example (7, 3, name, "", null) yields only the keys contractId, redeemId and
     * fullname.
     */
    @Override
    public void saveRedeemByContract(int contractId, int redeemCode, String fullname, String idNumber, String relationship, final CallBackListener callBackListener) {
        HashMap<String, Object> paramsTemp = new HashMap<>();
        paramsTemp.put("contractId", contractId);
        paramsTemp.put("redeemId", redeemCode);
        paramsTemp.put("fullname", fullname);
        // idNumber and relationship are optional and are added only when non-empty.
        if (!TextUtils.isEmpty(idNumber)) {
            paramsTemp.put("idNumber", idNumber);
        }
        if (!TextUtils.isEmpty(relationship)) {
            paramsTemp.put("relationship", relationship);
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.contractRedeem, paramsTemp);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess-->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                KLog.d("dlh", "onCancelled-->" + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Searches lease listings with filters read from a SeeRentionSearchParamsBean. Each numeric
     * filter is sent only when positive and each string only when non-empty, so zero and "" mean
     * not set. A null bean sends no filters, and a null pagingBean sends no paging, because no
     * default page is built here, unlike the contract list methods.
     */
    @Override
    public void getHrHouseSearchLease(SeeRentionSearchParamsBean paramsBean, PagingBean pagingBean, final CallBackListener callBackListener) {
        HashMap<String, Object> paramsTemp = new HashMap<>();
        if (paramsBean !=null){
            if(paramsBean.getAdcode() > 0){
                paramsTemp.put("adcode",paramsBean.getAdcode());
            }
            if(!TextUtils.isEmpty(paramsBean.getKeyword())){
                paramsTemp.put("keyword",paramsBean.getKeyword());
            }
            if(paramsBean.getCommunityId() > 0){
                paramsTemp.put("communityId",paramsBean.getCommunityId());
            }
            // Each rent bound is checked on its own, so a one-sided range such as only rentUp can
            // be sent.
            if(paramsBean.getRentLow() > 0){
                paramsTemp.put("rentLow",paramsBean.getRentLow());
            }
            if(paramsBean.getRentUp() > 0){
                paramsTemp.put("rentUp",paramsBean.getRentUp());
            }
            // rentType alone is checked with >= 0, so 0 is a real choice that is sent, and only a
            // negative value omits it. For example rentLow 1000, rentUp 0 and rentType 0 give
            // rentLow 1000 and rentType 0, with no rentUp key.
            if(paramsBean.getRentType() >= 0){
                paramsTemp.put("rentType",paramsBean.getRentType());
            }
            if(paramsBean.getType() > 0){
                paramsTemp.put("type",paramsBean.getType());
            }
            if(!TextUtils.isEmpty(paramsBean.getDepositType())){
                paramsTemp.put("depositType",paramsBean.getDepositType());
            }
            if(!TextUtils.isEmpty(paramsBean.getLayout())){
                paramsTemp.put("layout",paramsBean.getLayout());
            }
            if(!TextUtils.isEmpty(paramsBean.getSort())){
                paramsTemp.put("sort",paramsBean.getSort());
            }
        }
        if (pagingBean != null) {
            paramsTemp.put("paging", pagingBean);
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.hrHouseSearchLease, paramsTemp);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess-->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                KLog.d("dlh", "onCancelled-->" + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Fetches lease details by house id, lease id or both. Each id is sent only when positive, so
     * getLeaseInfo(0, 0, l) posts an empty map.
     */
    @Override
    public void getLeaseInfo(int houseId, int leaseId, final CallBackListener callBackListener) {
        HashMap<String, Object> paramsTemp = new HashMap<>();
        if (houseId > 0) {
            paramsTemp.put("houseId", houseId);
        }
        if (leaseId > 0) {
            paramsTemp.put("leaseId", leaseId);
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.hrHouseGetLeaseInfo, paramsTemp);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess-->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }
                KLog.d("dlh", "onCancelled-->" + ex.getMessage());
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

                KLog.d("dlh", "onCancelled-->" + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * contractId is sent only when positive and mode only when non-empty; both are passed to the
     * updateReply endpoint as given.
     */
    @Override
    public void updateReply(int contractId, String mode, final CallBackListener callBackListener) {
        HashMap<String, Object> paramsTemp = new HashMap<>();
        if (contractId > 0) {
            paramsTemp.put("contractId", contractId);
        }
        if (!TextUtils.isEmpty(mode)) {
            paramsTemp.put("mode", mode);
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.updateReply, paramsTemp);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess-->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }
                KLog.d("dlh", "onCancelled-->" + ex.getMessage());
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

                KLog.d("dlh", "onCancelled-->" + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Builds the same contractId and mode body as updateReply and differs only in posting to the
     * renewReply endpoint.
     */
    @Override
    public void renewReply(int contractId, String mode, final CallBackListener callBackListener) {
        HashMap<String, Object> paramsTemp = new HashMap<>();
        if (contractId > 0) {
            paramsTemp.put("contractId", contractId);
        }
        if (!TextUtils.isEmpty(mode)) {
            paramsTemp.put("mode", mode);
        }
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.renewReply, paramsTemp);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                KLog.d("dlh", "onSuccess-->" + result);
                callBackListener.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) ex;
                    int responseCode = httpEx.getCode();
                    String responseMsg = httpEx.getMessage();
                    String errorResult = httpEx.getResult();
                }
                KLog.d("dlh", "onCancelled-->" + ex.getMessage());
                callBackListener.onFailure(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

                KLog.d("dlh", "onCancelled-->" + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
