/*
 * Adds nothing to ClassBijiItem; it reuses that type's fields under another name.
 */
package com.braviro.wzjy.student.model.zzxx;

public class CircleBijiItemBean extends ClassBijiItem {
}
