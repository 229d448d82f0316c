/* Stand-in for othershe's CalendarView library, which is not served by any registry: told when a
 * day cell is tapped; isClick is true when the day became chosen, false when it was un-chosen. */
package com.othershe.calendarview.listener;

import android.view.View;

import com.othershe.calendarview.DateBean;

public interface OnMonthItemChooseListener {
    void onMonthItemChoose(View view, DateBean date, boolean isClick);
}
