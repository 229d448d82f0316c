/*
 * Drives the contract screen's requests through ContractMode and reports each outcome to the
 * fragment view. getContract loads one contract into setResult. getNewsContractInfo chains two
 * getContract requests to pair the latest contract with its previous generation. updateReply and
 * renewReply submit an action with a progress dialog around it. Each method first puts the view
 * into a loading state, through status 3 or show(), and most paths then end in a view callback or
 * a toast; RESULT_CODE_102 leads to setToLogin in getContract, the restart-login toast in
 * getNewsContractInfo, and a plain message toast in the two submit methods.
 */
package com.obdania.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.community.R;
import com.obdania.community.activity.IView.IContractFragmentView;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.ContractMode;
import com.obdania.community.mode.ContractModeImpl;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;

import org.xutils.ex.HttpException;
import com.obdania.community.config.AppConfig;

public class ContractPresenter extends BasePresenter<IContractFragmentView> {
    /**
     * Created in the constructor; every request in this presenter goes through this one instance.
     */
    private ContractMode contractMode;
    private Context mContext;

    public ContractPresenter(Context mContext, IContractFragmentView mView) {
        super(mContext, mView);
        contractMode = new ContractModeImpl();
        this.mContext = mContext;
    }


    @Override
    public void release() {

    }


    /**
     * 获取合同
     */
    public void getContract(int contractId, String caseSerial, int houseId, int generation) {
        // Status 3 tells the view a request is in flight before the callback arrives.
        iView.setResult(3, "", null);//网络加载中，返回视图提示信息
        contractMode.getContract(contractId, caseSerial, houseId, generation, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {

                // This parse sits outside the try below, so only failures while parsing the
                // contract body are mapped to status 113.
                BaseBean baseBean = JSON.parseObject(result.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        try {

                            ContractBean dataBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                            // Success with an empty or unparsable body becomes status 113. This is
                            // distinct from status 0, which carries the server's message for other
                            // statuses.
                            if (dataBean != null) {
                                KLog.d("dlh", "onSuccess--RESULT_SUCCESS-->" + baseBean.getMessage());
                                iView.setResult(100, "", dataBean);

                            } else {
                                KLog.d("dlh", "onSuccess-RESULT_SUCCESS_NOT_DATA--->" + baseBean.getMessage());
                                iView.setResult(113, "", null);
                            }
                        } catch (Exception e) {
                            iView.setResult(113, "", null);
                            e.printStackTrace();
                        }


                    } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                        KLog.d("dlh", "onSuccess---RESULT_CODE_102->");
                        // Expired login is signalled through setToLogin instead of setResult, so
                        // no result status is sent.
                        iView.setToLogin();
                    } else {
                        KLog.d("dlh", "onSuccess--RESULT_FAIL-->" + baseBean.getMessage());
                        // Other server statuses pass the server message through unchanged with
                        // status 0.
                        iView.setResult(0, baseBean.getMessage(), null);
                    }
                } else {
                    iView.setResult(0, "", null);
                    KLog.d("dlh", "onSuccess--RESULT_FAIL---aaa-->");
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                KLog.d("dlh", "Throwable---->" + throwable.getMessage());
                // Every failure is reported to the view, with a fixed retry text.
                if (throwable instanceof HttpException) { // 网络错误
                    HttpException httpEx = (HttpException) throwable;
                    int code = httpEx.getCode();
                    String msg = httpEx.getMessage();
                    String result = httpEx.getResult();
                }
                iView.setResult(0, "网络开小差了,点击重试", null);
            }
        });
    }


    /**
     * 获取最新合同及其上一代合同
     */
    public void getNewsContractInfo(int contractId, String caseSerial, int houseId, int generation) {
        // Status 3 marks loading. The view gets a later setUpdataContractResult only when both
        // requests succeed; other outcomes are toasts or, for an exception in the outer parse,
        // nothing.
        iView.setUpdataContractResult(3, "", null, null);//加载中
        contractMode.getContract(contractId, caseSerial, houseId, generation, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                try {
                    BaseBean baseBean = JSON.parseObject(result.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            ContractBean newsContractBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                            // The serial must be non-empty because the second request is keyed by
                            // it; otherwise a network-error toast is shown.
                            if ((newsContractBean != null) && (!TextUtils.isEmpty(newsContractBean.getCaseSerial()))) {
                                // Asks for the generation before the latest contract, by its case
                                // serial. For example, a latest contract of generation 3 fetches
                                // generation 2, with contractId and houseId passed as 0.
                                contractMode.getContract(0, newsContractBean.getCaseSerial(),0 ,newsContractBean.getGeneration() - 1, new CallBackListener() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        try {
                                            BaseBean baseBean = JSON.parseObject(result.toString(), BaseBean.class);
                                            if (baseBean != null) {
                                                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                                    ContractBean oldContractBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                                                    // The status passed is the second response's, which
                                                    // equals RESULT_SUCCESS here. oldContractBean may be
                                                    // null when that body is empty.
                                                    iView.setUpdataContractResult(baseBean.getStatus(), baseBean.getMessage(), newsContractBean, oldContractBean);

                                                } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                                                    AppRentUtils.toastRestartLogin(mContext);
                                                } else {
                                                    // The server message is preferred; the network_error
                                                    // string is the fallback when it is empty.
                                                    if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                                        toastShow(baseBean.getMessage());
                                                    } else {
                                                        toastShow(mContext.getString(R.string.network_error));
                                                    }
                                                }
                                            } else {
                                                toastShow(mContext.getString(R.string.network_error));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // Parse errors in the second response show the
                                            // exception's own message as a toast.
                                            toastShow(e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        toastShow(mContext.getString(R.string.network_error));
                                    }
                                });
                            } else {
                                toastShow(mContext.getString(R.string.network_error));
                            }
                        } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {
                            if (!TextUtils.isEmpty(baseBean.getMessage())) {
                                toastShow(baseBean.getMessage());
                            } else {
                                toastShow(mContext.getString(R.string.network_error));
                            }
                        }
                    } else {
                        toastShow(mContext.getString(R.string.network_error));
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                toastShow(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * 选中合同
     */
    public void updateReply(int contractId, String mode) {
        // The progress dialog opened here is closed first thing in both callbacks, before the
        // response is inspected.
        iView.show("操作中，请稍等···");
        contractMode.updateReply(contractId, mode, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                iView.dimess();
                BaseBean baseBean = JSON.parseObject(result.toString(), BaseBean.class);
                if (baseBean != null) {
                    // Any status other than RESULT_SUCCESS, including RESULT_CODE_102, is shown as
                    // the server message, or as network_error_1 when that message is empty.
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.setUpdateReply();
                    } else {
                        if (!TextUtils.isEmpty(baseBean.getMessage())) {
                            toastShow(baseBean.getMessage());
                        } else {
                            toastShow(mContext.getString(R.string.network_error_1));
                        }
                    }
                } else {
                    toastShow(mContext.getString(R.string.network_error_1));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A network failure also closes the dialog before the toast, so either callback
                // closes it.
                iView.dimess();
                toastShow(mContext.getString(R.string.network_error_1));
            }
        });

    }


    /**
     * 续租合同
     */
    public void renewReply(int contractId, String mode) {
        // Same flow as updateReply, but it submits through renewReply and reports success through
        // setRenewReply.
        iView.show("操作中，请稍等···");
        contractMode.renewReply(contractId, mode, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                iView.dimess();
                BaseBean baseBean = JSON.parseObject(result.toString(), BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                        iView.setRenewReply();
                    } else {
                        if (!TextUtils.isEmpty(baseBean.getMessage())) {
                            toastShow(baseBean.getMessage());
                        } else {
                            toastShow(mContext.getString(R.string.network_error_1));
                        }
                    }
                } else {
                    toastShow(mContext.getString(R.string.network_error_1));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.dimess();
                toastShow(mContext.getString(R.string.network_error_1));
            }
        });


    }
}
