/*
 * Looks up a contract by its redeem code through ContractMode.getContractByRedeemCode. A dialog is
 * shown before the request, and the outcome reaches the view through setResult as a message, a
 * status and a ContractBean or null. Any non-success status is replaced by a fixed Chinese message
 * with status 0.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.InputMatchingCodeIView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractMode;
import com.obdania.community.mode.ContractModeImpl;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.config.AppConfig;

public class InputMatchingCodePresenter extends BasePresenter<InputMatchingCodeIView> {

    /**
     * Created in the constructor and used only by getContractByRedeemCode.
     */
    private ContractMode contractMode ;
    public InputMatchingCodePresenter(Context context, InputMatchingCodeIView iView) {
        super(context, iView);
        contractMode = new ContractModeImpl();
    }

    @Override
    public void release() {

    }

    public void getContractByRedeemCode(int redeemCode) {
        iView.showDialog();
        contractMode.getContractByRedeemCode(redeemCode, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(),BaseBean.class);
                // dimessDialog is called only inside this branch. When the reply parses to null,
                // setResult runs while the dialog is still showing.
                if (baseBean != null)
                {
                    iView.dimessDialog();
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS)
                    {
                        ContractBean contractBean = JSON.parseObject(baseBean.getResult(),ContractBean.class);
                        // A success status whose result parses to null passes the server message
                        // and status with a null bean.
                        if (contractBean != null)
                        {
                            iView.setResult("",baseBean.getStatus(),contractBean);
                        }
                        else {
                            iView.setResult(baseBean.getMessage(),baseBean.getStatus(),null);
                        }
                    }
                    else
                    {
                        // The server's status and message are both discarded here, and the view
                        // sees status 0 with the same fixed message used for a null reply.
                        iView.setResult("没找到租约",0,null);
                    }
                }
                else {
                    iView.setResult("没找到租约",0,null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A network failure only dismisses the dialog; setResult is not called.
                iView.dimessDialog();
            }
        });
    }
}
