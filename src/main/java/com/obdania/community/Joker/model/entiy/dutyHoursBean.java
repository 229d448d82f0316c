package com.obdania.community.Joker.model.entiy;

import java.util.List;

/**
 * 发布兼职时的工作时间。type 1: the given days, each from startTime to endTime ("HH:mm");
 * type 2: a duration in seconds. Fields left null are not written by Gson.
 */
public class dutyHoursBean {

    private int type;
    /**
     * Days as "yyyy-M-d" strings.
     */
    private List<String> days;
    private String startTime;
    private String endTime;
    /**
     * Working time in seconds.
     */
    private int duration;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getDays() {
        return days;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
