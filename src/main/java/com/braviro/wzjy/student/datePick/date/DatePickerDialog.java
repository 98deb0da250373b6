/*
 * Declares only a callback interface with a no-argument onDateChanged.
 */
package com.braviro.wzjy.student.datePick.date;

public class DatePickerDialog {

    public interface OnDateChangedListener {
        void onDateChanged();
    }
}
