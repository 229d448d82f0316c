/*
 * Fetches the current real-name review status for a result screen and reports it through
 * userGetIdReviewStatusResult. The view first gets status 3 with an empty message and a null bean.
 * It then gets the real outcome: the parsed RealNameAuthenticationBean on RESULT_SUCCESS, or the
 * server status and message with null otherwise. When the reply is null or the request fails, it
 * gets status 0 with a fixed failure text. RESULT_CODE_102 instead goes to
 * AppRentUtils.toastRestartLogin, so the view keeps only the placeholder.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IRealNameAuthenticationResultActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.RealNameAuthenticationMode;
import com.obdania.community.mode.RealNameAuthenticationModeImpl;
import com.obdania.community.mode.beans.RealNameAuthenticationBean;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.config.AppConfig;

public class RealNameAuthenticationResultActivityPresenter extends BasePresenter<IRealNameAuthenticationResultActivityView> {
    private RealNameAuthenticationMode mRealNameAuthenticationMode;
    /**
     * Kept for AppRentUtils.toastRestartLogin, which takes a Context.
     */
    private Context mContext;
    public RealNameAuthenticationResultActivityPresenter(Context mActivity, IRealNameAuthenticationResultActivityView iRealNameAuthenticationResultActivityView) {
        super(mActivity, iRealNameAuthenticationResultActivityView);
        // The mode is created once per presenter and reused for every status fetch.
        this.mContext=mActivity; mRealNameAuthenticationMode=new RealNameAuthenticationModeImpl();
    }
    public void userGetIdReviewStatus() {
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
                        }
                        else    iView.userGetIdReviewStatusResult(baseBean.getStatus(),baseBean.getMessage(),null);
                    }

                } else {
                    iView.userGetIdReviewStatusResult(0,"获取状态失败",null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.userGetIdReviewStatusResult(0,"获取状态失败",null);
            }
        });
    }

    @Override
    public void release() {

    }
}
