/*
 * Holds a name, a status and a paper id as strings, each returned as stored. The name field and
 * its accessors are spelled textName, so code reading this bean must use that spelling.
 */
package com.braviro.wzjy.student.model.hdkt;

public class HomeworkTestPaperItem {
    private String textName;
    private String status;
    private String paperId;

    public String getTextName() {
        return textName;
    }

    public void setTextName(String textName) {
        this.textName = textName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }
}
