/*
 * Describes one calendar entry: subject, names, status, start and date times, a course id and
 * three flags for what the entry contains. It implements Serializable, and every field is a
 * String, int or boolean, so a whole instance can go through Java serialization as is.
 */
package com.braviro.wzjy.student.model.hdkt;

import java.io.Serializable;

public class HdktCalendarItem implements Serializable {
    private String subjectName;
    private String name;
    /**
     * Stored as a raw int with no range check; an unset item reads 0.
     */
    private int currStatus;
    private String startTime;
    private String currId;
    private String dateTime;

    /**
     * The boolean accessors follow the JavaBeans is/set pattern, so the exposed properties are
     * haveCurr, havePreview and haveHomeWork while the fields keep the is prefix.
     */
    private boolean isHaveCurr;//单次课程
    private boolean isHavePreview;//预习
    private boolean isHaveHomeWork;//作业
    /**
     * Kept apart from name, so the two can differ and each must be set on its own.
     */
    private String currName;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCurrStatus() {
        return currStatus;
    }

    public void setCurrStatus(int currStatus) {
        this.currStatus = currStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public boolean isHaveCurr() {
        return isHaveCurr;
    }

    public void setHaveCurr(boolean haveCurr) {
        isHaveCurr = haveCurr;
    }

    public boolean isHavePreview() {
        return isHavePreview;
    }

    public void setHavePreview(boolean havePreview) {
        isHavePreview = havePreview;
    }

    public boolean isHaveHomeWork() {
        return isHaveHomeWork;
    }

    public void setHaveHomeWork(boolean haveHomeWork) {
        isHaveHomeWork = haveHomeWork;
    }

    public String getCurrName() {
        return currName;
    }

    public void setCurrName(String currName) {
        this.currName = currName;
    }
}
