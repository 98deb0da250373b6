/*
 * Declares only CalendarDay, a plain year, month and day holder.
 */
package com.braviro.wzjy.student.datePick.date;

public class SimpleMonthAdapter {

    public static class CalendarDay {
        int year;
        int month;
        int day;
    }
}
