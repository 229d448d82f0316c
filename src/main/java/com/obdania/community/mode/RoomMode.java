/*
 * Declares move-out calls: query status, submit with date, reason and deposit file, upload a file,
 * and withdraw. Upload reports through CallBackListener2; the others report through
 * CallBackListener.
 */
package com.obdania.community.mode;

/**
 * 退租接口
 */

public interface RoomMode {
 //退租查询
    void getRoomState(int unitId_optional, final CallBackListener callBackListener);

    //提交退租
    void submitRoomState(int contractId, String vacateDate, String reason, String depositFile, final CallBackListener callBackListener);
              void upload(String path,String acceName,final CallBackListener2 callBackListener);
    //撤回退租
    void returnCheckout(int contractId,final CallBackListener callBackListener);

}
