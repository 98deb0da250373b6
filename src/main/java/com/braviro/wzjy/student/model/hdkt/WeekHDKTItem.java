/*
 * Pairs a date kept as an unparsed String with an int count that reads 0 until set; no date format
 * is enforced.
 */
package com.braviro.wzjy.student.model.hdkt;

public class WeekHDKTItem {
    private String date;
    private int currCount;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCurrCount() {
        return currCount;
    }

    public void setCurrCount(int currCount) {
        this.currCount = currCount;
    }
}
