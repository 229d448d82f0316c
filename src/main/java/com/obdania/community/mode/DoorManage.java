/*
 * Declares door-access operations, each taking a CallBackListener. They cover checking an access
 * request for a ContractUser, opening a door by id, fetching door info, and paged open-door
 * records for a bind id: a refresh, a load-more and getTodayOpenDoors bounded by two long values.
 */
package com.obdania.community.mode;

import com.obdania.baselibrary.bean.PagingBean;
import com.obdania.community.mode.beans.ContractUser;

public interface DoorManage {
    void checkAccessRequest(ContractUser contractUser, CallBackListener callBackListener);
    void openDoor(int doorId, CallBackListener callBackListener);
    void getOpenDoorRefreshDates(int bindId, PagingBean pagingBean, CallBackListener callBackListener);
    void getOpenDoorLoadMoreDates(int bindId, PagingBean pagingBean, CallBackListener callBackListener);
    void getTodayOpenDoors(int bindId, long dateIsoStart, long dateIsoEnd, PagingBean pagingBean, CallBackListener callBackListener);
    void getDoorInfo(int bindId, CallBackListener callBackListener);

}
