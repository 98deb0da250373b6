/*
 * Holds a list of GKKItemBean entries with a PageInfoBean beside it, where GKKFragmentResp carries
 * the same list type without the page object, and both fields stay null until set.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class ClassListResp {

    private List<GKKItemBean> dataList;

    public List<GKKItemBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<GKKItemBean> dataList) {
        this.dataList = dataList;
    }

    public PageInfoBean getPage() {
        return page;
    }

    public void setPage(PageInfoBean page) {
        this.page = page;
    }

    private PageInfoBean page;
}
