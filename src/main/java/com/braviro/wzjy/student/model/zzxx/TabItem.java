/*
 * Holds a name and a tk string; both are stored and returned exactly as set, with no checks.
 */
package com.braviro.wzjy.student.model.zzxx;

public class TabItem {
    private String name;
    private String tk;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }
}
