/*
 * Submits a redeem code for a contract through ContractMode.saveRedeemByContract, with the
 * contract id and a person's full name, ID number and relationship. showP is called before the
 * request and dimessP when either callback runs. A success status with a parsed ContractBean
 * reaches the view through setResult with an empty message.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IInputCodeToContractView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractMode;
import com.obdania.community.mode.ContractModeImpl;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.config.AppConfig;

public class InputCodeToContractPresenter extends BasePresenter<IInputCodeToContractView> {
    private ContractMode contractMode;

    public InputCodeToContractPresenter(Context context, IInputCodeToContractView iView) {
        super(context, iView);
        contractMode = new ContractModeImpl();
    }

    @Override
    public void release() {

    }

    /**
     * All five arguments are forwarded to the mode in the same order, with no checks here.
     */
    public void saveRedeemByContract(int contractId, int redeemCode, String fullname, String idNumber, String relationship) {
        iView.showP();
        contractMode.saveRedeemByContract(contractId, redeemCode, fullname, idNumber, relationship, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // Progress is hidden before parsing. Parsing here is not wrapped in try, so a
                // parse exception leaves onSuccess after the dismissal, with no setResult call.
                iView.dimessP();
                BaseBean baseBean = JSON.parseObject(object.toString(),BaseBean.class);
                if (baseBean != null){
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS){

                        ContractBean contractBean = JSON.parseObject(baseBean.getResult(),ContractBean.class);
                        // If the result parses to null, the view gets the server message and the
                        // success status with a null bean.
                        if (contractBean != null){
                            iView.setResult("",baseBean.getStatus(),contractBean);
                        }
                        else {
                            iView.setResult(baseBean.getMessage(),baseBean.getStatus(),null);
                        }
                    }
                    else {
                        // For a non-success status the server message is kept, but the status
                        // passed on is forced to 0.
                        iView.setResult(baseBean.getMessage(),0,null);
                    }
                }
                else {
                    // A reply that parses to null gets a fixed Chinese message and status 0.
                    iView.setResult("添加失败",0,null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A network failure only hides progress; setResult is not called.
                iView.dimessP();
            }
        });
    }
}
