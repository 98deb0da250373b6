/*
 * Pairs a list of LiveWatchNewItem with an int count and implements Serializable. The count is set
 * independently and is not tied to the list size.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.io.Serializable;
import java.util.List;

public class LiveWatchNewBean implements Serializable {
    private List<LiveWatchNewItem> list;
    private int count;

    public List<LiveWatchNewItem> getList() {
        return list;
    }

    public void setList(List<LiveWatchNewItem> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
