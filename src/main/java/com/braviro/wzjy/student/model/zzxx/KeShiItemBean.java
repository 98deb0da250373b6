/*
 * Adds nothing to CircleKechengClassItemBean; it only gives that type another name.
 */
package com.braviro.wzjy.student.model.zzxx;

public class KeShiItemBean extends CircleKechengClassItemBean {
}
