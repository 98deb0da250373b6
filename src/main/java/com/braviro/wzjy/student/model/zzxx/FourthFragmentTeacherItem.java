/*
 * Holds five strings about a teacher: an id, a name, an image value, a teachering value and a
 * count kept as text. Each is returned exactly as set.
 */
package com.braviro.wzjy.student.model.zzxx;

public class FourthFragmentTeacherItem {
    private String teacherId;
    private String teacherName;
    private String teacherImg;
    /**
     * Stored and returned as given; nothing in this class interprets it.
     */
    private String teachering;
    /**
     * The count is a String, so parse it before any arithmetic and expect null when it was never
     * set.
     */
    private String teacherCurrNum;

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public String getTeachering() {
        return teachering;
    }

    public void setTeachering(String teachering) {
        this.teachering = teachering;
    }

    public String getTeacherCurrNum() {
        return teacherCurrNum;
    }

    public void setTeacherCurrNum(String teacherCurrNum) {
        this.teacherCurrNum = teacherCurrNum;
    }
}
