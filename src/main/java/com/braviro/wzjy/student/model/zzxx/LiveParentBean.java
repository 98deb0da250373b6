/*
 * Groups three LiveWatchNewBean objects, one for each list named in the field comments. The fields
 * start with capital letters, so each setter assigns directly without this, and serializing an
 * instance requires LiveWatchNewBean to be serializable.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.io.Serializable;

public class LiveParentBean implements Serializable {

    public LiveWatchNewBean getLiveForecast() {
        return LiveForecast;
    }

    public void setLiveForecast(LiveWatchNewBean liveForecast) {
        LiveForecast = liveForecast;
    }

    public LiveWatchNewBean getBroadLookBack() {
        return BroadLookBack;
    }

    public void setBroadLookBack(LiveWatchNewBean broadLookBack) {
        BroadLookBack = broadLookBack;
    }

    public LiveWatchNewBean getLiving() {
        return Living;
    }

    public void setLiving(LiveWatchNewBean living) {
        Living = living;
    }

    private LiveWatchNewBean LiveForecast;//直播预告列表
    private LiveWatchNewBean BroadLookBack;//直播回顾列表
    private LiveWatchNewBean Living;//正在直播列表
}
