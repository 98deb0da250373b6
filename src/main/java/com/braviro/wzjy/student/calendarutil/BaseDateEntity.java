package com.braviro.wzjy.student.calendarutil;

import com.braviro.wzjy.student.model.hdkt.HdktCalendarItem;

import java.util.List;

/**
 * The classes of one day (all items share the dateTime "yyyy-MM-dd").
 */
public class BaseDateEntity {

    private List<HdktCalendarItem> items;

    public BaseDateEntity(List<HdktCalendarItem> items) {
        this.items = items;
    }

    public List<HdktCalendarItem> getItems() {
        return items;
    }

    public String getDateTime() {
        return items.get(0).getDateTime();
    }
}
