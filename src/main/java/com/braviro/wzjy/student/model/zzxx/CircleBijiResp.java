/*
 * Combines one CircleTopInfoBean with a list of CircleBijiItemBean values; the two fields are
 * independent, so either may be null while the other is set.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class CircleBijiResp {
    private CircleTopInfoBean studycircleJson;
    private List<CircleBijiItemBean> noteJson;

    public CircleTopInfoBean getStudycircleJson() {
        return studycircleJson;
    }

    public void setStudycircleJson(CircleTopInfoBean studycircleJson) {
        this.studycircleJson = studycircleJson;
    }

    public List<CircleBijiItemBean> getNoteJson() {
        return noteJson;
    }

    public void setNoteJson(List<CircleBijiItemBean> noteJson) {
        this.noteJson = noteJson;
    }
}
