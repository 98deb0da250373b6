/*
 * Pairs an int id with a term name string; the id reads 0 and the name null until set.
 */
package com.braviro.wzjy.student.model.ctj;

public class TermBean {
    private int id;
    private String termName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }
}
