/*
 * Carries fifteen String fields for one CircleTopInfoBean, which CircleBijiResp,
 * CircleJianjieResp, CircleKechengResp and the other circle response holders here reuse as their
 * studycircleJson. Each field has a plain getter and setter, and no value is parsed, validated or
 * derived from another.
 */
package com.braviro.wzjy.student.model.zzxx;

public class CircleTopInfoBean {
    private String name;
    /**
     * currNum, starNum, evalNum, noticeNum, noteNum, teacNum and userNum are text, so callers
     * doing arithmetic must parse them and handle null or non-digit values.
     */
    private String currNum;
    private String starNum;
    private String imageAddress;
    /**
     * evalTrue, signTrue and joinTrue are text rather than booleans and are returned exactly as
     * set; a separate evalTrue field also exists in CircleIsPingjiaResp and is not kept in step
     * with this one.
     */
    private String evalTrue;
    private String studycircleId;
    private String evalNum;
    private String desc;
    /**
     * Held as text without parsing, so its format is whatever the setter received.
     */
    private String date;
    private String signTrue;
    private String joinTrue;
    private String noticeNum;
    private String noteNum;
    private String teacNum;
    private String userNum;

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getEvalTrue() {
        return evalTrue;
    }

    public void setEvalTrue(String evalTrue) {
        this.evalTrue = evalTrue;
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }

    public String getCurrNum() {
        return currNum;
    }

    public void setCurrNum(String currNum) {
        this.currNum = currNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }

    public String getStudycircleId() {
        return studycircleId;
    }

    public void setStudycircleId(String studycircleId) {
        this.studycircleId = studycircleId;
    }

    public String getEvalNum() {
        return evalNum;
    }

    public void setEvalNum(String evalNum) {
        this.evalNum = evalNum;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSignTrue() {
        return signTrue;
    }

    public void setSignTrue(String signTrue) {
        this.signTrue = signTrue;
    }

    public String getJoinTrue() {
        return joinTrue;
    }

    public void setJoinTrue(String joinTrue) {
        this.joinTrue = joinTrue;
    }

    public String getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(String noticeNum) {
        this.noticeNum = noticeNum;
    }

    public String getNoteNum() {
        return noteNum;
    }

    public void setNoteNum(String noteNum) {
        this.noteNum = noteNum;
    }

    public String getTeacNum() {
        return teacNum;
    }

    public void setTeacNum(String teacNum) {
        this.teacNum = teacNum;
    }
}
