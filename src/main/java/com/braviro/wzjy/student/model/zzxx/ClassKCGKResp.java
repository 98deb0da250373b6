/*
 * Pairs a ClassTopInfoBean with a ClassKCGKBean in one response object; both fields start null and
 * change only through their setters, so readers must handle a missing part.
 */
package com.braviro.wzjy.student.model.zzxx;

public class ClassKCGKResp{
    private ClassTopInfoBean currInfo;
    private ClassKCGKBean currIntroduce;

    public ClassTopInfoBean getCurrInfo() {
        return currInfo;
    }

    public void setCurrInfo(ClassTopInfoBean currInfo) {
        this.currInfo = currInfo;
    }

    public ClassKCGKBean getCurrIntroduce() {
        return currIntroduce;
    }

    public void setCurrIntroduce(ClassKCGKBean currIntroduce) {
        this.currIntroduce = currIntroduce;
    }
}
