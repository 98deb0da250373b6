/*
 * Pairs a deSgId string with a list of NianjiItemBean entries under stageGradeJson; neither field
 * is checked against the other, and both are null until set.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

/**
 * 年级
 */
public class NianjiListResp {
    private String deSgId;
    private List<NianjiItemBean> stageGradeJson;
    public String getDeSgId() {
        return deSgId;
    }
    public void setDeSgId(String deSgId) {
        this.deSgId = deSgId;
    }
    public List<NianjiItemBean> getStageGradeJson() {
        return stageGradeJson;
    }
    public void setStageGradeJson(List<NianjiItemBean> stageGradeJson) {
        this.stageGradeJson = stageGradeJson;
    }

}
