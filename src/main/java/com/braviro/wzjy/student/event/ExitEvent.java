/*
 * Has no fields, so only the event's type carries meaning.
 */
package com.braviro.wzjy.student.event;

/**
 * 退出事件
 */
public class ExitEvent {

    public ExitEvent() {
        super();
    }
}
