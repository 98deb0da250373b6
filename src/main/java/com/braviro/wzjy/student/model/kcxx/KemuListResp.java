/*
 * Wraps one KemuItem list; the getter returns whatever reference the setter last stored, and null
 * before that.
 */
package com.braviro.wzjy.student.model.kcxx;

import java.util.List;

public class KemuListResp {
private List<KemuItem> subjectJson;

    public List<KemuItem> getSubjectJson() {
        return subjectJson;
    }

    public void setSubjectJson(List<KemuItem> subjectJson) {
        this.subjectJson = subjectJson;
    }
}
