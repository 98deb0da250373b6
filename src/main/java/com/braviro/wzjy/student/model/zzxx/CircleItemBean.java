/*
 * Holds one entry's id, name, image address and three counts. The counts (currNum, userNum,
 * evalNum) are Strings rather than ints, so arithmetic needs parsing first, and as text "12"
 * compares below "9".
 */
package com.braviro.wzjy.student.model.zzxx;

public class CircleItemBean {
    private String studycircleId;
    private String name;
    private String imageAddress;
    /**
     * Nothing checks that these count strings hold digits; any text set is returned unchanged.
     */
    private String currNum;
    private String userNum;
    private String evalNum;

    public String getStudycircleId() {
        return studycircleId;
    }

    public void setStudycircleId(String studycircleId) {
        this.studycircleId = studycircleId;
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

    public String getCurrNum() {
        return currNum;
    }

    public void setCurrNum(String currNum) {
        this.currNum = currNum;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public String getEvalNum() {
        return evalNum;
    }

    public void setEvalNum(String evalNum) {
        this.evalNum = evalNum;
    }
}
