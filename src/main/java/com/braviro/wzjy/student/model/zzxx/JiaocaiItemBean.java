/*
 * Pairs a tmId string with a name; both are null until set and returned unchanged.
 */
package com.braviro.wzjy.student.model.zzxx;

public class JiaocaiItemBean {
    private String tmId;
    private String name;

    public String getTmId() {
        return tmId;
    }

    public void setTmId(String tmId) {
        this.tmId = tmId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
