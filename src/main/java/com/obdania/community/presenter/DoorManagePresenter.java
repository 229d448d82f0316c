/*
 * Drives the door-access screen: opening a door by contract, loading the user's door status,
 * counting and listing open-door records, and resolving which contract is current. Each public
 * method starts an asynchronous DoorManage or ContractMode call. Inside its callback, the JSON
 * reply is parsed as a BaseBean envelope whose result string is parsed again into the typed bean
 * the view receives. A RESULT_CODE_102 status shows the restart-login toast through the stored
 * context instead of updating the view. getLatestContractId may chain two requests, fetching a
 * contract to learn its case serial before asking for that case's lease history.
 */
package com.obdania.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.activity.IView.IDoorManageActivityView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractMode;
import com.obdania.community.mode.ContractModeImpl;
import com.obdania.community.mode.DoorManage;
import com.obdania.community.mode.DoorManageImpl;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.DoorBean;
import com.obdania.community.mode.beans.OpenDoorsRecordBean;
import com.obdania.community.mode.beans.UserDoorInfoBean;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class DoorManagePresenter extends BasePresenter<IDoorManageActivityView> {
    /**
     * Held for the restart-login toast shown in each RESULT_CODE_102 branch.
     */
    private Context mContext;
    // 门禁
    private DoorManage doorManage;
    // 合同
    private ContractMode contractMode;

    public DoorManagePresenter(Context context, IDoorManageActivityView iView) {
        super(context, iView);
        mContext = context;
        doorManage = new DoorManageImpl();
        contractMode = new ContractModeImpl();
    }

    /** 开门 */
    public void openDoor(int contractId) {
        // The progress shown here is dismissed on every branch except two: the deviceId branch,
        // where the view takes over, and the RESULT_CODE_102 branch.
        iView.showOpenProgress();
        doorManage.openDoor(contractId, new CallBackListener() {
            @Override
            public void onSuccess(Object o) {
                KLog.d("dlh","onSuccess---->"+o.toString());
                BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        DoorBean resultsBean = JSON.parseObject(baseBean.getResult(), DoorBean.class);
                        // A non-empty deviceId means the view completes the opening with the
                        // returned bean. A null bean or an empty deviceId is treated as the door
                        // already being unlocked.
                        if (resultsBean != null && ! TextUtils.isEmpty(resultsBean.getDeviceId())) {// 返回了deviceId，交给界面处理
                            iView.setBleOpenDoorResult(resultsBean);
                        } else {// 开锁成功
                            // The view's openDoor receives 0 on this success branch and 1 on every
                            // failure branch, each paired with a message.
                            iView.openDoor(0);
                            iView.openDoorMsg("开锁成功");
                            iView.dismissOpenProgress();
                        }
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        iView.openDoorMsg(baseBean.getMessage());
                        iView.openDoor(1);
                        iView.dismissOpenProgress();
                    }
                } else {
                    iView.openDoorMsg("开锁失败");
                    iView.openDoor(1);
                    iView.dismissOpenProgress();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                KLog.d("dlh","onFailure---->"+throwable.toString());
                iView.openDoorMsg("开锁失败");
                iView.openDoor(1);
                iView.dismissOpenProgress();
            }
        });
    }

    /** 获取用户门禁信息 */
    public void getDoorInfo(int contractId) {
        // No progress is shown for this request. Every branch except RESULT_CODE_102 calls
        // setOpenDoorState, passing the bean or null together with the server's status and
        // message.
        doorManage.getDoorInfo(contractId, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        UserDoorInfoBean resultsBean = JSON.parseObject(baseBean.getResult(), UserDoorInfoBean.class);
                        if (resultsBean != null) {
                            iView.setOpenDoorState(resultsBean, baseBean.getStatus(), baseBean.getMessage());
                        } else {// 数据为空了
                            KLog.d("dlh", "-onSuccess-(1)----门禁信息异常-->" +baseBean.getMessage());
                            iView.setOpenDoorState(null, baseBean.getStatus(), baseBean.getMessage());
                        }
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        AppRentUtils.toastRestartLogin(mContext);
                        KLog.d("dlh", "-onSuccess--(2)----门禁信息异常-->" +baseBean.getMessage());
                    } else {
                        iView.setOpenDoorState(null, baseBean.getStatus(), baseBean.getMessage());
                    }

                } else {
                    // Without an envelope there is no status, so 0 and an empty message are
                    // passed, the same as in onFailure.
                    iView.setOpenDoorState(null, 0, "");
                    KLog.d("dlh", "-onSuccess--(3)----门禁信息异常-->");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {// 失败
                iView.setOpenDoorState(null, 0, "");
                KLog.d("dlh", "-onFailure-----门禁信息异常-->" +throwable.getMessage());
            }
        });
    }

    /** 获取开门记录总数 */
    public void getOpenDoorRefreshDates(int contractId, PagingBean pagingBean) {
        // Only the total from the reply's paging block is used, and it goes to setDoorCount.
        // Non-success replies and failures make no view call, so nothing here follows up the code
        // 3 posted above.
        iView.showListViewProgress(3, "");
        doorManage.getOpenDoorRefreshDates(contractId, pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        PagingBean paging = baseBean.getPaging();
                        iView.setDoorCount(paging.getTotal());
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    /** 获取开门数据 */
    public void getTodayOpenDoors(int contractId, long startTime, long endTime, PagingBean pagingBean) {
        iView.showListViewProgress(3, "");
        doorManage.getTodayOpenDoors(contractId, startTime, endTime, pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        // A reply without a paging block throws inside this try. Like an empty or
                        // unparsable list, it ends with setTodayOpenDoors(null) and code 113.
                        try {
                            PagingBean pagingBean = baseBean.getPaging();
                            // The cumulative count is set before the list is parsed, so it is
                            // still updated when the list turns out empty or fails to parse.
                            iView.setCumulativeOpenDoorCount(pagingBean.getTotal());
                            List<OpenDoorsRecordBean> list = JSON.parseArray(baseBean.getResult(), OpenDoorsRecordBean.class);
                            if (list != null && list.size() > 0) {
                                iView.setTodayOpenDoors(list);
                                iView.showListViewProgress(100, "");
                            } else {
                                iView.setTodayOpenDoors(null);
                                iView.showListViewProgress(113, "");
                            }
                        } catch (Exception e) {
                            iView.setTodayOpenDoors(null);
                            iView.showListViewProgress(113, "");
                            e.printStackTrace();
                        }

                    } else if (baseBean.getStatus() != AppConfig.RESULT_CODE_102) {//异常
                        iView.setTodayOpenDoors(null);
                        iView.showListViewProgress(0, baseBean.getMessage());
                    } else {
                        AppRentUtils.toastRestartLogin(mContext);
                    }
                } else {//异常
                    iView.setTodayOpenDoors(null);
                    iView.showListViewProgress(0, "");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setTodayOpenDoors(null);
                iView.showListViewProgress(0, throwable.getMessage());
            }
        });
    }

    /** 获取最新合同ID(有可能外界传入合同ID去获取其所在的案件最新的合同ID) */
    public void getLatestContractId(final int contractId, String caseSerial) {
        // Only a null caseSerial triggers the extra contract lookup; any other value goes straight
        // to the lease-history query.
        if (caseSerial != null) {// 已有案件编号，直接获取
            getLatestContract(caseSerial);
        } else {// 案件编号为空，先用contractId获取其所在的案件
            // The contract fetched here is used only for its case serial, which feeds
            // getLatestContract. onFailure does nothing, so in that case the view gets no
            // setContractId call.
            contractMode.getContract(contractId,null,-1,-1,new CallBackListener() {
                @Override
                public void onSuccess(Object o) {
                    BaseBean baseBean = JSON.parseObject(o.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            ContractBean resultsBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                            if (resultsBean != null) {
                                String caseInfo = resultsBean.getCaseSerial();
                                getLatestContract(caseInfo);
                            } else {//异常
                                iView.setContractId(null);

                            }
                        } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {//异常
                            iView.setContractId(null);
                        }
                    } else {//异常
                        iView.setContractId(null);

                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                }
            });
        }

    }

    /**
     * Queries the lease history of one case and treats the first contract returned as the latest,
     * so the result depends on the order in which the reply lists them. An empty list, a
     * non-success status other than RESULT_CODE_102, or a failure each lead to
     * setContractId(null). A null envelope makes no view call.
     */
    private void getLatestContract(String casesId) {
        contractMode.getHistoricalLease(2, casesId, null, new CallBackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseBean baseBean = JSON.parseObject(object.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        List<ContractBean> list = JSON.parseArray(baseBean.getResult(), ContractBean.class);
                        if (list != null && list.size() > 0) {
                            iView.setContractId(list.get(0));
                        } else {
                            iView.setContractId(null);
                        }
                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {//刷新登录
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {//异常
                        iView.setContractId(null);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {

                iView.setContractId(null);
            }
        });
    }

    @Override
    public void release() {

    }

}
