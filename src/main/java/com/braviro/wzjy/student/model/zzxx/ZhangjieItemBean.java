/*
 * Groups a name with a list of ZhangjieItem entries under sectionJson; the list is kept by
 * reference and is null until set.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class ZhangjieItemBean {
    private String name;
    private List<ZhangjieItem> sectionJson;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ZhangjieItem> getSectionJson() {
        return sectionJson;
    }

    public void setSectionJson(List<ZhangjieItem> sectionJson) {
        this.sectionJson = sectionJson;
    }
}
