/*
 * View contract for a rental-house detail screen: receives one house bean or a result code.
 */
package com.obdania.community.activity.IView;

import com.obdania.community.mode.beans.SeeRentionBaseHouseBean;

public interface SeeRentingHouseDetailsActivityView extends IBaseView {
    void setDate( SeeRentionBaseHouseBean houseBean);
    void setResut(int rid, String timeSteap);
}
