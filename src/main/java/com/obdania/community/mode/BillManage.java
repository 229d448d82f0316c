package com.obdania.community.mode;

/**
 * Queries and updates bills. Each call is asynchronous.
 */
public interface BillManage {
    /**
     * 获取账单列表 下拉刷新
     */
    void getRefreshDates(int contractId, String caseSerial, int index, int count, CallBackListener listener);

    /**
     * 获取账单列表 上拉加载
     */
    void getLoadMoreDates(int contractId, String caseSerial, int index, int count, CallBackListener listener);

    /**
     * 修改账单状态为 2
     */
    void changeStateTo2(int  billId, int transferChannel, CallBackListener listener);

    /**
     * 获取账单详情 根据billID
     */
    void getBillDetail(int billId, CallBackListener listener);

    /**
     * 生成缩略图
     */
    void createThumbnail(int billId,CallBackListener callBackListener);

}
