/* Stand-in for othershe's CalendarView library, which is not served by any registry: one day of the
 * calendar, with its solar date {year, month (1-12), day}. */
package com.othershe.calendarview;

import java.io.Serializable;

public class DateBean implements Serializable {

    private int[] solar;

    public DateBean() {
    }

    public DateBean(int year, int month, int day) {
        setSolar(year, month, day);
    }

    public int[] getSolar() {
        return solar;
    }

    public void setSolar(int year, int month, int day) {
        this.solar = new int[]{year, month, day};
    }

    @Override
    public String toString() {
        return solar == null ? "" : solar[0] + "-" + solar[1] + "-" + solar[2];
    }
}
