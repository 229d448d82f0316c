/*
 * Presenter for a contract's bill list, backed by BillManage. A refresh parses the reply into
 * BillManageBean rows and splits them by state into a pending group and a done group, each headed
 * by a label. It then sends the combined list and a numeric progress code to the view. Status
 * changes are passed straight through with the caller's own listener, so the parsing here does not
 * apply to them. A month helper converts a date string into a month number.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.activity.IView.IBillManageView;
import com.obdania.community.activity.MainActivity;
import com.obdania.community.mode.BillManage;
import com.obdania.community.mode.BillManageImpl;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.beans.BillManageBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.obdania.community.config.AppConfig;

public class BillManagePresenter extends BasePresenter<IBillManageView> {
    private BillManage billManage;
    public BillManagePresenter(Context context, IBillManageView iView) {
        super(context, iView);
        billManage = new BillManageImpl();
    }


    public void getRefreshDates(int contractId,String caseSerial, int index, int count) {
        // The progress code is 3 before the request starts. It is then set to 100 when rows
        // arrive, 113 when the list is empty or missing, or 0 together with a message on a server
        // error or failure.
        iView.showListViewProgress(3,"");
        billManage.getRefreshDates( contractId,caseSerial, index, count, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<BillManageBean> dataArray = JSON.parseArray(baseBean.getResult(), BillManageBean.class);
                        // A null or empty array takes the else branch, which clears the list and
                        // sends code 113.
                        if(null!=dataArray&&dataArray.size()>0) {
                            List<BillManageBean> listTag = new ArrayList<>();
                            List<BillManageBean> objects = new ArrayList<>();
                            Integer.parseInt(RentDateUtils.getMonth(new Date()));
                            // 状态小于4的为待处理，其余为已处理；每组第一项带分组标题
                            for (int i = 0; i < dataArray.size(); i++) {
                                // Rows keep their server order within each group. For example,
                                // states 1, 5, 2, 6 give the pending group [1, 2] with the label
                                // on 1 and the done group [5, 6] with the label on 5, so the view
                                // gets 1, 2, 5, 6.
                                if(dataArray.get(i).getState()<4){
                                    // Checking for an empty group before adding puts the label on
                                    // only the first row of each group.
                                    if( listTag.size()==0){
                                        dataArray.get(i).setLableTitle("待处理");
                                    }
                                    listTag.add( dataArray.get(i));
                                }else{
                                    if( objects.size()==0){
                                        dataArray.get(i).setLableTitle("已处理");
                                    }
                                    objects.add( dataArray.get(i));
                                }
                            }

                            // Pending rows always come before done rows. A group with no rows adds
                            // no label at all.
                            List<BillManageBean> alllist=new ArrayList<>();
                            if(null!=listTag&&listTag.size()>0){
                                alllist.addAll(listTag);
                            }
                            if(null!=objects&&objects.size()>0){
                                alllist.addAll(objects);
                            }

                            iView.setRefreshDates(alllist);
                            iView.showListViewProgress(100,"");
                        }else{
                            iView.setRefreshDates(null);
                            iView.showListViewProgress(113,"");
                        }
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        // As in the other presenters, the 102 branch only triggers the
                        // restart-login refresh and leaves the list and progress untouched.
                        MainActivity.setRefresh(CommunityApplication.getInstance().getBaseContext(), "restartLoginKey");
                    } else {
                        iView.setRefreshDates(null);
                        iView.showListViewProgress(0,baseBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

                iView.setRefreshDates(null);
                // A transport failure clears the list and shows the throwable's message with code
                // 0.
                iView.showListViewProgress(0,throwable.getMessage());
            }
        });
    }

    /**
     * The string is converted to a Date, the month comes back as text, and it is parsed to an int,
     * so the result depends on the format RentDateUtils uses for the month.
     */
    public int getMonth(String date){
        return  Integer.parseInt(RentDateUtils.getMonth(RentDateUtils.getStringToDate(date)));
    }

    public void getLoadMoreDates(int contractId,String caseSerial, int index, int count) {
        billManage.getLoadMoreDates( contractId,caseSerial, index, count, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });

    }

    public void changeStateTo2(int billId, int transferChannel, CallBackListener callBackListener) {
        // The caller's listener receives the raw response. No BaseBean parsing or 102 handling
        // happens here.
        billManage.changeStateTo2(billId,transferChannel,callBackListener);
    }

    @Override
    public void release() {

    }

}
