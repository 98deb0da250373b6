/*
 * Event object carrying one string identifier, qId, set by its constructor.
 */
package com.braviro.wzjy.student.event;

public class ChildEvent {
    public String qId;

    public ChildEvent(String qId) {
        this.qId = qId;
    }


}
