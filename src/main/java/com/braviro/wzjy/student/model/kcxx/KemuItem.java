/*
 * Holds a subject id, a name and a select flag. The flag starts false and changes only through
 * setSelect; nothing here clears the flag on other instances.
 */
package com.braviro.wzjy.student.model.kcxx;

public class KemuItem {
    private String subjectId;
    private String name;
    private boolean select;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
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
