/*
 * Loads one page of historical lease contracts for a list fragment and reports it through
 * setRefreshData. getContractList passes its state, landlord id and paging bean unchanged to
 * ContractModeImpl.getHistoricalLease. It then parses the reply as a BaseBean and that bean's
 * result as a ContractBean list. The view gets the list with the server status, 113 when the list
 * is empty, or 0 with a message on failure; RESULT_CODE_102 goes to AppRentUtils.toastRestartLogin
 * instead.
 */
package com.obdania.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IRenewListFragmentView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractMode;
import com.obdania.community.mode.ContractModeImpl;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.utils.AppRentUtils;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class RenewListFragmentPresenter extends BasePresenter<IRenewListFragmentView> {

    private ContractMode contractMode;
    private Context mContext;
    public RenewListFragmentPresenter(Context mActivity, IRenewListFragmentView mFragmentView) {
        super(mActivity,mFragmentView);
        this.mContext=mActivity;contractMode=new ContractModeImpl();
    }
    public void getContractList(int contract_State, String landlord_Id,PagingBean mPagingBean){
        contractMode.getHistoricalLease(contract_State,landlord_Id,mPagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                // The try covers both parsing and the view calls, so any Exception thrown in
                // either is reported as status 0 with the network_error string.
                try {
                    BaseBean baseBean = JSON.parseObject(result.toString(), BaseBean.class);
                    // A reply that parses to null makes no view call at all.
                    if (null != baseBean) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            List<ContractBean> mContractBeanList = JSON.parseArray(baseBean.getResult(), ContractBean.class);
                            // For example, a result of [] parses to an empty list and is reported
                            // as 113 with the server message and a null list.
                            if (null != mContractBeanList &&mContractBeanList.size()>0) {
                                iView.setRefreshData(baseBean.getStatus(),baseBean.getMessage(),mContractBeanList);
                            } else {
                                iView.setRefreshData(113,baseBean.getMessage(),null);
                            }
                        }else {
                            if(baseBean.getStatus()==AppConfig.RESULT_CODE_102){
                                AppRentUtils.toastRestartLogin(mContext);
                            }
                            else {
                                if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                    iView.setRefreshData(0,baseBean.getMessage(),null);
                                } else {
                                    iView.setRefreshData(0,mContext.getString(R.string.network_error),null);
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    iView.setRefreshData(0,mContext.getString(R.string.network_error),null);
                }
            }
            @Override
            public void onFailure(Throwable t) {
                // Transport failures report the same status 0 and network_error text as a parse
                // failure.
                iView.setRefreshData(0,mContext.getString(R.string.network_error),null);
            }
        });
    }
    @Override
    public void release() {

    }
}
