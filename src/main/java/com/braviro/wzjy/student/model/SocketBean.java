/*
 * Describes one socket message by its type code, user id and user type, plus a current id and a
 * URL. The static constants list the message type codes and the two user type codes. The setters
 * accept any int, so nothing ties a stored type or user type to these constants.
 */
package com.braviro.wzjy.student.model;

public class SocketBean {
    /**
     * The codes 99 and 100 sit apart from the consecutive codes 0 through 8, so a range check over
     * 0 to 8 would leave these two out.
     */
    public static final int TYPE_CONNECT = 99;
    public static final int TYPE_RECONNECT = 100;
    public static final int TYPE_REGISTER = 0;
    public static final int TYPE_SIGN = 1;
    public static final int TYPE_LOCK = 2;
    public static final int TYPE_COURSEWARE = 3;
    public static final int TYPE_MICROCLASS = 4;
    public static final int TYPE_QA = 5;
    public static final int TYPE_TEST = 6;
    public static final int TYPE_CLEAR = 7;
    public static final int TYPE_PIC = 8;

    /**
     * User type codes start at 1, so an unset userType of 0 matches neither constant.
     */
    public static final int USERTYPE_TEACHER = 1;
    public static final int USERTYPE_STUDENT = 2;

    private int type;
    private String userId;
    private int userType;
    private String currId;
    private String url;

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public int getUserType() {
        return userType;
    }
    public void setUserType(int userType) {
        this.userType = userType;
    }
    public String getCurrId() {
        return currId;
    }
    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
}
