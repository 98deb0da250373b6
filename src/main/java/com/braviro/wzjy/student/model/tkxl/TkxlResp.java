/*
 * Pairs a list of TkxlBean records with an int page count. The count is not derived from the list
 * size and can disagree with it.
 */
package com.braviro.wzjy.student.model.tkxl;

import java.util.List;

public class TkxlResp {
    private List<TkxlBean> records;
    private int pages;

    public List<TkxlBean> getRecords() {
        return records;
    }

    public void setRecords(List<TkxlBean> records) {
        this.records = records;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
