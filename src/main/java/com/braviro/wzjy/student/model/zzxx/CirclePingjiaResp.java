/*
 * Combines one CircleTopInfoBean with a list of CirclePingjiaItemBean values, each carrying its
 * own nested list, so reaching the innermost items takes two getters per entry.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class CirclePingjiaResp {
    private CircleTopInfoBean studycircleJson;
    private List<CirclePingjiaItemBean> evalStudycircle;

    public CircleTopInfoBean getStudycircleJson() {
        return studycircleJson;
    }

    public void setStudycircleJson(CircleTopInfoBean studycircleJson) {
        this.studycircleJson = studycircleJson;
    }

    public List<CirclePingjiaItemBean> getEvalStudycircle() {
        return evalStudycircle;
    }

    public void setEvalStudycircle(List<CirclePingjiaItemBean> evalStudycircle) {
        this.evalStudycircle = evalStudycircle;
    }
}
