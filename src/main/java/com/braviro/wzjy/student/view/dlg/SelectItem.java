package com.braviro.wzjy.student.view.dlg;

/**
 * One choice of a SelectDialog: an id and the text shown.
 */
public class SelectItem {
    private int id;
    private String despName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDespName() {
        return despName;
    }

    public void setDespName(String despName) {
        this.despName = despName;
    }
}
