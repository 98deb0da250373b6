/*
 * Bundles a ClassTopInfoBean header with a list of CirclePingjiaItemBean entries read through
 * getEvalCurr; the list is returned as stored, so changes made through it show up in this object.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class ClassPingjiaResp{
    private ClassTopInfoBean currInfo;

    public ClassTopInfoBean getCurrInfo() {
        return currInfo;
    }

    public void setCurrInfo(ClassTopInfoBean currInfo) {
        this.currInfo = currInfo;
    }

    public List<CirclePingjiaItemBean> getEvalCurr() {
        return evalCurr;
    }

    public void setEvalCurr(List<CirclePingjiaItemBean> evalCurr) {
        this.evalCurr = evalCurr;
    }

    private List<CirclePingjiaItemBean> evalCurr;
}
