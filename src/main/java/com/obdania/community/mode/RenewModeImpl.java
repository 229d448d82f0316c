package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.community.config.ApiConfig;

import java.util.HashMap;

/**
 * 续租: the renewal state of a lease, applying for a renewal and the tenant's confirmation. The
 * only caller (RenewPresenter) passes values that differ from the interface's parameter names;
 * they are named here after what is passed.
 */
public class RenewModeImpl implements RenewMode {

    /**
     * 申请续租, answered with the new ContractBean. rent is the new monthly rent and endDate the
     * new end date, both as the screen shows them; empty ones are left out, as is a lease of 0 or
     * less.
     */
    @Override
    public void getApplycont(int contractId, String rent, int lease, String endDate, final CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (contractId > 0) {
            map.put("contractId", contractId);
        }
        if (!TextUtils.isEmpty(rent)) {
            map.put("rent", rent);
        }
        if (lease > 0) {
            map.put("lease", lease);
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("endDate", endDate);
        }
        BaseRequestParams.post(ApiConfig.renewApply, map, callBackListener);
    }

    /**
     * The renewal of a lease is the next generation of its case, so this asks for the contract of
     * the given case and generation, in the same form as ContractModeImpl.getContract (values as
     * strings), and is answered with a ContractBean.
     */
    @Override
    public void getRenewState(String caseSerial, int generation, final CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(caseSerial)) {
            map.put("caseSerial", caseSerial);
        }
        if (generation >= 0) {
            map.put("generation", String.valueOf(generation));
        }
        BaseRequestParams.post(ApiConfig.getContract, map, callBackListener);
    }

    /**
     * 同意续租申请: the tenant (B side) confirms the renewed contract. Only the status is read.
     */
    @Override
    public void bConfirmContract(int contractId, final CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (contractId > 0) {
            map.put("contractId", contractId);
        }
        BaseRequestParams.post(ApiConfig.bConfirmContract, map, callBackListener);
    }
}
