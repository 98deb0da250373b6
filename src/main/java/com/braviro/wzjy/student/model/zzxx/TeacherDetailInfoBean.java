/*
 * Plain data holder of nine private string fields with matching getters and setters;
 * TeacherDetailResp holds one as userInfo.
 */
package com.braviro.wzjy.student.model.zzxx;

public class TeacherDetailInfoBean {
    /**
     * No field has a default, so each getter returns null until its setter or a parser fills it.
     */
    private String teacId;
    private String introduction;
    private String schoolname;
    private String headImg;
    private String name;
    /**
     * currNum and fansNum are kept as String, not numbers, so a caller that needs arithmetic must
     * parse them and handle a null or non-numeric value.
     */
    private String currNum;
    private String fansNum;
    private String teacingName;
    private String classname;

    public String getTeacId() {
        return teacId;
    }

    public void setTeacId(String teacId) {
        this.teacId = teacId;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrNum() {
        return currNum;
    }

    public void setCurrNum(String currNum) {
        this.currNum = currNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getTeacingName() {
        return teacingName;
    }

    public void setTeacingName(String teacingName) {
        this.teacingName = teacingName;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }
}
