/*
 * Holds a single String evalTrue, returned as set and null before that.
 */
package com.braviro.wzjy.student.model.zzxx;

public class CircleIsPingjiaResp {
    private String evalTrue;

    public String getEvalTrue() {
        return evalTrue;
    }

    public void setEvalTrue(String evalTrue) {
        this.evalTrue = evalTrue;
    }
}
