package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.RealNameAuthenticationBean;
import com.socks.library.KLog;

import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 实名认证: reads the user's ID review status and submits the review data. The three photos are
 * uploaded beforehand (ApiConfig.upload) and only their access names are sent here.
 */
public class RealNameAuthenticationModeImpl implements RealNameAuthenticationMode {

    @Override
    public void userGetIdReviewStatus(CallBackListener callBackListener) {
        // The user is known from the token; the request carries no parameters.
        post(ApiConfig.UserGetIdReviewStatus, new HashMap<String, Object>(), callBackListener);
    }

    /**
     * Empty fields of the bean are left out; state and reason are server-side values and are never
     * sent.
     */
    @Override
    public void userIdReview(RealNameAuthenticationBean mRealNameAuthenticationBean, final CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (mRealNameAuthenticationBean != null) {
            if (!TextUtils.isEmpty(mRealNameAuthenticationBean.getFullname())) {
                map.put("fullname", mRealNameAuthenticationBean.getFullname());
            }
            if (!TextUtils.isEmpty(mRealNameAuthenticationBean.getIdNumber())) {
                map.put("idNumber", mRealNameAuthenticationBean.getIdNumber());
            }
            if (!TextUtils.isEmpty(mRealNameAuthenticationBean.getIdFaceFile())) {
                map.put("idFaceFile", mRealNameAuthenticationBean.getIdFaceFile());
            }
            if (!TextUtils.isEmpty(mRealNameAuthenticationBean.getIdBackFile())) {
                map.put("idBackFile", mRealNameAuthenticationBean.getIdBackFile());
            }
            if (!TextUtils.isEmpty(mRealNameAuthenticationBean.getIdPhotoFile())) {
                map.put("idPhotoFile", mRealNameAuthenticationBean.getIdPhotoFile());
            }
        }
        post(ApiConfig.UserIdReview, map, callBackListener);
    }

    private void post(String url, HashMap<String, Object> map, final CallBackListener callBackListener) {
        RequestParams params = BaseRequestParams.getHttpRequestParams(url, map);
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
            public void onCancelled(Callback.CancelledException cex) {
                KLog.d("dlh", "onCancelled-->" + cex.getMessage());
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
