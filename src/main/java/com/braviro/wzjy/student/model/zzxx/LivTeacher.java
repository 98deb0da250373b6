/*
 * Holds one name string and implements Serializable, so instances can be written with Java
 * serialization.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.io.Serializable;

public class LivTeacher implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
