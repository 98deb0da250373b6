/*
 * Holds one paper entry: an int id and status, three name strings, a start time kept as text and a
 * course id string. Each field is stored and returned unchanged, with no checks.
 */
package com.braviro.wzjy.student.model.tkxl;

public class TkxlBean {
    private int id;
    private String testName;
    private String courseName;
    private String creatorName;
    /**
     * A bare int that reads 0 when never set, so an unset bean reads the same as one with status
     * 0.
     */
    private int status;
    /**
     * Not parsed; its format is whatever string was set.
     */
    private String startTime;
    private String courseId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
