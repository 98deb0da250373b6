package com.braviro.wzjy.student.calendarutil;

import android.graphics.Point;

public interface OnCalendarDateListener {

    /**
     * The grid moved to another month: nowCalendar is (year, month 1-12); startDay and endDay are
     * the day numbers of the first and last cells, and the booleans tell whether those cells belong
     * to that month.
     */
    void onDateChange(Point nowCalendar, int startDay, int endDay, boolean startBelong, boolean endBelong);

    void onDateItemClick(DateEntity dateEntity);
}
