package com.obdania.community.Joker.model.entiy;

import com.obdania.community.mode.beans.DutyHoursBean;

/**
 * 发布兼职时的工作时间。type 1: the given days, each from startTime to endTime ("HH:mm");
 * type 2: a duration in seconds. Fields left null are not written by Gson.
 */
public class dutyHoursBean extends DutyHoursBean {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
