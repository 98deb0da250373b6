/*
 * Fieldless event type, recognised solely by its class.
 */
package com.braviro.wzjy.student.event;

public class HddtFinishTestEvent {


}
