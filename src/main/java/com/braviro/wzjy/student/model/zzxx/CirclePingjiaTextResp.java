/*
 * Wraps one list of CirclePingTextItem values under dataList; the getter returns the stored
 * reference, which is null before it is set.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class CirclePingjiaTextResp {

    private List<CirclePingTextItem> dataList;

    public List<CirclePingTextItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<CirclePingTextItem> dataList) {
        this.dataList = dataList;
    }
}
