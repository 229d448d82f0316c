/*
 * Sends repair requests as xUtils HTTP POSTs: one fetches the submitted repairs for a unit page by
 * page, and the other submits a new repair request. Each builds a HashMap of fields, wraps it with
 * BaseRequestParams and an ApiConfig endpoint, and hands the raw response string or the error
 * Throwable to the caller's CallBackListener. Cancellation is only logged, so the listener hears
 * nothing in that case.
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

public class RepairModeImpl implements RepairMode {

    @Override
    public void getMaintains(int unitId, int index, int count, String sort, final CallBackListener callBackListener) {
        HashMap<String, Object> objectHashMap = new HashMap<String, Object>();
        // unitId is put in unconditionally, zero included, under the key unitId_optional.
        objectHashMap.put("unitId_optional", unitId);
        // Paging goes as a nested PagingBean. For example, index 0, count 20 and an empty sort
        // give a bean with index 0, count 20 and no sort set by this code.
        PagingBean pagingBean = new PagingBean();
        pagingBean.setIndex(index);
        pagingBean.setCount(count);
        if (!TextUtils.isEmpty(sort)) {
            pagingBean.setSort(sort);
        }
        objectHashMap.put("paging", pagingBean);
        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.hrServiceGetMaintains, objectHashMap);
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

    @Override
    public void maintainRequest(int contractId, String category, String subCategory, String contact, String description, String attachment, final CallBackListener callBackListener) {
        HashMap<String, Object> objectHashMap = new HashMap<String, Object>();

        // contractId, category and contact are always put, even when null. subCategory and
        // attachment are skipped only when null, and description is skipped when null or empty.
        objectHashMap.put("contractId", contractId);
        objectHashMap.put("category", category);

        // An empty subCategory is still sent, because only null is filtered here; description
        // below uses the stricter empty check.
        if (subCategory!=null){
            objectHashMap.put("subCategory", subCategory);
        }

        objectHashMap.put("contact", contact);

        if (!TextUtils.isEmpty(description)) {
            objectHashMap.put("description", description);
        }
        if (attachment!=null) {
            objectHashMap.put("attachment", attachment);
        }

        RequestParams params = BaseRequestParams.getHttpRequestParams(ApiConfig.hrServiceMaintainRequest, objectHashMap);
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
