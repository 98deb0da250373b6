/*
 * Session data from the app login, held in plain getters and setters with no checks.
 * LoginActivity2 stores token, classId and schoolcode under their own keys, and the whole bean
 * under USER_INFO via SharedPreferencesUtil.JsonToString. headImg, name, classname and schoolname
 * reach storage only inside that whole-bean value.
 */
package com.braviro.wzjy.student.model;

public class LoginInfoBean {
    /**
     * Stored under Constants.KEY_TOKEN right after login.
     */
    private String token;
    private String classId;
    private String schoolcode;
    private String headImg;
    private String name;
    private String classname;
    private String schoolname;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSchoolcode() {
        return schoolcode;
    }

    public void setSchoolcode(String schoolcode) {
        this.schoolcode = schoolcode;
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

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }
}
