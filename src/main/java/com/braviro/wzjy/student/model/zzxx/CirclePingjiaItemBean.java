/*
 * Carries three String fields and a nested list of CirclePingjiaStarItem values for one
 * CirclePingjiaItemBean entry; the list reference is stored and returned as is.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class CirclePingjiaItemBean {
    /**
     * A String, not a date type; any date handling is left to callers, which must allow null.
     */
    private String evalCreateDate;
    private String userName;
    private String evalContent;

    private List<CirclePingjiaStarItem> evalDetailsCurr;

    public String getEvalCreateDate() {
        return evalCreateDate;
    }

    public void setEvalCreateDate(String evalCreateDate) {
        this.evalCreateDate = evalCreateDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEvalContent() {
        return evalContent;
    }

    public void setEvalContent(String evalContent) {
        this.evalContent = evalContent;
    }

    public List<CirclePingjiaStarItem> getEvalDetailsCurr() {
        return evalDetailsCurr;
    }

    public void setEvalDetailsCurr(List<CirclePingjiaStarItem> evalDetailsCurr) {
        this.evalDetailsCurr = evalDetailsCurr;
    }
}
