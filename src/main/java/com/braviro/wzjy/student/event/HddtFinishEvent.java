/*
 * Carries no state, so the class itself is the message.
 */
package com.braviro.wzjy.student.event;

public class HddtFinishEvent {


}
