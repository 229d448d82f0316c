/*
 * Loads the user's receiving accounts, starts a transfer payment for a bill and changes a bill's
 * state, reporting each result to IPayActivityView. getReceivAccount splits the parsed
 * ReceivAccountBean list into two groups by account type and sends them to separate view methods,
 * followed by a result code. hrTransferPayReceiv passes the server status and result string, and
 * changeStateTo3 passes the server status and message. No Context is stored; every request goes
 * through the one UserRentAccountModeImpl held in the field.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IPayActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.UserRentAccountMode;
import com.obdania.community.mode.UserRentAccountModeImpl;
import com.obdania.community.mode.beans.ReceivAccountBean;

import java.util.ArrayList;
import java.util.List;
import com.obdania.community.config.AppConfig;

public class PayActivityPreseter extends BasePresenter<IPayActivityView> {
    /**
     * A single model instance serves all three requests.
     */
    private UserRentAccountMode userRentAccountMode=new UserRentAccountModeImpl();


    public PayActivityPreseter(Context mContext, IPayActivityView iView) {
        super(mContext, iView);
    }

    public void getReceivAccount(String uid){
        userRentAccountMode.getReceivAccount(uid, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                BaseBean baseBean= JSON.parseObject(result.toString(),BaseBean.class);
                if(baseBean!=null){
                    if(baseBean.getStatus()==AppConfig.RESULT_SUCCESS){
                        // The result string is parsed into ReceivAccountBean objects by fastjson's
                        // static parseArray.
                        List<ReceivAccountBean> receivAccountList= JSONArray.parseArray(baseBean.getResult(),ReceivAccountBean.class);
                        if(receivAccountList!=null && receivAccountList.size()>0){
                            List<ReceivAccountBean> otherList=new ArrayList<ReceivAccountBean>();
                            List<ReceivAccountBean> wechatAliList=new ArrayList<ReceivAccountBean>();

                            // Splits accounts by accountType, ignoring case. For example, types
                            // WX, BANK and ali put two entries in wechatAliList and one in
                            // otherList. Each account's type must be non-null, because
                            // equalsIgnoreCase is called on it.
                            for (ReceivAccountBean r:receivAccountList){
                                if(r.getAccountType().equalsIgnoreCase("WX") || r.getAccountType().equalsIgnoreCase("ALI")){
                                    wechatAliList.add(r);
                                }else {
                                    otherList.add(r);
                                }

                            }
                            // The WX/ALI group is sent even when it is empty, then the other
                            // group, then code 100 with the server message.
                            iView.showWechatAliResult(wechatAliList);

                            iView.setRemtAccountDates(otherList);
                            iView.lodingRemtAccountResult(100,baseBean.getMessage());
                        }else {
                            // An empty list and any non-success status both report null data and
                            // 113 with the server message. A null BaseBean reports nothing.
                            iView.setRemtAccountDates(null);
                            iView.lodingRemtAccountResult(113,baseBean.getMessage());
                        }
                    }else {
                        iView.setRemtAccountDates(null);
                        iView.lodingRemtAccountResult(113,baseBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.lodingRemtAccountResult(0,throwable.getMessage());
            }
        });
    }

    public void hrTransferPayReceiv(String apiChannel,String channel,int billId,String mode){
        userRentAccountMode.hrTransferPayReceiv(apiChannel, channel, billId,mode, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                BaseBean baseBean=JSON.parseObject(result.toString(),BaseBean.class);
                if(baseBean.getStatus()==AppConfig.RESULT_SUCCESS){
                    // On success the raw result string goes to the view without parsing. For any
                    // other status the server status is kept but the payload becomes an empty
                    // string.
                    iView.showhrTransferPayReceivResult(baseBean.getStatus(),baseBean.getResult());
                }else {
                    iView.showhrTransferPayReceivResult(baseBean.getStatus(),"");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.showhrTransferPayReceivResult(0,throwable.getMessage());
            }
        });
    }
    public void changeStateTo3(String billId){
        userRentAccountMode.changeStateTo3(billId, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                BaseBean baseBean= JSON.parseObject(result.toString(),BaseBean.class);
                if(baseBean!=null){
                    // The server status and message pass through unchanged; only a null BaseBean
                    // or a failure reports 0.
                    iView.changeStateTo3Result(baseBean.getStatus(),baseBean.getMessage());
                }else {
                    iView.changeStateTo3Result(0,"");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.changeStateTo3Result(0,throwable.getMessage());
            }
        });
    }

    @Override
    public void release() {

    }
}
