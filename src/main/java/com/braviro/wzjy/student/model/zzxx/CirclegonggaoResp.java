/*
 * Combines a CircleTopInfoBean with a list of CircleGonggaoItemBean values under noticeJson; the
 * list is stored and returned by reference, so the caller's later edits show through.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class CirclegonggaoResp {
    private CircleTopInfoBean studycircleJson;
    private List<CircleGonggaoItemBean> noticeJson;


    public CircleTopInfoBean getStudycircleJson() {
        return studycircleJson;
    }

    public void setStudycircleJson(CircleTopInfoBean studycircleJson) {
        this.studycircleJson = studycircleJson;
    }

    public List<CircleGonggaoItemBean> getNoticeJson() {
        return noticeJson;
    }

    public void setNoticeJson(List<CircleGonggaoItemBean> noticeJson) {
        this.noticeJson = noticeJson;
    }
}
