/*
 * Pairs a CircleItemBean list with an int count that has a separate setter, so the count need not
 * equal the list size.
 */
package com.braviro.wzjy.student.model.xxq;

import com.braviro.wzjy.student.model.zzxx.CircleItemBean;

import java.util.List;

public class HotCircle {
    private List<CircleItemBean> HotStudycircleList;
    private int HotStudycircleCount;
    public List<CircleItemBean> getHotStudycircleList() {
        return HotStudycircleList;
    }

    public void setHotStudycircleList(List<CircleItemBean> hotStudycircleList) {
        // Works without this only because the parameter name differs from the field in case.
        HotStudycircleList = hotStudycircleList;
    }

    public int getHotStudycircleCount() {
        return HotStudycircleCount;
    }

    public void setHotStudycircleCount(int hotStudycircleCount) {
        HotStudycircleCount = hotStudycircleCount;
    }
}
