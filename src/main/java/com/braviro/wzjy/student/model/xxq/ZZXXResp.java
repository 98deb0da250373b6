/*
 * Groups the three ZhiboItemBean holders, LivingForecastBean, LivingBoradBean and LivingBean, into
 * one object; each starts null and is replaced whole by its setter.
 */
package com.braviro.wzjy.student.model.xxq;

public class ZZXXResp {
    /**
     * Setters assign without this because each parameter name starts lowercase while the field
     * starts uppercase.
     */
    private LivingForecastBean LiveForecast;
    private LivingBoradBean BroadLookBack;
    private LivingBean Living;

    public LivingForecastBean getLiveForecast() {
        return LiveForecast;
    }

    public void setLiveForecast(LivingForecastBean liveForecast) {
        LiveForecast = liveForecast;
    }

    public LivingBean getLiving() {
        return Living;
    }

    public void setLiving(LivingBean living) {
        Living = living;
    }

    public LivingBoradBean getBroadLookBack() {
        return BroadLookBack;
    }

    public void setBroadLookBack(LivingBoradBean broadLookBack) {
        BroadLookBack = broadLookBack;
    }
}
