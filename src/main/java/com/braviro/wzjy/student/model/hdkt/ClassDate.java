/*
 * Adds nothing to HdktCalendarItem; it only gives that type a second class name.
 */
package com.braviro.wzjy.student.model.hdkt;

public class ClassDate extends HdktCalendarItem {
}
