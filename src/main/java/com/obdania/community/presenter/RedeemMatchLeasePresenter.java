/*
 * Handles two lease actions for one screen: refusing a redeem request and loading the contract
 * tied to a redeem code. getSefuseRedeem calls showP, calls dimess in both callbacks, and on
 * RESULT_SUCCESS finishes the hosting Activity; failures are shown as toasts.
 * getContractByRedeemCode pushes a placeholder result, then reports the parsed ContractBean, or a
 * status with a message, through setResult. Both flows handle RESULT_CODE_102 by calling
 * AppRentUtils.toastRestartLogin instead of reporting to the view.
 */
package com.obdania.community.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.BaseRedeemBean;
import com.obdania.community.activity.IView.RedeemMatchLeaseActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractMode;
import com.obdania.community.mode.ContractModeImpl;
import com.obdania.community.mode.RedeemMode;
import com.obdania.community.mode.RedeemModeImpl;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.utils.AppRentUtils;
import com.obdania.community.config.AppConfig;

public class RedeemMatchLeasePresenter extends BasePresenter<RedeemMatchLeaseActivityView> {

    private ContractMode contractMode;
    private RedeemMode mRedeemMode;
    /**
     * Must be an Activity. The refuse-redeem success path casts it to Activity to finish the
     * screen, and any other Context type would throw ClassCastException there.
     */
    private Context mContext;
    public RedeemMatchLeasePresenter(Context mActivity, RedeemMatchLeaseActivityView mView) {
        super(mActivity,mView);
        this.mContext=mActivity;
        contractMode = new ContractModeImpl();
        mRedeemMode=new RedeemModeImpl();
    }
    public void getSefuseRedeem(BaseRedeemBean mBaseRedeemBean) {
        iView.showP("操作中，请稍等···");
        mRedeemMode.getSefuseRedeem(mBaseRedeemBean, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                // dimess is called before the reply is inspected, so every branch below, including
                // re-login, runs after it.
                iView.dimess();
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (null != baseBean) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        ((Activity)mContext).finish();
                    } else {
                        if(baseBean.getStatus()==AppConfig.RESULT_CODE_102){
                            AppRentUtils.toastRestartLogin(mContext);
                        }
                        else {
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                toastShow(baseBean.getMessage());
                            } else {
                                toastShow("操作失败");
                            }
                        }
                    }
                } else {
                    // A reply that parses to null gets the same fixed failure toast as a transport
                    // failure.
                    toastShow("操作失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dimess();
                toastShow("操作失败");
            }
        });
    }
    /**
     * 获取合同
     */
    public void getContractByRedeemCode(int code) {
        // Before the request, the view gets status 3, an empty message and a null contract. The
        // outcome later arrives through the same setResult call.
        iView.setResult(3,"",null);
        contractMode.getContractByRedeemCode(code, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (null != baseBean) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        ContractBean  mContractBean  = JSON.parseObject(baseBean.getResult(),ContractBean.class);
                        // A successful status with no contract in its result is reported as status
                        // 113 rather than the server status, with the server message or the fixed
                        // not-found text. For example, a RESULT_SUCCESS reply whose result parses
                        // to null leads to setResult(113, message, null).
                        if(null!=mContractBean) {
                            iView.setResult(baseBean.getStatus(),baseBean.getMessage(),mContractBean);
                        } else{
                            if(baseBean.getStatus()==AppConfig.RESULT_CODE_102){
                                AppRentUtils.toastRestartLogin(mContext);
                            }
                            else {
                                if(!TextUtils.isEmpty(baseBean.getMessage())){
                                    iView.setResult(113,baseBean.getMessage(),null);
                                }else{
                                    iView.setResult(113,"没找到租约",null);
                                }
                            }
                        }
                    } else if(baseBean.getStatus()==AppConfig.RESULT_CODE_102){
                        AppRentUtils.toastRestartLogin(mContext);
                    } else{
                        if(!TextUtils.isEmpty(baseBean.getMessage())){
                            // Every other status is reported as 0 with the server
                            // message or the fixed text.
                            iView.setResult(0,baseBean.getMessage(),null);
                        }else{
                            iView.setResult(0,"没找到租约",null);
                        }
                    }
                } else{
                    // Null replies and transport failures both report status 0 with the fixed
                    // not-found text.
                    iView.setResult(0,"没找到租约",null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setResult(0,"没找到租约",null);
            }
        });
    }

    @Override
    public void release() {

    }
}
