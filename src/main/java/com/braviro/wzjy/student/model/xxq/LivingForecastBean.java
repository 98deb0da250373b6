/*
 * Holds a third ZhiboItemBean list and count of the same shape as LivingBean; the list stays null
 * and the count 0 until their setters run.
 */
package com.braviro.wzjy.student.model.xxq;

import java.util.List;

public class LivingForecastBean {
    private List<ZhiboItemBean> BroadForecastList;
    private int BroadForecastCount;

    public List<ZhiboItemBean> getBroadForecastList() {
        return BroadForecastList;
    }

    public void setBroadForecastList(List<ZhiboItemBean> broadForecastList) {
        BroadForecastList = broadForecastList;
    }

    public int getBroadForecastCount() {
        return BroadForecastCount;
    }

    public void setBroadForecastCount(int broadForecastCount) {
        BroadForecastCount = broadForecastCount;
    }
}
