/*
 * Combines a ClassTopInfoBean header with a list of ClassTaolunquItem entries returned by
 * getDiscussArea; both getters return the stored references directly and yield null until the
 * matching setter runs.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

/**
 *  讨论区
 */
public class ClassTaolunquResp{
    private ClassTopInfoBean currInfo;

    public ClassTopInfoBean getCurrInfo() {

        return currInfo;
    }

    public void setCurrInfo(ClassTopInfoBean currInfo) {
        this.currInfo = currInfo;
    }

    public List<ClassTaolunquItem> getDiscussArea() {
        return discussArea;
    }

    public void setDiscussArea(List<ClassTaolunquItem> discussArea) {
        this.discussArea = discussArea;
    }

    private List<ClassTaolunquItem> discussArea;
}
