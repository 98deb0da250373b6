/*
 * Declares an empty Serializable class with no fields or methods.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.io.Serializable;

public class LiveDocumentBean implements Serializable {
}
