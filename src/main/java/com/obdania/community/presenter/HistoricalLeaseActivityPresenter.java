/*
 * Fetches pages of historical lease contracts through ContractMode for a given state and house id.
 * getRefreshDates and getLoadMore send the same request and differ only in which view method
 * receives the result. Every outcome other than a non-empty list reaches the view as null,
 * including error statuses, empty pages and transport failures.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.activity.IView.IHistoricalLeaseActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractMode;
import com.obdania.community.mode.ContractModeImpl;
import com.obdania.community.mode.beans.ContractBean;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class HistoricalLeaseActivityPresenter extends BasePresenter<IHistoricalLeaseActivityView>{
    private ContractMode historicalLease = new ContractModeImpl();
    public HistoricalLeaseActivityPresenter(Context context, IHistoricalLeaseActivityView iView) {
        super(context, iView);
    }
    /**
     * Delivers to setRefreshDates; the caller's PagingBean decides which page is fetched, and this
     * class keeps no paging state of its own.
     */
    public void getRefreshDates(int state, String houseId, PagingBean pagingBean){
        historicalLease.getHistoricalLease(state,houseId,pagingBean,new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean= JSON.parseObject(object.toString(),BaseBean.class);

                if (baseBean.getStatus()== AppConfig.RESULT_SUCCESS){
                    // The result string is parsed as a JSON array of ContractBean, and an empty
                    // array is sent as null, the same as an error.
                    List<ContractBean> billBeanList= JSON.parseArray(baseBean.getResult(), ContractBean.class);
                    if (billBeanList!=null&&billBeanList.size()>0){
                        iView.setRefreshDates(billBeanList);
                    }else {
                        iView.setRefreshDates(null);
                    }
                }else {
                    iView.setRefreshDates(null);
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setRefreshDates(null);
            }
        });
    }
    /**
     * Sends the same request as getRefreshDates but delivers to setLoadMore, where null covers
     * both an empty page and any failure.
     */
    public void getLoadMore(int state, String houseId, PagingBean pagingBean){
        historicalLease.getHistoricalLease(state,houseId,pagingBean,new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean= JSON.parseObject(object.toString(),BaseBean.class);

                if (baseBean.getStatus()== AppConfig.RESULT_SUCCESS){
                    List<ContractBean> billBeanList= JSON.parseArray(baseBean.getResult(), ContractBean.class);
                    if (billBeanList!=null&&billBeanList.size()>0){
                        iView.setLoadMore(billBeanList);
                    }else {
                        iView.setLoadMore(null);
                    }
                }else {
                    iView.setLoadMore(null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setLoadMore(null);
            }
        });
    }

    @Override
    public void release() {

    }
}
