/*
 * Carries a per-course summary: a count, a numeric id, a name, a start time and a finished value,
 * each with plain accessors.
 */
package com.braviro.wzjy.student.model.grkj;

public class CurrBean {

    private int count;
    /**
     * Kept as a long, unlike the String ids in Curr2Bean and Curr3Bean, so matching across them
     * needs conversion, for example "42" parsed to 42L.
     */
    private long hd_curr_id;
    private String currName;
    private String start_time;
    /**
     * An int rather than a boolean, so callers compare its value; an unset bean reads 0 here and
     * in count.
     */
    private int finished;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getHd_curr_id() {
        return hd_curr_id;
    }

    public void setHd_curr_id(long hd_curr_id) {
        this.hd_curr_id = hd_curr_id;
    }

    public String getCurrName() {
        return currName;
    }

    public void setCurrName(String currName) {
        this.currName = currName;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }
}
