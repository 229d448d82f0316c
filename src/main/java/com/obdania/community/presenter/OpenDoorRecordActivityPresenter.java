/*
 * Fetches paged door-opening records for a contract through DoorManage and passes them to the
 * view. One method loads a fresh first page and the other appends more. Both callbacks parse the
 * raw response into a BaseBean, then parse its result string as a list of OpenDoorsRecordBean, and
 * report the outcome to the view through showListViewProgress codes. Status RESULT_CODE_102 shows
 * a restart-login toast instead of updating the list, and the held Context is used only for that
 * toast.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.activity.IView.IOpenDoorRecordActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.DoorManage;
import com.obdania.community.mode.DoorManageImpl;
import com.obdania.community.mode.beans.OpenDoorsRecordBean;
import com.obdania.community.utils.AppRentUtils;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class OpenDoorRecordActivityPresenter extends BasePresenter<IOpenDoorRecordActivityView> {
    /**
     * Created once per presenter and shared by the refresh and load-more methods.
     */
    private DoorManage doorManage=new DoorManageImpl();
    private Context mContext;
    public OpenDoorRecordActivityPresenter(Context mContext, IOpenDoorRecordActivityView iView) {
        super(mContext, iView);
        this.mContext=mContext;
    }
    /**
     * Refresh path: code 3 is sent before the request starts. Afterwards, a non-empty list sends
     * the data and 100. A null or empty list sends null data and 113. Any other status except 102
     * sends null data and 0 with the server message. A null BaseBean sends null data and 0 with
     * empty text.
     */
    public void getOpenDoorRefreshDates(int contractId,PagingBean pagingBean){
        iView.showListViewProgress(3,"");
        doorManage.getOpenDoorRefreshDates(contractId, pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                BaseBean baseBean= JSON.parseObject(result.toString(),BaseBean.class);
                if(baseBean!=null){
                    if(baseBean.getStatus()== AppConfig.RESULT_SUCCESS){
                        List<OpenDoorsRecordBean> openDoorsRecordBeanList= JSON.parseArray(baseBean.getResult(),OpenDoorsRecordBean.class);
                        if(openDoorsRecordBeanList!=null && openDoorsRecordBeanList.size()>0){
                            iView.setOpenDoorRefreshDates(openDoorsRecordBeanList);
                            iView.showListViewProgress(100,"");
                        }else {
                            iView.setOpenDoorRefreshDates(null);
                            iView.showListViewProgress(113,"");
                        }
                    }else if(baseBean.getStatus()!=AppConfig.RESULT_CODE_102){
                        iView.setOpenDoorRefreshDates(null);
                        iView.showListViewProgress(0,baseBean.getMessage());
                    }else {
                        AppRentUtils.toastRestartLogin(mContext);
                    }
                }else {
                    iView.setOpenDoorRefreshDates(null);
                    iView.showListViewProgress(0,"");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failure sends only progress code 0 with the throwable's message and does not
                // clear the list, so the view keeps whatever it already showed.
                iView.showListViewProgress(0,throwable.getMessage());
            }
        });
    }
    /**
     * Load-more sends no starting progress code, and its results go to setOpenDoorLoadMoreDates so
     * the view can append rather than replace.
     */
    public void getOpenDoorLoadMoreDates(int contractId,PagingBean pagingBean){
        doorManage.getOpenDoorLoadMoreDates(contractId, pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                BaseBean baseBean= JSON.parseObject(result.toString(),BaseBean.class);
                if(baseBean!=null){
                    if(baseBean.getStatus()== AppConfig.RESULT_SUCCESS){
                        List<OpenDoorsRecordBean> openDoorsRecordBeanList= JSON.parseArray(baseBean.getResult(),OpenDoorsRecordBean.class);
                        if(openDoorsRecordBeanList!=null && openDoorsRecordBeanList.size()>0){
                            iView.setOpenDoorLoadMoreDates(openDoorsRecordBeanList);
                            iView.showListViewProgress(100,"");
                        }else {
                            // An empty page sends null data but no progress code, unlike the
                            // refresh path, which also sends 113.
                            iView.setOpenDoorLoadMoreDates(null);
                        }
                    }else if(baseBean.getStatus()== AppConfig.RESULT_CODE_102){
                        AppRentUtils.toastRestartLogin(mContext);
                    }else {
                        iView.setOpenDoorLoadMoreDates(null);
                        iView.showListViewProgress(0,baseBean.getMessage());
                    }
                }else {
                    iView.setOpenDoorLoadMoreDates(null);
                    iView.showListViewProgress(0,"");

                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.showListViewProgress(0,throwable.getMessage());
            }
        });
    }

    @Override
    public void release() {

    }
}
