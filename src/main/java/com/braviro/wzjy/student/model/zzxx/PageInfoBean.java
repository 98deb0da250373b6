/*
 * Holds one int page count, which reads 0 until set; no lower bound is enforced.
 */
package com.braviro.wzjy.student.model.zzxx;

public class PageInfoBean {
    private int pageCount;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
