/*
 * Combines a CircleTopInfoBean with a list under currInfo whose element type is
 * CircleKechengItemBean, not CircleKechengClassItemBean; both fields are null until set.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class CircleKechengResp {
    private CircleTopInfoBean studycircleJson;
    private List<CircleKechengItemBean> currInfo;

    public CircleTopInfoBean getStudycircleJson() {
        return studycircleJson;
    }

    public void setStudycircleJson(CircleTopInfoBean studycircleJson) {
        this.studycircleJson = studycircleJson;
    }

    public List<CircleKechengItemBean> getCurrInfo() {
        return currInfo;
    }

    public void setCurrInfo(List<CircleKechengItemBean> currInfo) {
        this.currInfo = currInfo;
    }
}
