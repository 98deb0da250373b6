/*
 * Combines a ClassTopInfoBean under currInfo with a single String currTest; both are returned as
 * set and start null.
 */
package com.braviro.wzjy.student.model.zzxx;

public class ClassKCCSResp {
    private ClassTopInfoBean currInfo;
    private String currTest;

    public ClassTopInfoBean getCurrInfo() {
        return currInfo;
    }

    public void setCurrInfo(ClassTopInfoBean currInfo) {
        this.currInfo = currInfo;
    }

    public String getCurrTest() {
        return currTest;
    }

    public void setCurrTest(String currTest) {
        this.currTest = currTest;
    }
}
