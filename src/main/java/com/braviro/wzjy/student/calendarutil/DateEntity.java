/*
 * Holds a cell's date, whether it falls in the shown month, and the classes of that day; the
 * classes stay null when the grid has no record for it.
 */
package com.braviro.wzjy.student.calendarutil;

import com.braviro.wzjy.student.model.hdkt.HdktCalendarItem;

import java.util.List;
import java.util.Locale;

/**
 * One cell of the month grid.
 */
public class DateEntity {

    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private List<HdktCalendarItem> items;

    public DateEntity(int year, int month, int day, boolean currentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentMonth = currentMonth;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public String getDateTime() {
        // Locale.US keeps the digits ASCII so the key matches the records' dateTime; year 7, month
        // 3, day 5 gives "0007-03-05".
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    public List<HdktCalendarItem> getItems() {
        return items;
    }

    public void setItems(List<HdktCalendarItem> items) {
        this.items = items;
    }
}
