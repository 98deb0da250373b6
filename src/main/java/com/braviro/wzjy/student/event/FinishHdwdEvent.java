/*
 * Fieldless marker event whose class alone identifies the signal.
 */
package com.braviro.wzjy.student.event;

public class FinishHdwdEvent {


}
