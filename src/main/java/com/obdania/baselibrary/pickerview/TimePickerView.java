/*
 * Shows a dialog of NumberPicker columns whose start values come from one shared calendar field.
 * setTime seeds that calendar, show builds the columns for the chosen type, and the confirm button
 * writes the column values back into the same calendar before handing its time to the listener.
 * Because the calendar is kept between calls, a later show opens at the last confirmed time. Year
 * and month share a change listener that keeps the day column's upper bound within the chosen
 * month.
 */
package com.obdania.baselibrary.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器
 * A dialog of NumberPicker columns (year/month/day and/or hour/minute, by Type). Confirming
 * reports the chosen date; seconds are 0, and fields the type does not show keep the value of
 * the time set with setTime.
 */
public class TimePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    /**
     * Year column bounds; a set time outside 1900..2100 opens at the nearest end, because
     * addColumn clamps the start value.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Context context;
    private final Type type;
    /**
     * Shared state: seeded by setTime, or by the moment of construction if setTime is never
     * called. It is read by show and overwritten on confirm.
     */
    private final Calendar calendar = Calendar.getInstance();
    private boolean cyclic = true;
    private boolean cancelable = true;
    private String title = "";
    private OnTimeSelectListener timeSelectListener;
    private AlertDialog dialog;

    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type == null ? Type.ALL : type;
    }

    /**
     * The time shown when the picker opens; null means now.
     */
    public void setTime(Date date) {
        calendar.setTime(date == null ? new Date() : date);
    }

    /**
     * Whether each column wraps around at its ends.
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    /**
     * Whether back and a touch outside close the dialog.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * Width 0 with weight 1 gives every column the same share of the row, whatever its text width.
     */
    private NumberPicker addColumn(LinearLayout parent, int min, int max, int value, final String suffix) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Clamped into the column range first, e.g. year 1850 opens at 1900.
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                // Single digits are zero-padded before the suffix: 7 with "时" shows "07时", and 12
                // shows "12时".
                return (v < 10 ? "0" + v : String.valueOf(v)) + suffix;
            }
        });
        picker.setWrapSelectorWheel(cyclic);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        parent.addView(picker, lp);
        return picker;
    }

    /**
     * Keeps the day column within the chosen month, e.g. 31 becomes 29 for February 2020.
     */
    private void updateDayRange() {
        if (yearPicker == null || monthPicker == null || dayPicker == null) {
            return;
        }
        // A fresh, cleared calendar set to day 1 of the chosen month. Day 1 exists in every month,
        // so the month being measured is exactly the one picked. The month column is 1-based and
        // Calendar months are 0-based.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(dayPicker.getValue(), maxDay);
        // The maximum is lowered before the value is set. Tracing Feb 2020 with day 31 selected:
        // maxDay is 29, so day becomes 29. Switching on to March raises the maximum to 31, but the
        // day stays 29.
        dayPicker.setMaxValue(maxDay);
        dayPicker.setValue(day);
        // Wrapping is applied again after the range changes.
        dayPicker.setWrapSelectorWheel(cyclic);
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // Cleared on every show, so a null picker in updateDayRange or in the confirm handler
        // means the column is not part of this type.
        yearPicker = monthPicker = dayPicker = hourPicker = minutePicker = null;

        if (type == Type.ALL || type == Type.YEAR_MONTH_DAY) {
            yearPicker = addColumn(layout, START_YEAR, END_YEAR, calendar.get(Calendar.YEAR), "年");
            monthPicker = addColumn(layout, 1, 12, calendar.get(Calendar.MONTH) + 1, "月");
            // The day column's upper bound comes from the calendar's current month, e.g. 30 when
            // it holds an April date.
            dayPicker = addColumn(layout, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), "日");
            // Only year and month changes can alter the month length, so the day column gets no
            // listener.
            NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDayRange();
                }
            };
            yearPicker.setOnValueChangedListener(dayUpdater);
            monthPicker.setOnValueChangedListener(dayUpdater);
        }
        if (type == Type.ALL || type == Type.HOURS_MINS) {
            hourPicker = addColumn(layout, 0, 23, calendar.get(Calendar.HOUR_OF_DAY), "时");
            minutePicker = addColumn(layout, 0, 59, calendar.get(Calendar.MINUTE), "分");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (yearPicker != null) {
                            // The day is reset to 1 before year and month change, so in between
                            // the fields never name a day the new month lacks. The chosen day is
                            // set last.
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                            calendar.set(Calendar.YEAR, yearPicker.getValue());
                            // Converts the 1-based column back to Calendar's 0-based month, e.g. 3
                            // becomes MARCH.
                            calendar.set(Calendar.MONTH, monthPicker.getValue() - 1);
                            // Fits the month, because updateDayRange has already capped the day
                            // column.
                            calendar.set(Calendar.DAY_OF_MONTH, dayPicker.getValue());
                        }
                        // With YEAR_MONTH_DAY, hour and minute keep the values from setTime. With
                        // HOURS_MINS, the date fields do.
                        if (hourPicker != null) {
                            calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
                            calendar.set(Calendar.MINUTE, minutePicker.getValue());
                        }
                        // Seconds and milliseconds are cleared for every type.
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);
                        if (timeSelectListener != null) {
                            timeSelectListener.onTimeSelect(calendar.getTime());
                        }
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        dialog = builder.create();
        // setCancelable on the builder covers the back key; this call covers touches outside the
        // dialog.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }
}
