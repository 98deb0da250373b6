/*
 * Combines a ClassTopInfoBean under currInfo with a list of ClassBijiItem values under noteJson,
 * the same shape as CircleBijiResp but with these types in place of the Circle ones.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class ClassBijiResp {
    private ClassTopInfoBean currInfo;
    private List<ClassBijiItem> noteJson;

    public ClassTopInfoBean getCurrInfo() {
        return currInfo;
    }

    public void setCurrInfo(ClassTopInfoBean currInfo) {
        this.currInfo = currInfo;
    }

    public List<ClassBijiItem> getNoteJson() {
        return noteJson;
    }

    public void setNoteJson(List<ClassBijiItem> noteJson) {
        this.noteJson = noteJson;
    }
}
