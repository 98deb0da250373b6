/*
 * Holds the header values of one paper: three name strings and three ints (leaveTime,
 * studentScore, submit). Each field is a plain stored value with no checks, and none is computed
 * from another. The ints start at 0 and the strings at null until a setter runs, so a fresh
 * instance reads as a score of 0 and a submit value of 0.
 */
package com.braviro.wzjy.student.model;

public class QuestionPaperDetail {
    private String testName;
    private String courseName;
    private String creatorName;
    private int leaveTime;
    private int studentScore;
    private int submit;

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

    public int getLeaveTime() {
        return leaveTime;
    }

    public void setLeaveTime(int leaveTime) {
        this.leaveTime = leaveTime;
    }

    public int getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(int studentScore) {
        this.studentScore = studentScore;
    }

    public int getSubmit() {
        return submit;
    }

    public void setSubmit(int submit) {
        this.submit = submit;
    }
}
