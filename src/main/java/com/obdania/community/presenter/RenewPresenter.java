/*
 * Drives a lease-renewal screen. Each public method shows a loading state on the
 * IRenewFragmentView, sends one request through the RenewModeImpl built in the constructor, and
 * parses the reply string into BaseBean. On success it parses the result into ContractBean where
 * needed and then calls back into the view. All three methods read the same reply shape, so a
 * status of AppConfig.RESULT_SUCCESS decides between the data path and the message path. No state
 * is kept between calls besides the mode object, and release does nothing.
 */
package com.obdania.community.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.IRenewFragmentView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.RenewMode;
import com.obdania.community.mode.RenewModeImpl;
import com.obdania.community.mode.beans.ContractBean;
import com.socks.library.KLog;
import com.obdania.community.config.AppConfig;

public class RenewPresenter extends BasePresenter<IRenewFragmentView> {
    /**
     * Built once in the constructor and shared by all three request methods.
     */
    private RenewMode renewMode;

    public RenewPresenter(Context context, IRenewFragmentView iView) {
        super(context, iView);
        renewMode = new RenewModeImpl();
    }

    @Override
    public void release() {

    }

    /**
     * 获取续租状态
     */
    public void getRenewState(String caseSerial, int generation) {
        // The view receives 3 before the request. The callbacks later send 100 after a contract
        // arrives, 113 for an empty or rejected reply, or 0 with the exception message on failure.
        // The RESULT_CODE_102 branch sends none of these and calls setToLogin instead, so the view
        // is left at 3.
        iView.showListViewProgress(3, "");
        renewMode.getRenewState(caseSerial, generation, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // The result field is parsed a second time as a contract. A success status
                        // with no parsable contract is handled like a failure: setRenewState(null)
                        // and then 113.
                        ContractBean contractBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                        if (contractBean != null) {
                            KLog.d("dlh", "onSuccess--RenewPresenter--RESULT_SUCCESS-->" + JSON.toJSONString(contractBean));
                            iView.setRenewState(contractBean);
                            iView.showListViewProgress(100, "");
                        } else {
                            iView.setRenewState(null);
                            KLog.d("dlh", "onSuccess--RenewPresenter---RESULT_SUCCESS_NOT_DATA--->" + baseBean.getMessage());
                            iView.showListViewProgress(113, "");
                        }

                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        KLog.d("dlh", "onSuccess---RenewPresenter----RESULT_CODE_102->");
                        iView.setToLogin();
                    } else {
                        KLog.d("dlh", "onSuccess---RenewPresenter---RESULT_FAIL-->" + baseBean.getMessage());
                        iView.setRenewState(null);
                        iView.showListViewProgress(113, "");
                    }
                } else {
                    // An unparsable reply gets 113 but, unlike the other failure branches, no
                    // setRenewState(null) call.
                    iView.showListViewProgress(113, "");
                    KLog.d("dlh", "onSuccess---RenewPresenter---RESULT_FAIL---aaa-->");
                }


            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.showListViewProgress(0, throwable.getMessage());
            }
        });


    }


    /**
     * 申请续租
     */
    public void getApplycont(int contractId, String rent, String endDate, int lease) {
        // showP opens a progress display, and each branch of both callbacks closes it with dimessP
        // after its message is shown.
        iView.showP();
        // The mode takes lease before endDate, the reverse of this method's parameter order, so
        // the two are swapped when passed on.
        renewMode.getApplycont(contractId, rent, lease, endDate, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        ContractBean contractBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                        if (contractBean != null) {
                            // With a parsed contract, the view gets the contract first and then a
                            // fixed success text. With a success status but no contract, the
                            // server's message is shown instead.
                            iView.setApplycontResult(contractBean);
                            iView.showResultMsg("提交续租申请成功");
                            iView.dimessP();

                        } else {
                            iView.showResultMsg(baseBean.getMessage());
                            iView.dimessP();
                        }

                    } else {
                        iView.showResultMsg(baseBean.getMessage());
                        iView.dimessP();
                    }
                } else {
                    // A reply that does not parse into BaseBean and a transport failure both show
                    // the same fixed failure text.
                    iView.showResultMsg("提交续租申请失败");
                    iView.dimessP();
                }


            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.showResultMsg("提交续租申请失败");
                iView.dimessP();
            }
        });
    }

    /**
     * 同意续租申请
     *
     * @param contractId 合同Id
     */
    public void bConfirmContract(int contractId) {
        iView.showP();
        renewMode.bConfirmContract(contractId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    // Only the status is read here and any result payload is ignored. Success goes
                    // through setbConfirmContract with a fixed text, while other statuses go
                    // through showResultMsg with the server's message.
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.setbConfirmContract("同意续租申请成功");
                        iView.dimessP();

                    } else {
                        iView.showResultMsg(baseBean.getMessage());
                        iView.dimessP();
                    }
                } else {
                    iView.showResultMsg("同意续租申请失败");
                    iView.dimessP();
                }


            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.showResultMsg("同意续租申请失败");
                iView.dimessP();
            }
        });
    }


}
