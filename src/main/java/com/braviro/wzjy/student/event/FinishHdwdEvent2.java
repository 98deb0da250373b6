/*
 * Empty event type, distinguished from others only by its class.
 */
package com.braviro.wzjy.student.event;

public class FinishHdwdEvent2 {


}
