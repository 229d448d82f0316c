/*
 * Shows a job's working days on a month calendar. The date strings passed in are parsed into a set
 * of "yyyy-M-d" keys, and the calendar is stepped from its starting month to the month of the
 * earliest day. On every page change, showMonth walks the calendar's views and clicks each day
 * cell whose chosen state differs from the set. The applying flag is shared by that walk and by
 * the tap listener: it lets the screen's own clicks through, and any tap from the user is clicked
 * back at once.
 */
package com.obdania.community.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.othershe.calendarview.CalendarView;
import com.othershe.calendarview.DateBean;
import com.othershe.calendarview.listener.OnMonthItemChooseListener;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.obdania.community.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows a part-time job's working days on a month calendar. The days are only shown: a tap on a
 * day is undone at once. It opens on the month of the earliest working day.
 */
public class CalendarActivity extends ToolbarBaseActivity {

    /**
     * Intent extra key for the list of date strings.
     */
    public static final String DaysKey = "CalendarDaysKey";

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private TextView monthTv;
    private TextView daysCountTv;
    private CalendarView calendarView;

    /**
     * The working days as "yyyy-M-d" keys, the form DateBean.toString() gives.
     */
    private final Set<String> workingDays = new HashSet<String>();
    /**
     * The earliest day that parsed, as {year, month, day}, or null when none did.
     */
    private int[] firstDay;
    /**
     * shownYear and shownMonth follow the pager, so the title and the marks match the page on
     * screen.
     */
    private int shownYear;
    private int shownMonth;
    /**
     * True while this screen itself toggles day cells, so those toggles are not undone.
     */
    private boolean applying;

    /**
     * days are dates such as "2018-1-5" or "2018-01-05" (any separator).
     */
    public static void toCalendarActivity(Context context, ArrayList<String> days) {
        Intent intent = new Intent(context, CalendarActivity.class);
        intent.putStringArrayListExtra(DaysKey, days);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.calendar_activity_layout;
    }

    @Override
    protected void initPresenter() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        monthTv = (TextView) findViewById(R.id.calendar_month_tv);
        daysCountTv = (TextView) findViewById(R.id.calendar_days_count_tv);
        calendarView = (CalendarView) findViewById(R.id.calendar_view);
        initToolBarAsHome("工作日期", toolbar, toolbarTitle);

        // With no intent or no extra, the set stays empty, the count reads 0 and no stepping
        // happens.
        List<String> days = getIntent() != null ? getIntent().getStringArrayListExtra(DaysKey) : null;
        if (days != null) {
            for (String day : days) {
                int[] ymd = parseDay(day);
                if (ymd != null) {
                    // Keys are rebuilt from the parsed numbers, so "2018-01-05" and "2018/1/5"
                    // both become "2018-1-5", and the set collapses duplicates.
                    workingDays.add(ymd[0] + "-" + ymd[1] + "-" + ymd[2]);
                    // Keeps the smallest date seen, using the year, month, day comparison.
                    if (firstDay == null || compare(ymd, firstDay) < 0) {
                        firstDay = ymd;
                    }
                }
            }
        }
        // Counts distinct days that parsed; duplicates and unreadable strings are left out.
        daysCountTv.setText("共" + workingDays.size() + "天");

        calendarView.setOnMonthItemChooseListener(new OnMonthItemChooseListener() {
            @Override
            public void onMonthItemChoose(View view, DateBean date, boolean isClick) {
                // Without this guard the undo click would run the listener again and undo itself,
                // and markDays' own clicks would be reverted.
                if (!applying) {
                    // Read-only: put the tapped day back the way it was.
                    applying = true;
                    // Clicking the cell again toggles it back to the state it had before the tap.
                    view.performClick();
                    applying = false;
                }
            }
        });
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // date[0] is the year and date[1] is the month.
                shownYear = date[0];
                shownMonth = date[1];
                showMonth();
            }
        });
        findViewById(R.id.calendar_last_month_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.lastMonth();
            }
        });
        findViewById(R.id.calendar_next_month_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.nextMonth();
            }
        });

        DateBean init = calendarView.getDateInit();
        shownYear = init.getSolar()[0];
        shownMonth = init.getSolar()[1];
        if (firstDay != null) {
            // Step from the current month to the month of the first working day.
            int steps = (firstDay[0] * 12 + firstDay[1]) - (shownYear * 12 + shownMonth);
            // Example: the calendar starts at 2018-3 and the first day is 2017-11, so steps =
            // 24215 - 24219 = -4, giving four lastMonth calls.
            for (int i = 0; i < Math.abs(steps); i++) {
                if (steps > 0) {
                    calendarView.nextMonth();
                } else {
                    calendarView.lastMonth();
                }
            }
        }
        // Runs once more after any stepping; markDays only clicks cells that differ, so an extra
        // pass changes nothing.
        showMonth();
    }

    /**
     * Titles the shown month and marks exactly its working days as chosen.
     */
    private void showMonth() {
        monthTv.setText(shownYear + "年" + shownMonth + "月");
        applying = true;
        // The finally block makes sure applying is reset even if marking throws, or later user
        // taps would no longer be undone.
        try {
            markDays(calendarView);
        } finally {
            applying = false;
        }
    }

    /**
     * Walks the whole view tree depth-first and treats any view tagged with a DateBean as a day
     * cell, matching it by its tag's toString().
     */
    private void markDays(View view) {
        if (view.getTag() instanceof DateBean) {
            boolean working = workingDays.contains(view.getTag().toString());
            // Clicks only when the state differs, so repeated passes are idempotent.
            if (view.isSelected() != working) {
                // A day cell toggles its chosen state when clicked.
                view.performClick();
            }
        }
        // Recurses into every group, including any day cell that is itself a group.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                markDays(group.getChildAt(i));
            }
        }
    }

    /**
     * {year, month, day} from the first three numbers in the text, or null.
     */
    private static int[] parseDay(String day) {
        if (day == null) {
            return null;
        }
        // Splits on runs of non-digits, so "2018-01-05" gives 2018, 01 and 05; a leading non-digit
        // yields an empty first part, which the length check skips.
        String[] parts = day.trim().split("\\D+");
        List<Integer> numbers = new ArrayList<Integer>();
        for (String part : parts) {
            // Only the first three numbers are kept, so a trailing time such as "2018-1-5 08:00"
            // is ignored.
            if (part.length() > 0 && numbers.size() < 3) {
                try {
                    numbers.add(Integer.parseInt(part));
                } catch (NumberFormatException e) {
                    // A digit run too long for an int makes the whole date unreadable.
                    return null;
                }
            }
        }
        // Fewer than three numbers, as in "2018-5", gives null.
        if (numbers.size() < 3) {
            return null;
        }
        int year = numbers.get(0);
        int month = numbers.get(1);
        int dayOfMonth = numbers.get(2);
        // Day 0 and months outside 1 to 12 are rejected here; a day past the month's end is
        // checked next.
        if (month < 1 || month > 12 || dayOfMonth < 1) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        // Clearing first stops the current time from leaking into the fields. getActualMaximum
        // then checks the day against that month: 2019-2-29 fails because February 2019 has 28
        // days, while 2020-2-29 passes.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        if (dayOfMonth > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return null;
        }
        return new int[]{year, month, dayOfMonth};
    }

    /**
     * Compares year, then month, then day, and returns -1, 0 or 1.
     */
    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Empty, so whatever the base class would do in this hook does not run for this screen.
     */
    @Override
    protected void setNotStatusBar() {

    }
}
