/*
 * Holds the header fields shared by ClassKCGKResp, ClassKeshiliebiaoResp, ClassPingjiaResp and
 * ClassTaolunquResp: a name, an id, an image address, a vice title and several flags. Every field
 * is a String, including userNum and starNum, so any numeric use needs parsing by the caller.
 */
package com.braviro.wzjy.student.model.zzxx;

public class ClassTopInfoBean {
    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    /**
     * userNum and starNum arrive as text, so a caller comparing or adding them must convert them
     * first and must expect null when they were never set.
     */
    private String userNum;
    private String curriculumName;
    private String starNum;
    private String curriculumId;
    private String imageAddress;
    private String viceTitle;

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }

    public String getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public void setViceTitle(String viceTitle) {
        this.viceTitle = viceTitle;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * isOpen, collTrue and evalType are held as strings, so any test of them is a string
     * comparison.
     */
    private String isOpen;
    private String collTrue;
    private String evalType;

    public String getCollTrue() {
        return collTrue;
    }

    public void setCollTrue(String collTrue) {
        this.collTrue = collTrue;
    }

    public String getEvalType() {
        return evalType;
    }

    public void setEvalType(String evalType) {
        this.evalType = evalType;
    }
}
