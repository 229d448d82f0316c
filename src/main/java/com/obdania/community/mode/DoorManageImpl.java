package com.obdania.community.mode;

import android.text.TextUtils;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.config.ApiConfig;
import com.obdania.community.mode.beans.ContractUser;

import java.util.HashMap;

/**
 * 门禁: access requests, opening the door, door info and open-door records. Every caller passes the
 * id of the contract the door belongs to, so it is sent as contractId whatever the interface names
 * it (doorId, bindId).
 */
public class DoorManageImpl implements DoorManage {

    /**
     * 申请门禁. The contract user carries the contract id and the identity data from the form; the
     * ID photos are uploaded beforehand and only their access names are sent. Empty fields are left
     * out.
     */
    @Override
    public void checkAccessRequest(ContractUser contractUser, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (contractUser != null) {
            if (contractUser.getContractId() > 0) {
                map.put("contractId", contractUser.getContractId());
            }
            if (!TextUtils.isEmpty(contractUser.getCertificateType())) {
                map.put("certificateType", contractUser.getCertificateType());
            }
            if (!TextUtils.isEmpty(contractUser.getFullname())) {
                map.put("fullname", contractUser.getFullname());
            }
            if (!TextUtils.isEmpty(contractUser.getIdNumber())) {
                map.put("idNumber", contractUser.getIdNumber());
            }
            if (!TextUtils.isEmpty(contractUser.getIdFaceFile())) {
                map.put("idFaceFile", contractUser.getIdFaceFile());
            }
            if (!TextUtils.isEmpty(contractUser.getIdBackFile())) {
                map.put("idBackFile", contractUser.getIdBackFile());
            }
        }
        BaseRequestParams.post(ApiConfig.DoorAccessRequest, map, callBackListener);
    }

    /**
     * 开门. The reply is either an empty result (the server opened the door) or a DoorBean whose
     * deviceId and password let the app open a Bluetooth lock itself.
     */
    @Override
    public void openDoor(int contractId, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (contractId > 0) {
            map.put("contractId", contractId);
        }
        BaseRequestParams.post(ApiConfig.DoorOpen, map, callBackListener);
    }

    /**
     * 开门记录, answered with a list of OpenDoorsRecordBean and the total in paging. A null paging
     * is left out, so the server's default page applies.
     */
    @Override
    public void getOpenDoorRefreshDates(int contractId, PagingBean pagingBean, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (contractId > 0) {
            map.put("contractId", contractId);
        }
        if (pagingBean != null) {
            map.put("paging", pagingBean);
        }
        BaseRequestParams.post(ApiConfig.DoorGetOpenRecords, map, callBackListener);
    }

    /**
     * Same request as the refresh; only the paging the caller passes differs.
     */
    @Override
    public void getOpenDoorLoadMoreDates(int contractId, PagingBean pagingBean, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (contractId > 0) {
            map.put("contractId", contractId);
        }
        if (pagingBean != null) {
            map.put("paging", pagingBean);
        }
        BaseRequestParams.post(ApiConfig.DoorGetOpenRecords, map, callBackListener);
    }

    /**
     * Records from the same endpoint limited to a time span. The bounds are passed through as
     * given; a bound of 0 or less is left out (the only caller passes 0, 0).
     */
    @Override
    public void getTodayOpenDoors(int contractId, long startTime, long endTime, PagingBean pagingBean, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (contractId > 0) {
            map.put("contractId", contractId);
        }
        if (startTime > 0) {
            map.put("startTime", startTime);
        }
        if (endTime > 0) {
            map.put("endTime", endTime);
        }
        if (pagingBean != null) {
            map.put("paging", pagingBean);
        }
        BaseRequestParams.post(ApiConfig.DoorGetOpenRecords, map, callBackListener);
    }

    /**
     * 用户门禁信息, answered with a UserDoorInfoBean.
     */
    @Override
    public void getDoorInfo(int contractId, CallBackListener callBackListener) {
        HashMap<String, Object> map = new HashMap<>();
        if (contractId > 0) {
            map.put("contractId", contractId);
        }
        BaseRequestParams.post(ApiConfig.DoorGetInfo, map, callBackListener);
    }
}
