/*
 * Chooses the user's current rental contract and loads the community it belongs to for the
 * community-info screen. getRefreshContractList fetches the contract list and picks one entry by
 * comparing it with the case serial or contract ID already held by CommunityApplication. It writes
 * that choice back to CommunityApplication, re-fetches the contract by case serial, and then calls
 * getCommunityInfos. The chosen contract is kept in APPContractBean, which getCommunityInfos
 * reads, so that method needs a contract to have been chosen first. Outcomes reach the view
 * through setRefreshContractListResult with status 0, 113 or 100, except status RESULT_CODE_102,
 * which only shows the restart-login toast.
 */
package com.obdania.community.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obdania.baselibrary.bean.BaseBean;
import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.CommunityApplication;
import com.obdania.community.activity.IView.ICommunityInfoActivityView;
import com.obdania.community.activity.MyRoomActivity;
import com.obdania.community.mode.CallBackListener;
import com.obdania.community.mode.CommunityInfoMode;
import com.obdania.community.mode.CommunityInfoModeImpl;
import com.obdania.community.mode.ContractMode;
import com.obdania.community.mode.ContractModeImpl;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.ContentsBean;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.utils.AppRentUtils;
import com.socks.library.KLog;

import java.util.List;
import com.obdania.community.config.AppConfig;

public class CommunityInfoActivityPresenter extends BasePresenter<ICommunityInfoActivityView> {

    /**
     * Both data sources are created per presenter in the constructor: contractMode serves the list
     * and single-contract requests, and communityInfoMode serves the community lookup.
     */
    private ContractMode contractMode;
    private CommunityInfoMode communityInfoMode;
    private Context mContext;
    /**
     * Log tag for the contract-selection trace in getRefreshContractList.
     */
    private String tag = CommunityInfoActivityPresenter.class.getName();
    /**
     * Set by getRefreshContractList, first to the chosen list entry and then to the fully fetched
     * record, and read by getCommunityInfos; it stays null until a list with entries arrives.
     */
    ContractBean APPContractBean = null;

    public CommunityInfoActivityPresenter(Context mContext, ICommunityInfoActivityView mView) {
        super(mContext, mView);
        this.mContext = mContext;
        contractMode = new ContractModeImpl();
        communityInfoMode = new CommunityInfoModeImpl();
    }


    /**
     * Does nothing, because the presenter holds no listeners or resources of its own to free.
     */
    @Override
    public void release() {

    }


    /**
     * 获取合同
     */
    public void getRefreshContractList(int state, PagingBean pagingBean) {

        // Starts a chain of up to three requests: the contract list, then the chosen contract by
        // case serial, then its community info. Each step runs only from the previous step's
        // success path.
        contractMode.getContractList(state,pagingBean, new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                try {
                    BaseBean baseBean = JSON.parseObject(result.toString(), BaseBean.class);
                    if (baseBean != null) {
                        if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                            // An empty or missing list goes to status 113 below; a list with
                            // entries leads to a chosen contract, falling back to the first one.
                            List<ContractBean> contractBeans = JSON.parseArray(baseBean.getResult(), ContractBean.class);
                            KLog.d("dlh", "CommunityApplication--->contractBeans-->" + JSON.toJSONString(contractBeans));

                            if (contractBeans != null && contractBeans.size() > 0) {
                                boolean isSelect = false;
                                for (ContractBean c : contractBeans) {

                                    // Elements are checked in list order and the loop stops at the
                                    // first hit. With no stored case serial, it takes the first
                                    // contract whose state is 2. With a stored serial, it compares
                                    // serials ignoring case when the element has one, and
                                    // otherwise compares contract IDs. Example: stored serial
                                    // "ab1", stored ID 7, list [{serial empty, id 7}, {serial
                                    // "AB1"}] picks the first element by ID before the serial
                                    // match is reached.
                                    if (TextUtils.isEmpty(CommunityApplication.getInstance().getCaseSerial())) {
                                        KLog.d(tag,"caseSerial-->----【  if (TextUtils.isEmpty(getCaseSerial())) 】-->");
                                        if (c.getState() == 2) { //取活动合同
                                            //将合同保存到全局中
                                            APPContractBean = c;
                                            isSelect = true;
                                            KLog.d(tag,"-->进入-->【if (c.getState() == 2)】-->");
                                            break;
                                        }
                                    } else {
                                        String caseSerial = CommunityApplication.getInstance().getCaseSerial();
                                        int ContractID = CommunityApplication.getInstance().getContractID();
                                        KLog.d(tag,"caseSerial-->" + caseSerial + "----c.getCaseSerial()-->" + c.getCaseSerial());
                                        if (!TextUtils.isEmpty(caseSerial) && (!TextUtils.isEmpty(c.getCaseSerial()))) {
                                            KLog.d(tag,"-->进入-->【!TextUtils.isEmpty(getCaseSerial()) && !TextUtils.isEmpty(c.getCaseSerial()】-->");
                                            //验证caseSerial
                                            if (CommunityApplication.getInstance().getCaseSerial().equalsIgnoreCase(c.getCaseSerial())) {
                                                KLog.d(tag,"-->进入-->【if (caseSerial.equalsIgnoreCase(c.getCaseSerial()))】-->");
                                                //将合同保存到全局中
                                                APPContractBean = c;
                                                isSelect = true;
                                                break;
                                            }
                                        } else {
                                            KLog.d(tag,"-->进入-->【ContractID == c.getContractId()】-->");
                                            //验证ContractId
                                            if (ContractID == c.getContractId()) {
                                                KLog.d(tag,"-->进入-->【if (ContractID == c.getContractId())】-->");
                                                //将合同保存到全局中
                                                APPContractBean = c;
                                                isSelect = true;
                                                break;
                                            }
                                        }
                                    }
                                }

                                // No element matched, for example a stored serial that no longer
                                // appears in the list, so the first contract is taken.
                                if (!isSelect) {
                                    KLog.d(tag,"-->进入-->【if (!isSelect) 】-->");
                                    //将合同保存到全局中
                                    APPContractBean = contractBeans.get(0);
                                }

                                // The choice is stored in the application singleton before the
                                // detail request, so the stored serial and ID already point at it
                                // even if that request fails.
                                if (APPContractBean != null) {
                                    CommunityApplication.getInstance().setContractBean(APPContractBean, true);
                                    CommunityApplication.getInstance().setContractID(APPContractBean.getContractId());
                                    CommunityApplication.getInstance().setCaseSerial(APPContractBean.getCaseSerial());

                                    // Re-fetches the chosen contract by its case serial to get the
                                    // full record that replaces the list entry.
                                    contractMode.getContract(0, APPContractBean.getCaseSerial(),-1,-1 , new CallBackListener() {
                                        @Override
                                        public void onSuccess(Object result) {
                                            BaseBean baseBean = JSON.parseObject(result.toString(), BaseBean.class);

                                            if (baseBean != null) {
                                                if (baseBean.getStatus() == AppConfig.RESULT_SUCCESS) {
                                                    ContractBean dataBean = JSON.parseObject(baseBean.getResult(), ContractBean.class);
                                                    if (dataBean != null) {
                                                        // The detailed record replaces the list entry in
                                                        // this field and in the application singleton, so
                                                        // getCommunityInfos below reads its house, unit and
                                                        // community.
                                                        APPContractBean = dataBean;
                                                        CommunityApplication.getInstance().setContractBean(APPContractBean, true);
                                                        CommunityApplication.getInstance().setContractID(APPContractBean.getContractId());
                                                        CommunityApplication.getInstance().setCaseSerial(APPContractBean.getCaseSerial());
                                                        // Two notifications go out. MyRoomActivity receives
                                                        // the contract in a bundle keyed by its class name,
                                                        // and a broadcast with action "communityBean" is
                                                        // sent with no extras attached.
                                                        Intent intent = new Intent();
                                                        intent.setAction("communityBean");
                                                        Bundle bundle = new Bundle();
                                                        bundle.putSerializable(MyRoomActivity.class.getName(), APPContractBean);
                                                        MyRoomActivity.setRefresh(CommunityApplication.getInstance().getBaseContext(), MyRoomActivity.class.getName(), bundle);

                                                        CommunityApplication.getInstance().sendBroadcast(intent);

                                                        // Runs only after the detailed contract is stored,
                                                        // which is the order getCommunityInfos relies on.
                                                        getCommunityInfos();

                                                    } else {
                                                        // Once a contract has been chosen, each failure on
                                                        // the detail request reports status 0 with no
                                                        // contract, whether the cause is an empty body, a
                                                        // server status or the network.
                                                        iView.setRefreshContractListResult(0, "", null, null, null);
                                                    }
                                                } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                                                    AppRentUtils.toastRestartLogin(mContext);
                                                } else {
                                                    iView.setRefreshContractListResult(0, "", null, null, null);
                                                }
                                            } else {
                                                iView.setRefreshContractListResult(0, "", null, null, null);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable throwable) {
                                            iView.setRefreshContractListResult(0, "", null, null, null);
                                        }
                                    });

                                } else {
                                    iView.setRefreshContractListResult(0, "", null, null, null);
                                }

                            } else {
                                // Status 113 marks a successful response whose list is empty or
                                // missing.
                                iView.setRefreshContractListResult(113, "", null, null, null);
                            }
                        } else if (baseBean.getStatus() == AppConfig.RESULT_CODE_102) {
                            // Expired-login status: only the restart-login toast is shown, and the
                            // view gets no result.
                            AppRentUtils.toastRestartLogin(mContext);
                        } else {
                            iView.setRefreshContractListResult(0, "", null, null, null);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions thrown while parsing the list or choosing a contract end here as
                    // status 0.
                    iView.setRefreshContractListResult(0, "", null, null, null);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setRefreshContractListResult(0, "", null, null, null);
                KLog.d("dlh", "合同获取失败----->" + throwable.getMessage());
            }
        });
    }

    /**
     * 获取当前合同所在社区的Info
     */
    public void getCommunityInfos() {
        // A contract without house, unit or community can't be looked up. The view then gets
        // status 100 with the contract and no address or contents, and no request is sent.
        if ((APPContractBean.getHouse() == null) || (APPContractBean.getHouse().getUnit() == null) || APPContractBean.getHouse().getUnit().getCommunity() == null) {
            iView.setRefreshContractListResult(100, "", APPContractBean, null, null);
            return;
        }
        // Status 100 is reported on every path below except RESULT_CODE_102, so the view always
        // receives the contract. Only the address and contents vary with what the server returned.
        communityInfoMode.getCommunityInfos(APPContractBean.getHouse().getUnit().getCommunity().getCommunityId(), new CallBackListener() {
            @Override
            public void onSuccess(Object result) {
                BaseBean baseBean1 = JSON.parseObject(result.toString(), BaseBean.class);
                if (baseBean1 != null) {
                    if (baseBean1.getStatus() == AppConfig.RESULT_SUCCESS) {
                        CommunityBean community = JSON.parseObject(baseBean1.getResult(), CommunityBean.class);
                        if (community != null) {
                            // District and name are joined with no separator; for example,
                            // district "East" and name "Park" give "EastPark".
                            String address = community.getDistrict() + community.getName();
                            // Contents are passed only when both info and its contents list exist;
                            // otherwise contents are null while the address is still set.
                            if (community.getInfo() != null && (community.getInfo().getContents() != null)) {
                                List<ContentsBean> contentsBeans = community.getInfo().getContents();
                                iView.setRefreshContractListResult(100, baseBean1.getMessage(), APPContractBean, address, contentsBeans);
                            } else {
                                iView.setRefreshContractListResult(100, baseBean1.getMessage(), APPContractBean, address, null);
                            }
                        } else {
                            iView.setRefreshContractListResult(100, baseBean1.getMessage(), APPContractBean, null, null);
                        }
                    } else if (baseBean1.getStatus() == AppConfig.RESULT_CODE_102) {
                        AppRentUtils.toastRestartLogin(mContext);
                    } else {
                        iView.setRefreshContractListResult(100, baseBean1.getMessage(), APPContractBean, null, null);
                    }
                } else {
                    iView.setRefreshContractListResult(100, "", APPContractBean, null, null);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                iView.setRefreshContractListResult(100, "", APPContractBean, null, null);
            }
        });
    }
}
