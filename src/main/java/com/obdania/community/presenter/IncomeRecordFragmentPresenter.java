/*
 * Fetches one page of wallet records of a given type through MyWalletMode. The refresh and
 * load-more methods send the same request and differ only in which view callback receives the
 * outcome: setRefresh or setLoadMore. A success status passes the parsed MyWalletRecordBean list.
 * RESULT_CODE_102 shows the restart-login toast without calling the view. Any other status passes
 * the server status and message with a null list. Parse exceptions and network failures both
 * report status 0 with the network_error string resource.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IncomeRecordFragmentView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.MyWalletMode;
import com.obdania.community.mode.MyWalletModeImpl;
import com.obdania.community.mode.beans.MyWalletRecordBean;
import com.obdania.community.utils.AppRentUtils;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class IncomeRecordFragmentPresenter extends BasePresenter<IncomeRecordFragmentView>{

    /**
     * Created in the constructor and cleared in release, so both fetch methods must run before
     * release.
     */
    private MyWalletMode myWalletMode;
    /**
     * Used for the restart-login toast and to read the network_error string.
     */
    private Context mContext;
    public IncomeRecordFragmentPresenter(Context context,IncomeRecordFragmentView iView) {
        super(context,iView);
        this.mContext = context;
        myWalletMode = new MyWalletModeImpl();
    }


    /**
     * The caller chooses the page through pagingBean; the presenter passes it on unchanged.
     */
    public void getWalletRecordOnRefresh(String type,PagingBean pagingBean) {
        myWalletMode.getWalletRecord(type,pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(),BaseBean.class);
                    // When the reply parses to null, neither the view nor the toast is called.
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            List<MyWalletRecordBean> list = JSON.parseArray(baseBean.getResult(),MyWalletRecordBean.class);
                            iView.setRefresh(baseBean.getStatus(),baseBean.getMessage(),list);
                        }
                        else if(baseBean.getStatus() == AppConfig.RESULT_CODE_102){
                            AppRentUtils.toastRestartLogin(mContext);
                        }
                        else {
                            iView.setRefresh(baseBean.getStatus(),baseBean.getMessage(),null);
                        }
                    }
                } catch (Exception e) {
                    iView.setRefresh(0,mContext.getResources().getString(R.string.network_error),null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setRefresh(0,mContext.getResources().getString(R.string.network_error),null);
            }
        });
    }
    /**
     * Same request and branches as getWalletRecordOnRefresh. The results go to setLoadMore, so the
     * view can append rather than replace.
     */
    public void getWalletRecordOnLoadmore(String type,PagingBean pagingBean) {
        myWalletMode.getWalletRecord(type,pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                try {
                    BaseBean baseBean = JSON.parseObject(object.toString(),BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            List<MyWalletRecordBean> list = JSON.parseArray(baseBean.getResult(),MyWalletRecordBean.class);
                            iView.setLoadMore(baseBean.getStatus(),baseBean.getMessage(),list);
                        }
                        else if(baseBean.getStatus() == AppConfig.RESULT_CODE_102){
                            AppRentUtils.toastRestartLogin(mContext);
                        }
                        else {
                            iView.setLoadMore(baseBean.getStatus(),baseBean.getMessage(),null);
                        }
                    }
                } catch (Exception e) {
                    iView.setLoadMore(0,mContext.getResources().getString(R.string.network_error),null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setLoadMore(0,mContext.getResources().getString(R.string.network_error),null);
            }
        });
    }
    @Override
    public void release() {
        // Both fetch methods dereference myWalletMode, so they must not be called after this.
        myWalletMode = null;
    }
}
