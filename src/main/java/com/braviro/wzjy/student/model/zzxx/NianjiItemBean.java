/*
 * Holds an sgId string, a name and a select flag that starts false. It has the same shape as
 * KemuItem, but is keyed by sgId instead of subjectId.
 */
package com.braviro.wzjy.student.model.zzxx;

public class NianjiItemBean {
    private String sgId;
    private String name;
    private boolean select;

    public String getSgId() {
        return sgId;
    }

    public void setSgId(String sgId) {
        this.sgId = sgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
