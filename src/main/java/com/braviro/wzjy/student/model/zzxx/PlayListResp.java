/*
 * Holds only a list of ClassKeshiliebiaoItem entries, the same list that ClassKeshiliebiaoResp
 * carries with its header.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class PlayListResp {
    private List<ClassKeshiliebiaoItem> courseList;

    public List<ClassKeshiliebiaoItem> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<ClassKeshiliebiaoItem> courseList) {
        this.courseList = courseList;
    }
}
