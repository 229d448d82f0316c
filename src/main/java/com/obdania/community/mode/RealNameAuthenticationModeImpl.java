package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.RealNameAuthenticationBean;

import java.util.HashMap;

/**
 * 实名认证: reads the user's ID review status and submits the review data. The three photos are
 * uploaded beforehand (ApiConfig.upload) and only their access names are sent here.
 */
public class RealNameAuthenticationModeImpl implements RealNameAuthenticationMode {

    @Override
    public void userGetIdReviewStatus(CallBackListener callBackListener) {
        // The user is known from the token; the request carries no parameters.
        BaseRequestParams.post(ApiConfig.UserGetIdReviewStatus, new HashMap<String, Object>(), callBackListener);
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
        BaseRequestParams.post(ApiConfig.UserIdReview, map, callBackListener);
    }
}
