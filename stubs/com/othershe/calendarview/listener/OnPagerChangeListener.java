/* Stand-in for othershe's CalendarView library, which is not served by any registry: told when the
 * calendar shows another month; date is {year, month (1-12), 1}. */
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
