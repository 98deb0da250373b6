/*
 * Formats and parses day-only dates as yyyy-MM-dd, and finds the Monday of a date's week, counting
 * Sunday as that week's last day.
 */
package com.braviro.wzjy.student.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd";

    public static String getCurrentDate() {
        return getDate2String(new Date());
    }

    public static String getDate2String(Date date) {
        // A new formatter per call, because SimpleDateFormat keeps mutable state and must not be
        // shared across threads.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }

    public static Date getDateFromString(String date) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(date);
    }

    public static Date getThisWeekMonday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 and Monday 2, so a Wednesday (4) moves back 2 days and a
        // Sunday back 6; the time of day is kept.
        cal.add(Calendar.DATE, dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek);
        return cal.getTime();
    }
}
