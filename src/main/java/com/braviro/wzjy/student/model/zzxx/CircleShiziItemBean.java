/*
 * Holds a teacher id, name, image value and school, all plain strings under teac-prefixed names.
 * It shares no type with TeacherItemBean or FourthFragmentTeacherItem, so values must be copied
 * field by field between them.
 */
package com.braviro.wzjy.student.model.zzxx;

public class CircleShiziItemBean {
    private String teacId;
    private String teacName;
    private String teacImg;
    private String teacSchool;

    public String getTeacId() {
        return teacId;
    }

    public void setTeacId(String teacId) {
        this.teacId = teacId;
    }

    public String getTeacName() {
        return teacName;
    }

    public void setTeacName(String teacName) {
        this.teacName = teacName;
    }

    public String getTeacImg() {
        return teacImg;
    }

    public void setTeacImg(String teacImg) {
        this.teacImg = teacImg;
    }

    public String getTeacSchool() {
        return teacSchool;
    }

    public void setTeacSchool(String teacSchool) {
        this.teacSchool = teacSchool;
    }
}
