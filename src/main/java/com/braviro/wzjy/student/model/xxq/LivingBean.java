/*
 * Pairs a list of ZhiboItemBean values with an int count; the count starts at 0 and is never
 * derived from the list.
 */
package com.braviro.wzjy.student.model.xxq;

import java.util.List;

public class LivingBean {
    private List<ZhiboItemBean> BroadIngList;
    private int BroadIngCount;

    public List<ZhiboItemBean> getBroadIngList() {
        return BroadIngList;
    }

    public void setBroadIngList(List<ZhiboItemBean> broadIngList) {
        BroadIngList = broadIngList;
    }

    public int getBroadIngCount() {
        return BroadIngCount;
    }

    public void setBroadIngCount(int broadIngCount) {
        BroadIngCount = broadIngCount;
    }
}
