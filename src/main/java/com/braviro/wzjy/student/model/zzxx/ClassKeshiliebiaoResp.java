/*
 * Carries a ClassTopInfoBean header together with a list of ClassKeshiliebiaoItem entries;
 * PlayListResp uses the same item type and holds the list without the header, and unset fields
 * here stay null.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class ClassKeshiliebiaoResp{
    private ClassTopInfoBean currInfo;

    public ClassTopInfoBean getCurrInfo() {
        return currInfo;
    }

    public void setCurrInfo(ClassTopInfoBean currInfo) {
        this.currInfo = currInfo;
    }

    public List<ClassKeshiliebiaoItem> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<ClassKeshiliebiaoItem> courseList) {
        this.courseList = courseList;
    }

    private List<ClassKeshiliebiaoItem> courseList;
}
