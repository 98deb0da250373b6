/*
 * Holds a second ZhiboItemBean list with its own int count, the same shape as LivingBean but with
 * different field names, so the two are not interchangeable.
 */
package com.braviro.wzjy.student.model.xxq;

import java.util.List;

public class LivingBoradBean {
    private List<ZhiboItemBean> BroadLookBackList;
    private int BroadLookBackCount;

    public List<ZhiboItemBean> getBroadLookBackList() {
        return BroadLookBackList;
    }

    public void setBroadLookBackList(List<ZhiboItemBean> broadLookBackList) {
        BroadLookBackList = broadLookBackList;
    }

    public int getBroadLookBackCount() {
        return BroadLookBackCount;
    }

    public void setBroadLookBackCount(int broadLookBackCount) {
        BroadLookBackCount = broadLookBackCount;
    }
}
