/*
 * Declares contract and lease requests: contract and lease lookups, paged history, lists and
 * searches, redeem-code handling and replies. All of them report through a CallBackListener.
 */
package com.obdania.community.mode;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.mode.beans.SeeRentionSearchParamsBean;

/**
 * 合同模块
 */
public interface ContractMode {
    void getContract(int leaseType,String mobile,int index,int count,CallBackListener callBackListener);
    void saveRedeemByContract(int orgId, int departId, String mobile,String tenantRelateId,String tenantId,CallBackListener callBackListener);
    /**
     * tenantRelateId is an int here but a String in saveRedeemByContract, so the same name carries
     * two types in this interface.
     */
    void getHistoricalLease(int tenantRelateId,String id,PagingBean paging,CallBackListener callBackListener);
    void getContractByRedeemCode(int redeemCode,CallBackListener callBackListener);
    void getContractList(int type,PagingBean paging,CallBackListener callBackListener);
    void getLeaseInfo(int leaseType,int leaseId,CallBackListener callBackListener);
    void getHrHouseSearchLease(SeeRentionSearchParamsBean seeRentionSearchParamsBean, PagingBean pagingBean, CallBackListener callBackListener);
    void updateReply(int redeemCode ,String reply,CallBackListener callBackListener);
    void renewReply(int redeemCode, String reply, CallBackListener callBackListener);

}
