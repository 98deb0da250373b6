/*
 * Pairs a list of TeacherItemBean values with an int count that has its own setter, so the count
 * need not match the list size.
 */
package com.braviro.wzjy.student.model.xxq;

import java.util.List;

public class FamousTeachers {
    private List<TeacherItemBean> FamousTeacherList;
    private int FamousTeacherCount;
    public List<TeacherItemBean> getFamousTeacherList() {
        return FamousTeacherList;
    }

    public void setFamousTeacherList(List<TeacherItemBean> famousTeacherList) {
        FamousTeacherList = famousTeacherList;
    }

    public int getFamousTeacherCount() {
        return FamousTeacherCount;
    }

    public void setFamousTeacherCount(int famousTeacherCount) {
        FamousTeacherCount = famousTeacherCount;
    }
}
