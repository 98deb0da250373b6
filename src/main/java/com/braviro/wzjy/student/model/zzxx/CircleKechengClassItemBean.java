/*
 * Carries seven String fields for one CircleKechengClassItemBean entry, each with its own getter
 * and setter; values are stored as given, and none is checked or computed.
 */
package com.braviro.wzjy.student.model.zzxx;

public class CircleKechengClassItemBean {
    private String courseFileImg;
    /**
     * Held as text, so any sum or comparison of lengths needs parsing that copes with null.
     */
    private String videoLength;
    /**
     * Also text rather than boolean; callers compare its content themselves, and null means it was
     * never set.
     */
    private String isComplete;
    /**
     * courseId and curriculumId are separate fields with separate setters; nothing here keeps them
     * consistent.
     */
    private String courseId;
    private String title;
    private String curriculumId;
    private String playAddress;

    public String getPlayAddress() {
        return playAddress;
    }

    public void setPlayAddress(String playAddress) {
        this.playAddress = playAddress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourseFileImg() {
        return courseFileImg;
    }

    public void setCourseFileImg(String courseFileImg) {
        this.courseFileImg = courseFileImg;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }
}
