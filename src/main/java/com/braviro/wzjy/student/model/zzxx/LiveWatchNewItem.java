/*
 * Describes one entry of a live list with an id, a title, two separate image addresses, a state
 * label, a start time, an int courseNum, a boolean isNewRecord and a LivTeacher object. It is
 * Serializable, which also requires the LivTeacher held in userId to be serializable.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.io.Serializable;

public class LiveWatchNewItem implements Serializable {
    /**
     * The accessors are isNewRecord and setNewRecord, so bean tools see a property named
     * newRecord, and it reads false until set.
     */
    private boolean isNewRecord;

    private String curriculumId;
    private String title;
    private String imageAddress;
    private String stateLab;

    public String getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }


    public String getImageAddress() {
        return imageAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }

    public String getStateLab() {
        return stateLab;
    }

    public void setStateLab(String stateLab) {
        this.stateLab = stateLab;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    private String liveStartTime;

    public String getImageNewAddress() {
        return imageNewAddress;
    }

    public void setImageNewAddress(String imageNewAddress) {
        this.imageNewAddress = imageNewAddress;
    }

    /**
     * imageNewAddress is independent of imageAddress, so setting one leaves the other unchanged.
     */
    private String imageNewAddress;

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    private int courseNum;

    public LivTeacher getUserId() {
        return userId;
    }

    public void setUserId(LivTeacher userId) {
        this.userId = userId;
    }

    /**
     * Despite the accessor names getUserId and setUserId, this holds a whole LivTeacher object,
     * not an id string.
     */
    private LivTeacher userId;//老师
}
