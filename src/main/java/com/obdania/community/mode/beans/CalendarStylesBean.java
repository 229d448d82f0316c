/*
 * Holds two serializable String settings, calendarBg and calendarTitle, each stored and returned
 * unchanged through a plain getter and setter; both are null until set.
 */
package com.obdania.community.mode.beans;

import java.io.Serializable;

public class CalendarStylesBean implements Serializable {
    private String calendarBg;
    private String calendarTitle;

    public String getCalendarBg() {
        return calendarBg;
    }

    public void setCalendarBg(String calendarBg) {
        this.calendarBg = calendarBg;
    }

    public String getCalendarTitle() {
        return calendarTitle;
    }

    public void setCalendarTitle(String calendarTitle) {
        this.calendarTitle = calendarTitle;
    }
}
