/*
 * Wraps only a list of GKKItemBean entries, the same list that ClassListResp carries alongside its
 * page info.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class GKKFragmentResp {

    private List<GKKItemBean> dataList;

    public List<GKKItemBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<GKKItemBean> dataList) {
        this.dataList = dataList;
    }
}
