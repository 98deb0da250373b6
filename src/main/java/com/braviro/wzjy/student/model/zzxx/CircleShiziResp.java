/*
 * Combines a CircleTopInfoBean with a list of CircleShiziItemBean values under teacJson; both are
 * plain references that start null and are replaced whole by their setters.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class CircleShiziResp {
    private CircleTopInfoBean studycircleJson;
    private List<CircleShiziItemBean> teacJson;

    public CircleTopInfoBean getStudycircleJson() {
        return studycircleJson;
    }

    public void setStudycircleJson(CircleTopInfoBean studycircleJson) {
        this.studycircleJson = studycircleJson;
    }

    public List<CircleShiziItemBean> getTeacJson() {
        return teacJson;
    }

    public void setTeacJson(List<CircleShiziItemBean> teacJson) {
        this.teacJson = teacJson;
    }
}
