/*
 * Event carrying a single int, fragment, assigned once by the constructor.
 */
package com.braviro.wzjy.student.event;

public class ReflushEvent {
    public int fragment;
    public ReflushEvent(int fragment) {
        this.fragment = fragment;
    }
}
