package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.DoorBean;
import com.obdania.community.mode.beans.OpenDoorsRecordBean;
import com.obdania.community.mode.beans.UserDoorInfoBean;

import java.util.List;

/**
 * Callbacks for the door screen: the contract, door counts, today's open records and the results of
 * opening a door over the network or Bluetooth.
 */
public interface IDoorManageActivityView extends IBaseView {

    void setContractId(ContractBean contractBean);

    void showOpenProgress();

    void dismissOpenProgress();

    void openDoorMsg(String msg);

    void setDoorCount(int count);
    //累计开门次数
    void setCumulativeOpenDoorCount(int count);

    void setBleOpenDoorResult(DoorBean doorBean);

    void openDoor(int resultCode);
    //今日开门记录
    void setTodayOpenDoors(List<OpenDoorsRecordBean> data);

    void setOpenDoorState(UserDoorInfoBean data, int resultCode, String msg);

    void showListViewProgress(int resultCode, String msg);
}
