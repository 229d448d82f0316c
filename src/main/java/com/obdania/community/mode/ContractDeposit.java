/*
 * Declares contract-evidence operations: uploading a file with or without progress, adding,
 * removing and updating contract members, and creating, fetching and redeeming join codes.
 */
package com.obdania.community.mode;

import com.obdania.community.mode.beans.ContractUser;

import org.xutils.common.Callback;

/**
 * 合同存证
 */
public interface ContractDeposit {

    void uploadFile(String path, CallBackListener callBackListener);
    /**
     * Returns the Cancelable so the upload can be aborted, and reports through a ProgressCallback.
     */
    Callback.Cancelable uploadCommonFile(String path, Callback.ProgressCallback progressCallback);
    void addTenant(ContractUser contractUser,int contractId,CallBackListener callBackListener);
    void deleteTenant(int relateId,CallBackListener callBackListener);
    void updateTenant(int relateId,String idNumber,CallBackListener callBackListener);
    void createJoinCode(int contractId,CallBackListener callBackListener);
    void joinRedeem(int contractId,int redeemCode,String fullname,String idNumber,CallBackListener callBackListener);
    void getJoinCode(int contractId,CallBackListener callBackListener);
}
