/*
 * Combines a CircleTopInfoBean with a single CircleJianjieBean rather than a list; both references
 * are stored as passed and default to null.
 */
package com.braviro.wzjy.student.model.zzxx;

public class CircleJianjieResp {
    private CircleTopInfoBean studycircleJson;
    private CircleJianjieBean introduction;

    public CircleTopInfoBean getStudycircleJson() {
        return studycircleJson;
    }

    public void setStudycircleJson(CircleTopInfoBean studycircleJson) {
        this.studycircleJson = studycircleJson;
    }

    public CircleJianjieBean getIntroduction() {
        return introduction;
    }

    public void setIntroduction(CircleJianjieBean introduction) {
        this.introduction = introduction;
    }
}
