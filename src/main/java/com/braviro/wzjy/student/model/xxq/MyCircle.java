/*
 * Pairs a CircleItemBean list with an int count; unlike HotCircle, its fields start lowercase, so
 * the setters assign through this.
 */
package com.braviro.wzjy.student.model.xxq;

import com.braviro.wzjy.student.model.zzxx.CircleItemBean;

import java.util.List;

public class MyCircle {
    private List<CircleItemBean> myStudycircleList;
    /**
     * Set separately from the list, so it may differ from myStudycircleList.size().
     */
    private int myStudycircleCount;

    public List<CircleItemBean> getMyStudycircleList() {
        return myStudycircleList;
    }

    public void setMyStudycircleList(List<CircleItemBean> myStudycircleList) {
        this.myStudycircleList = myStudycircleList;
    }

    public int getMyStudycircleCount() {
        return myStudycircleCount;
    }

    public void setMyStudycircleCount(int myStudycircleCount) {
        this.myStudycircleCount = myStudycircleCount;
    }
}
