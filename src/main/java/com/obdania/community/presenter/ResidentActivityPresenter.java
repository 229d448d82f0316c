/*
 * Handles the tenant-link actions of a resident screen: unlinking a tenant, verifying one, and
 * creating, joining or fetching a join code. Each request goes through the ContractDepositImpl
 * built in the constructor. Replies are parsed into BaseBean, and success leads to setResult or
 * setJoinCode, while other statuses pass the server's status and message to the view. Status
 * AppConfig.RESULT_CODE_102 shows a restart-login toast using the stored context, and locally made
 * failures use status 0. Only unlinking and join-code creation show and close a progress display.
 */
package com.obdania.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.activity.IView.ResidentActivityIView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractDeposit;
import com.obdania.community.mode.ContractDepositImpl;
import com.obdania.community.mode.beans.RedeemCodebean;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;
import com.obdania.community.config.AppConfig;

/**
 * 常住租户界面
 */

public class ResidentActivityPresenter extends BasePresenter<ResidentActivityIView> {
    /**
     * Kept for AppRentUtils.toastRestartLogin, which the join-code callbacks call when the server
     * returns RESULT_CODE_102.
     */
    private Context mContext;
    private ContractDeposit contractDeposit;

    public ResidentActivityPresenter(Context context, ResidentActivityIView iView) {
        super(context, iView);
        this.mContext = context;
        contractDeposit = new ContractDepositImpl();
    }

    @Override
    public void release() {

    }

    /**
     * 解除常住租户关联
     *
     * @param relateId 关联Id
     */
    public void deleteTenant(int relateId) {
        iView.showDeleteProgress();
        contractDeposit.deleteTenant(relateId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                KLog.d("deleteTenant", JSON.toJSON(baseBean));
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // The success branch replaces the server message with a fixed text but
                        // still passes the server status as the first argument.
                        iView.setResult(baseBean.getStatus(), "删除成功");
                    } else {
                        iView.setResult(baseBean.getStatus(), baseBean.getMessage());
                    }
                } else {
                    // A reply that does not parse into BaseBean reports status 0 with a fixed
                    // failure text.
                    iView.setResult(0, "删除失败");
                }
                // On a reply, progress closes after the result is set; on a transport failure it
                // closes before the result.
                iView.dimessDeleteProgress();


            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dimessDeleteProgress();
                iView.setResult(0, throwable.getMessage());
            }
        });

    }


    /**
     * 常住租户认证
     *
     * @param relateId 关联Id
     * @param idNumber 常住租户的身份证
     */
    public void updateTenant(int relateId, String idNumber) {
        contractDeposit.updateTenant(relateId, idNumber, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null && baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                }

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });

    }

    /**
     * 承租人生成匹配码
     *
     * @param contractId 关联合同号
     */
    public void createJoinCode(int contractId) {
        iView.showJoinCodeProgress();
        contractDeposit.createJoinCode(contractId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // Unlike deleteTenant, progress is closed first, before parsing. So it is closed
                // even on branches that report nothing else, such as the RESULT_CODE_102 toast
                // branch.
                iView.dimessJoinCodeProgress();
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                KLog.d("createJoinCode", JSON.toJSON(baseBean));
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // A success reply whose result parses to no code is reported with the
                        // server's status and message, the same way as a failed status.
                        RedeemCodebean redeemCodebean = JSON.parseObject(baseBean.getResult(), RedeemCodebean.class);
                        if (redeemCodebean != null) {
                            iView.setJoinCode(redeemCodebean);
                        } else {
                            iView.setJoinCodeResult(baseBean.getStatus(), baseBean.getMessage());
                        }
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        iView.setJoinCodeResult(baseBean.getStatus(), baseBean.getMessage());
                    }
                } else {
                    iView.setJoinCodeResult(0, "申请匹配码失败");
                }


            }

            @Override
            public void onFailure(Throwable throwable) {
                // Transport failures report status 0 with a fixed text rather than the exception
                // message, unlike deleteTenant.
                iView.setJoinCodeResult(0, "申请匹配码失败");
                iView.dimessJoinCodeProgress();
            }
        });
    }

    /**
     * 常住租户加入匹配码
     * contractId	 合同号
     * fullname	合同中常住租户的姓名
     * idNumber	常住租户的身份证
     * redeemCode	匹配码
     */
    public void joinRedeem(int contractId, int redeemCode, String fullname, String idNumber) {
        contractDeposit.joinRedeem(contractId, redeemCode, fullname, idNumber, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
    }

    /**
     *  常住租户获取匹配码
     * contractId  接口参数： 合同号
     */

    public void getJoinCode(int contractId) {
        // No progress display is shown or closed around this fetch.
        contractDeposit.getJoinCode(contractId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                KLog.d("getJoinCode", JSON.toJSON(baseBean));
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        RedeemCodebean redeemCodebean = JSON.parseObject(baseBean.getResult(), RedeemCodebean.class);
                        if (redeemCodebean != null) {

                            iView.setJoinCode(redeemCodebean);
                        } else {
                            // The message is forwarded only when non-empty. A failed or
                            // empty-result reply without text therefore produces no view call at
                            // all.
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                            iView.setJoinCodeResult(baseBean.getStatus(), baseBean.getMessage());
                            }
                        }

                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        if (!TextUtils.isEmpty(baseBean.getMessage())) {
                        iView.setJoinCodeResult(baseBean.getStatus(), baseBean.getMessage());
                        }
                    }
                } else {
                    // An unparsable reply and a transport failure both give status 0 with the same
                    // fixed text.
                    iView.setJoinCodeResult(0, "承租人获取匹配码");
                }


            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setJoinCodeResult(0, "承租人获取匹配码");
            }
        });
    }

}
