/*
 * Holds a curriculum id and name plus a list of CircleKechengClassItemBean entries under
 * classHour. The list is kept by reference, so changes made to it after setClassHour show through
 * getClassHour.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class CircleKechengItemBean {
    private String curriculumId;
    private String curriculumName;
    /**
     * Null until set, so code that iterates it must handle that case.
     */
    private List<CircleKechengClassItemBean> classHour;

    public String getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public List<CircleKechengClassItemBean> getClassHour() {
        return classHour;
    }

    public void setClassHour(List<CircleKechengClassItemBean> classHour) {
        this.classHour = classHour;
    }
}
