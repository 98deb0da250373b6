/*
 * Holds a section id, a name, a separate zhangjiename string and a select flag. ZhangjieItemBean
 * keeps a list of these under sectionJson.
 */
package com.braviro.wzjy.student.model.zzxx;

public class ZhangjieItem {
    private String sectionId;
    private String name;
    private String zhangjiename;
    /**
     * Starts false and changes only through setSelect; nothing here clears other items' flags, so
     * keeping a single selection across a list is up to the caller.
     */
    private boolean select;

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZhangjiename() {
        return zhangjiename;
    }

    public void setZhangjiename(String zhangjiename) {
        this.zhangjiename = zhangjiename;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
