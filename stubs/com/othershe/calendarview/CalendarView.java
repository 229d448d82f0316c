/* Stand-in for othershe's CalendarView library, which is not served by any registry: shows one
 * month as a grid of day cells built in code (a row of weekday names, then six rows of seven cells,
 * Sunday first). Several days may be chosen; tapping a day toggles it and reports it to the
 * OnMonthItemChooseListener. The initial date is today, and it starts out chosen. lastMonth() and
 * nextMonth() switch the month and report it to the OnPagerChangeListener. */
package com.othershe.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.listener.OnMonthItemChooseListener;
import com.othershe.calendarview.listener.OnPagerChangeListener;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class CalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int CHOSEN_BG = 0xFF3F8CFF;
    private static final int TEXT = 0xFF333333;
    private static final int TODAY_TEXT = 0xFFFF5722;

    private final Set<String> chosen = new HashSet<String>();
    private DateBean initDate;
    private int year;
    private int month; // 1-12
    private OnMonthItemChooseListener itemChooseListener;
    private OnPagerChangeListener pagerChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library's view, this stub reads no custom XML attributes and shows no lunar text;
     * the month changes only through lastMonth() and nextMonth(), not by swiping between pages.
     */
    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        init();
    }

    /** Shows the current month with today as the initial, chosen date; earlier choices are dropped. */
    public void init() {
        Calendar today = Calendar.getInstance();
        initDate = new DateBean(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH));
        year = initDate.getSolar()[0];
        month = initDate.getSolar()[1];
        chosen.clear();
        chosen.add(initDate.toString());
        build();
    }

    public DateBean getDateInit() {
        return initDate;
    }

    public void setOnMonthItemChooseListener(OnMonthItemChooseListener listener) {
        this.itemChooseListener = listener;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        this.pagerChangeListener = listener;
    }

    public void lastMonth() {
        moveMonth(-1);
    }

    public void nextMonth() {
        moveMonth(1);
    }

    private void moveMonth(int delta) {
        int index = year * 12 + (month - 1) + delta;
        year = index / 12;
        month = index % 12 + 1;
        build();
        if (pagerChangeListener != null) {
            pagerChangeListener.onPagerChanged(new int[]{year, month, 1});
        }
    }

    private void build() {
        removeAllViews();
        Context context = getContext();
        int cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());

        LinearLayout header = newRow(context);
        for (String name : WEEK) {
            TextView label = newCell(context, cellHeight);
            label.setText(name);
            label.setTextColor(Color.GRAY);
            header.addView(label);
        }
        addView(header);

        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int row = 0; row < 6; row++) {
            LinearLayout line = newRow(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = newCell(context, cellHeight);
                int day = row * 7 + col - offset + 1;
                if (day >= 1 && day <= days) {
                    final DateBean bean = new DateBean(year, month, day);
                    cell.setText(String.valueOf(day));
                    cell.setTag(bean);
                    paint(cell, bean);
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggle((TextView) v, bean);
                        }
                    });
                }
                line.addView(cell);
            }
            addView(line);
        }
    }

    private void toggle(TextView cell, DateBean bean) {
        String key = bean.toString();
        boolean nowChosen = !chosen.contains(key);
        if (nowChosen) {
            chosen.add(key);
        } else {
            chosen.remove(key);
        }
        paint(cell, bean);
        if (itemChooseListener != null) {
            itemChooseListener.onMonthItemChoose(cell, bean, nowChosen);
        }
    }

    private void paint(TextView cell, DateBean bean) {
        boolean isChosen = chosen.contains(bean.toString());
        boolean isInit = initDate != null && initDate.toString().equals(bean.toString());
        cell.setSelected(isChosen);
        cell.setBackgroundColor(isChosen ? CHOSEN_BG : Color.TRANSPARENT);
        cell.setTextColor(isChosen ? Color.WHITE : (isInit ? TODAY_TEXT : TEXT));
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static TextView newCell(Context context, int height) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.setLayoutParams(new LayoutParams(0, height, 1f));
        return cell;
    }
}
