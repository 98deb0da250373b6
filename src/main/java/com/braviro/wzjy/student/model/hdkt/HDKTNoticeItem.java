/*
 * Holds one minute value as a String rather than a number, so any text set is kept as is.
 */
package com.braviro.wzjy.student.model.hdkt;

public class HDKTNoticeItem {
    private String minute;

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }
}
