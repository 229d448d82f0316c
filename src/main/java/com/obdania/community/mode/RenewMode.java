/*
 * Declares renewal calls: apply with unit, period type, period and remark; a call taking a guid
 * and integer state; and contract confirmation for a unit.
 */
package com.obdania.community.mode;

/**
 * 续租接口
 */

public interface RenewMode {
     void getApplycont(int unitId, String periodType, int period, String remark, final CallBackListener callBackListener);
     void getRenewState(String guid, int state,final CallBackListener callBackListener);
     void bConfirmContract(int unitId_optional, final CallBackListener callBackListener);

}
