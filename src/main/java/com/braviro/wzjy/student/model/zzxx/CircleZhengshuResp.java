/*
 * Combines a CircleTopInfoBean with a single CircleZhengshuItemBean under certificateJson, one
 * object rather than a list, both null until their setters run.
 */
package com.braviro.wzjy.student.model.zzxx;

public class CircleZhengshuResp {
    private CircleTopInfoBean studycircleJson;
    private CircleZhengshuItemBean certificateJson;

    public CircleTopInfoBean getStudycircleJson() {
        return studycircleJson;
    }

    public void setStudycircleJson(CircleTopInfoBean studycircleJson) {
        this.studycircleJson = studycircleJson;
    }

    public CircleZhengshuItemBean getCertificateJson() {
        return certificateJson;
    }

    public void setCertificateJson(CircleZhengshuItemBean certificateJson) {
        this.certificateJson = certificateJson;
    }
}
