/*
 * Pairs a name with a notePic string; both are stored as given and read back null until set.
 */
package com.braviro.wzjy.student.model.hdkt;

public class FuxiKCJTItem {
    private String name;
    private String notePic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotePic() {
        return notePic;
    }

    public void setNotePic(String notePic) {
        this.notePic = notePic;
    }
}
