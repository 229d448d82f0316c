/*
 * Sends a DynamicsBean through PublishingDynamicsModeImpl and turns the asynchronous reply into
 * either a view callback or a toast. publishDynamics parses the reply text as a BaseBean, then
 * parses its result as a DynamicsBean, and hands that bean to setPublishingResult only when the
 * returned wall post id is positive. Status RESULT_CODE_102 goes to AppRentUtils.toastRestartLogin
 * with the stored context. Other failures show the server message, or a fixed failure text when
 * there is none.
 */
package com.obdania.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IPublishingDynamicsActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.PublishingDynamicsMode;
import com.obdania.community.mode.PublishingDynamicsModeImpl;
import com.obdania.community.mode.beans.DynamicsBean;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.config.AppConfig;

public class PublishingDynamicsPresenter extends BasePresenter<IPublishingDynamicsActivityView> {

    private PublishingDynamicsMode mPublishingDynamicsMode;
    /**
     * The same Context that is passed to the base constructor, kept here for
     * AppRentUtils.toastRestartLogin.
     */
    private Context mContext;
    public PublishingDynamicsPresenter(Context mActivity, IPublishingDynamicsActivityView iPublishingDynamicsActivityView) {
        super(mActivity, iPublishingDynamicsActivityView);
        this.mContext=mActivity;  mPublishingDynamicsMode = new PublishingDynamicsModeImpl();
    }
    public void publishDynamics(DynamicsBean mDynamicsBean) {
        mPublishingDynamicsMode.publishDynamics(mDynamicsBean, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (null != baseBean) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        DynamicsBean mDynamicsBean = JSON.parseObject(baseBean.getResult(), DynamicsBean.class);
                        // A successful status alone is not enough. If the result parses to null,
                        // or its wallpostId is 0 or below, the reply falls to the else branch and
                        // ends in a toast instead of reaching the view.
                        if (null != mDynamicsBean&&mDynamicsBean.getWallpostId()>0) {
                               iView.setPublishingResult(baseBean.getStatus(),baseBean.getMessage(),mDynamicsBean);
                        } else {
                            if(baseBean.getStatus()==AppConfig.RESULT_CODE_102){
                              AppRentUtils.toastRestartLogin(mContext);
                            }else {
                                // TextUtils.isEmpty treats null and "" alike, so a missing server
                                // message falls back to the fixed text.
                                if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                    toastShow(baseBean.getMessage());
                                } else {
                                    toastShow("发布失败");
                                }
                            }

                        }
                    }else if(baseBean.getStatus()==AppConfig.RESULT_CODE_102){
                        AppRentUtils.toastRestartLogin(mContext);
                    }else{
                        if (!TextUtils.isEmpty(baseBean.getMessage())) {
                            toastShow(baseBean.getMessage());
                        } else {
                            toastShow("发布失败");
                        }
                    }

                } else {
                    toastShow("发布失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Transport errors show the exception's own message when it has one, otherwise the
                // same fixed text.
                if(!TextUtils.isEmpty(throwable.getMessage())) {
                    toastShow(throwable.getMessage());
                }else{
                    toastShow("发布失败");
                }
            }
        });
    }
    @Override
    public void release() {

    }
}
