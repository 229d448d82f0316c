package com.obdania.community.mode;

/**
 * 提交报修接口
 */

public interface RepairMode {
    //获取已提交报修列表
    void getMaintains(int unitId_optional, int index, int count, String sort, final CallBackListener callBackListener);

    //提交报修
    void maintainRequest(int contractId, String category, String subCategory, String contact, String description,String attachment, final CallBackListener callBackListener);

}
