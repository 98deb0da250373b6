/*
 * Carries eight String fields for one ZhiboItemBean entry, each with a plain getter and setter; no
 * field is parsed, validated or derived from another, and all start as null.
 */
package com.braviro.wzjy.student.model.xxq;

public class ZhiboItemBean {
    private String currId;
    private String title;
    /**
     * Its accessors use the same spelling as the field, so a rename must change all three
     * together.
     */
    private String brodcastCondition;
    private String maxPerson;
    private String subject;
    private String imageAddress;
    /**
     * liveStartTime and liveDuration are both raw text; any date or number work on them needs
     * parsing by the caller, which has to cope with null and unexpected formats.
     */
    private String liveStartTime;
    private String liveDuration;
    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrodcastCondition() {
        return brodcastCondition;
    }

    public void setBrodcastCondition(String brodcastCondition) {
        this.brodcastCondition = brodcastCondition;
    }

    public String getMaxPerson() {
        return maxPerson;
    }

    public void setMaxPerson(String maxPerson) {
        this.maxPerson = maxPerson;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public String getLiveDuration() {
        return liveDuration;
    }

    public void setLiveDuration(String liveDuration) {
        this.liveDuration = liveDuration;
    }
}
