package com.obdania.community.mode.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Working time of a part-time job: either a set of days with a daily start and end time, or a
 * duration.
 */
public class DutyHoursBean implements Serializable {
    private List<String> days;
    private String startTime;
    private String endTime;
    private int duration;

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
