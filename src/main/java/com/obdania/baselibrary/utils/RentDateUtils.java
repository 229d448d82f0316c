package com.obdania.baselibrary.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 租房日期工具
 * Dates are exchanged as "yyyy-MM-dd" strings. Methods taking a long say whether it is seconds
 * (server timestamps passed as they come) or milliseconds.
 */
public class RentDateUtils {

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    private RentDateUtils() {
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String pattern, String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setLenient(false);
        try {
            return sdf.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Current time in the given pattern, e.g. getCurrentTime("yyyy-MM-dd").
     */
    public static String getCurrentTime(String pattern) {
        return format(pattern, new Date());
    }

    /**
     * Current time of day as "HH:mm".
     */
    public static String getTime() {
        return format("HH:mm", new Date());
    }

    /**
     * The date as "yyyy-MM-dd"; null gives "".
     */
    public static String getTime(Date date) {
        return date == null ? "" : format(DATE_FORMAT, date);
    }

    /**
     * "yyyy-MM-dd" to a Date at midnight; null when empty or not a valid date.
     */
    public static Date getStringToDate(String date) {
        return parse(DATE_FORMAT, date);
    }

    /**
     * Month of the date as two digits, "01" to "12".
     */
    public static String getMonth(Date date) {
        return format("MM", date);
    }

    /**
     * Year of a millisecond time.
     */
    public static int getYear(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR);
    }

    /**
     * Milliseconds of the start (1 January, 00:00) of the date's year; times before it belong to
     * an earlier year.
     */
    public static long getDateBeforeYEAR(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.MONTH, Calendar.JANUARY);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * The full date "yyyy-MM-dd".
     */
    public static String getYYMMDD(Date date) {
        return format(DATE_FORMAT, date);
    }

    /**
     * Millisecond time as "yyyy-MM-dd".
     */
    public static String formatDate(long millis) {
        return format(DATE_FORMAT, new Date(millis));
    }

    /**
     * Millisecond time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDataTime(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", new Date(millis));
    }

    /**
     * Millisecond time as "MM-dd HH:mm".
     */
    public static String formatMMddHHmmTime(long millis) {
        return format("MM-dd HH:mm", new Date(millis));
    }

    /**
     * Time in seconds as "yyyy-MM-dd HH:mm".
     */
    public static String formatyyyyMMddHHmmTime(long seconds) {
        return format("yyyy-MM-dd HH:mm", new Date(seconds * 1000L));
    }

    /**
     * Time in seconds as "HH:mm".
     */
    public static String formatHHmmTime(long seconds) {
        return format("HH:mm", new Date(seconds * 1000L));
    }

    /**
     * Millisecond time as 上午/下午 plus "hh:mm", e.g. "下午 03:20".
     */
    public static String getAMORPM(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        String prefix = c.get(Calendar.AM_PM) == Calendar.AM ? "上午" : "下午";
        return prefix + " " + format("hh:mm", c.getTime());
    }

    /**
     * Compares two dates in the given pattern: 1 when the first is later, -1 when it is earlier,
     * 0 when they are equal or either cannot be parsed.
     */
    public static int compareDate(String date1, String date2, String pattern) {
        Date d1 = parse(pattern, date1);
        Date d2 = parse(pattern, date2);
        if (d1 == null || d2 == null) {
            return 0;
        }
        if (d1.after(d2)) {
            return 1;
        }
        return d1.before(d2) ? -1 : 0;
    }

    /**
     * Milliseconds from the first date to the second (negative when the second is earlier),
     * e.g. the time left from now until an expiry.
     */
    public static long subtractDate(Date from, Date to) {
        return to.getTime() - from.getTime();
    }

    /**
     * The "yyyy-MM-dd" date moved by the given number of days (negative goes back); the input is
     * returned unchanged when it cannot be parsed.
     */
    public static String timeAddSubtract(String date, int days) {
        Date d = getStringToDate(date);
        if (d == null) {
            return date;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(DATE_FORMAT, c.getTime());
    }

    /**
     * End date of a lease starting on the "yyyy-MM-dd" date and running the given number of
     * months: the day before the same day that many months later, e.g. 2017-01-01 and 12 give
     * 2017-12-31. The start is returned unchanged when it cannot be parsed.
     */
    public static String getHouseAppDate(String startDate, int months) {
        Date d = getStringToDate(startDate);
        if (d == null) {
            return startDate;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return format(DATE_FORMAT, c.getTime());
    }

    /**
     * Lease term in months between two "yyyy-MM-dd" dates, both days included, the inverse of
     * getHouseAppDate: 2017-01-01 to 2017-12-31 gives 12. A started month counts as a whole one.
     * 0 when either date cannot be parsed or the end is before the start.
     */
    public static int getNewTerm2(String startDate, String endDate) {
        Date start = getStringToDate(startDate);
        Date end = getStringToDate(endDate);
        if (start == null || end == null || end.before(start)) {
            return 0;
        }
        Calendar s = Calendar.getInstance();
        s.setTime(start);
        Calendar e = Calendar.getInstance();
        e.setTime(end);
        e.add(Calendar.DAY_OF_MONTH, 1);
        int months = (e.get(Calendar.YEAR) - s.get(Calendar.YEAR)) * 12
                + (e.get(Calendar.MONTH) - s.get(Calendar.MONTH));
        Calendar check = (Calendar) s.clone();
        check.add(Calendar.MONTH, months);
        if (check.after(e)) {
            months--;
            check = (Calendar) s.clone();
            check.add(Calendar.MONTH, months);
        }
        if (check.before(e)) {
            months++;
        }
        return months;
    }
}
