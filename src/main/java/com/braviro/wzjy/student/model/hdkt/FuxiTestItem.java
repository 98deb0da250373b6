/*
 * Holds content, status and paperId as plain strings. Status is free text rather than an int or
 * enum, so any value set is kept and must be compared by string equality.
 */
package com.braviro.wzjy.student.model.hdkt;

public class FuxiTestItem {
    private String content;
    private String status;
    private String paperId;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
