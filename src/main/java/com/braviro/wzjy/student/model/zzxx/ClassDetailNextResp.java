/*
 * Holds four String fields with plain accessors and no logic tying them together.
 */
package com.braviro.wzjy.student.model.zzxx;

public class ClassDetailNextResp {
    private String courseSum;
    /**
     * courseSum and completeSum are text, so comparing them, for example 3 against 10, needs both
     * parsed by the caller; nothing here checks that completeSum stays within courseSum.
     */
    private String completeSum;
    private String nextCourse;
    private String studyState;

    public String getCourseSum() {
        return courseSum;
    }

    public void setCourseSum(String courseSum) {
        this.courseSum = courseSum;
    }

    public String getCompleteSum() {
        return completeSum;
    }

    public void setCompleteSum(String completeSum) {
        this.completeSum = completeSum;
    }

    public String getNextCourse() {
        return nextCourse;
    }

    public void setNextCourse(String nextCourse) {
        this.nextCourse = nextCourse;
    }

    public String getStudyState() {
        return studyState;
    }

    public void setStudyState(String studyState) {
        this.studyState = studyState;
    }
}
