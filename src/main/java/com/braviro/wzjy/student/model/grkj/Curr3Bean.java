/*
 * Pairs a course id with a course name as two Strings; the fields have package access, so
 * same-package code can bypass the accessors.
 */
package com.braviro.wzjy.student.model.grkj;

public class Curr3Bean {

    String currId ;
    String curr_name ;

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getCurr_name() {
        return curr_name;
    }

    public void setCurr_name(String curr_name) {
        this.curr_name = curr_name;
    }
}
