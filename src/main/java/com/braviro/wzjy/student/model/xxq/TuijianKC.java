/*
 * Pairs a list of TJKCItemBean values with an int count; both are stored as passed, and the count
 * is not checked against the list.
 */
package com.braviro.wzjy.student.model.xxq;

import java.util.List;

public class TuijianKC {
    private List<TJKCItemBean> HotCurrList;
    private int HotCurrCount;

    public List<TJKCItemBean> getHotCurrList() {
        return HotCurrList;
    }

    public void setHotCurrList(List<TJKCItemBean> hotCurrList) {
        HotCurrList = hotCurrList;
    }

    public int getHotCurrCount() {
        return HotCurrCount;
    }

    public void setHotCurrCount(int hotCurrCount) {
        HotCurrCount = hotCurrCount;
    }
}
