/*
 * Loads the lease contract list in pages through a ContractMode, with one entry point for a
 * refresh and one for loading more. Both send the same request and differ in which view callback
 * gets the result. Each reply is a BaseBean envelope whose result field, on RESULT_SUCCESS, is
 * parsed as a ContractBean array and logged before it is passed on. RESULT_CODE_102 goes to
 * AppRentUtils.toastRestartLogin without a view callback, and other statuses or request failures
 * give the view a null list.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.activity.IView.ISelectContractActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractMode;
import com.obdania.community.mode.ContractModeImpl;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;

import java.util.List;
import com.obdania.community.config.AppConfig;

/**
 * 选择租赁合同界面的逻辑处理层
 */

public class SelectContractActivityPresenter extends BasePresenter<ISelectContractActivityView> {

    /**
     * Created in the constructor and shared by both list calls.
     */
    private ContractMode contractMode;
    private Context mContext;

    public SelectContractActivityPresenter(Context context, ISelectContractActivityView iView) {
        super(context, iView);
        contractMode = new ContractModeImpl();
        mContext = context;
    }

    //刷新合同列表
    public void getRefreshContractList(int state, PagingBean pagingBean) {
        // For the refresh reply, a null envelope produces no view call. A non-success status other
        // than RESULT_CODE_102 clears the list with null and also passes the server message to
        // setResult with 0.
        contractMode.getContractList(state, pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseItemBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseItemBean != null) {
                    if (baseItemBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<ContractBean> contractBeans = null;
                        // Any exception in parsing or logging is caught, and the view is still
                        // called with contractBeans, which stays null when the parse itself threw.
                        try {
                            contractBeans = JSON.parseArray(baseItemBean.getResult(), ContractBean.class);
                            KLog.d("devlog","CommunityApplication--->contractBeans-->"+JSON.toJSONString(contractBeans));
                            iView.setRefreshContractListResult(contractBeans);
                        } catch (Exception e) {
                            iView.setRefreshContractListResult(contractBeans);
                            e.printStackTrace();
                        }
                    } else if (baseItemBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        iView.setRefreshContractListResult(null);
                        iView.setResult(baseItemBean.getMessage(),0);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setRefreshContractListResult(null);
                KLog.d("devlog","合同获取失败----->"+throwable.getMessage());
            }
        });
    }

    //加载更多合同列表
    public void getLoadMoreContractList(int state, PagingBean pagingBean) {
        // Sends the same request as getRefreshContractList, but results go to
        // setLoadMoreContractResult, and a parse failure yields null rather than a parsed list.
        contractMode.getContractList(state, pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseItemBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseItemBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                    try {
                        List<ContractBean> contractBeans = JSON.parseArray(baseItemBean.getResult(), ContractBean.class);
                        KLog.d("devlog","CommunityApplication--->contractBeans-->"+JSON.toJSONString(contractBeans));
                        iView.setLoadMoreContractResult(contractBeans);
                    } catch (Exception e) {
                        iView.setLoadMoreContractResult(null);
                        e.printStackTrace();
                    }
                } else if (baseItemBean.getStatus() == AppConfig.RESULT_CODE_102) {
                    AppRentUtils.toastRestartLogin(mContext);
                } else {
                    KLog.d("devlog","合同获取失败----》"+baseItemBean.getMessage());
                    iView.setLoadMoreContractResult(null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                KLog.d("devlog","合同获取失败----->"+throwable.getMessage());
                iView.setLoadMoreContractResult(null);
            }
        });
    }

    /**
     * The presenter holds nothing of its own to free, so release does nothing.
     */
    @Override
    public void release() {

    }
}
