/*
 * Declares what the date picker parts need from a shared controller: year and day selection
 * callbacks, registering date-change listeners, the selected day, the year bounds, the first
 * weekday, and a vibration request.
 */
package com.braviro.wzjy.student.datePick.date;

interface DatePickerController {

    public void onYearSelected(int year);

    public void onDayOfMonthSelected(int year, int month, int day);

    public void registerOnDateChangedListener(DatePickerDialog.OnDateChangedListener listener);

    public SimpleMonthAdapter.CalendarDay getSelectedDay();

    public int getMinYear();

    public int getMaxYear();

    public int getFirstDayOfWeek();

    public void tryVibrate();
}
