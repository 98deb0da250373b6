/*
 * Holds a teacher id, a name and a head image value, all as plain strings. The id is text rather
 * than a number, and the image field stores only the string given, never image data.
 */
package com.braviro.wzjy.student.model.xxq;

public class TeacherItemBean {
    private String teacherId;
    private String teacherName;
    private String headImg;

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

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
