/*
 * Drives a real-name verification screen through three independent requests: submitting identity
 * data, fetching the current review status, and uploading a file. Submit and upload call showP
 * before the request and dimess in both callbacks, while the status fetch first pushes a
 * placeholder result to the view. Every reply is parsed as a BaseBean. RESULT_SUCCESS unpacks its
 * result, and RESULT_CODE_102 goes to AppRentUtils.toastRestartLogin without any view result.
 * Other outcomes are reported to the view with a status and message.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IRealNameAuthenticationActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractDeposit;
import com.obdania.community.mode.ContractDepositImpl;
import com.obdania.community.mode.RealNameAuthenticationMode;
import com.obdania.community.mode.RealNameAuthenticationModeImpl;
import com.obdania.community.mode.beans.RealNameAuthenticationBean;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.config.AppConfig;

public class RealNameAuthenticationActivityPresenter extends BasePresenter<IRealNameAuthenticationActivityView> {

    /**
     * Used only by uploadFile; the other two requests go through mRealNameAuthenticationMode.
     */
    private ContractDeposit contractDeposit;
    private RealNameAuthenticationMode mRealNameAuthenticationMode;
    private Context mContext;
    public RealNameAuthenticationActivityPresenter(Context mActivity, IRealNameAuthenticationActivityView iRealNameAuthenticationActivityView) {
        super(mActivity, iRealNameAuthenticationActivityView);
        this.mContext=mActivity;
        contractDeposit = new ContractDepositImpl();
        mRealNameAuthenticationMode=new RealNameAuthenticationModeImpl();
    }

    public void userIdReview(RealNameAuthenticationBean mRealNameAuthentication) {
        iView.showP("提交中，请稍等···");
        mRealNameAuthenticationMode.userIdReview(mRealNameAuthentication, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                // dimess runs before parsing, so it is called even on the re-login branch below,
                // which makes no view call.
                iView.dimess();
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (null != baseBean) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.userIdReviewResult(baseBean.getStatus(),baseBean.getMessage());
                    }else{
                        if(baseBean.getStatus()==AppConfig.RESULT_CODE_102){
                            AppRentUtils.toastRestartLogin(mContext);
                        }else{
                            iView.userIdReviewResult(baseBean.getStatus(),baseBean.getMessage());
                        }
                    }

                } else {
                    // A reply that parses to null is reported as status 0 with the fixed
                    // submit-failure text, the same as a transport failure.
                    iView.userIdReviewResult(0,"提交失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dimess();
                iView.userIdReviewResult(0,"提交失败");
            }
        });
    }
    public void userGetIdReviewStatus() {
        // The view receives status 3 with an empty message and a null bean before the request
        // starts. The real result later arrives through the same callback.
        iView.userGetIdReviewStatusResult(3,"",null);
        mRealNameAuthenticationMode.userGetIdReviewStatus( new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (null != baseBean) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        RealNameAuthenticationBean mRealNameAuthentication= JSON.parseObject(baseBean.getResult(),RealNameAuthenticationBean.class);
                        iView.userGetIdReviewStatusResult(baseBean.getStatus(),baseBean.getMessage(),mRealNameAuthentication);
                    }else{
                        if(baseBean.getStatus()==AppConfig.RESULT_CODE_102){
                            AppRentUtils.toastRestartLogin(mContext);
                        }else    iView.userGetIdReviewStatusResult(baseBean.getStatus(),baseBean.getMessage(),null);
                    }

                } else {
                    // Null replies and transport failures both report status 0 with the
                    // network_anomaly string resource.
                    iView.userGetIdReviewStatusResult(0,mContext.getString(R.string.network_anomaly),null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.userGetIdReviewStatusResult(0,mContext.getString(R.string.network_anomaly),null);
            }
        });
    }
    public void uploadFile(String path) {
        iView.showP("上传中，请稍等···");
        contractDeposit.uploadFile(path, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                BaseBean baseBean = JSON.parseObject(result.toString(), BaseBean.class);
                if (null != baseBean) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // The result is read as a JSON object, and its accessName field is passed
                        // to the view. Failure paths pass an empty string in that slot.
                        JSONObject mJsonObject = JSON.parseObject(baseBean.getResult());
                        iView.uploadImage(baseBean.getStatus(), "上传成功",mJsonObject.getString("accessName"));
                    }else{
                        if(baseBean.getStatus()==AppConfig.RESULT_CODE_102){
                          AppRentUtils.toastRestartLogin(mContext);
                        }
                        else iView.uploadImage(baseBean.getStatus(), baseBean.getMessage(), "");
                    }
                } else {
                    iView.uploadImage(0, "上传失败", "");
                }
                // Placed after the whole branch, so dimess runs for every parsed reply, including
                // the re-login case.
                iView.dimess();
            }

            @Override
            public void onFailure(Throwable t) {
                iView.uploadImage(0, "上传失败", "");
                iView.dimess();
            }
        });
    }
    @Override
    public void release() {

    }
}
