/*
 * Carries one class test's data as five strings: paper id, content, stage, subject and push time.
 * The accessors read and write the fields directly with no checks or conversion, so each field is
 * null until set and pushTime keeps whatever text it was given.
 */
package com.braviro.wzjy.student.activity.hdkc;

public class ClassTestBean {
    private String paperId;
    private String content;
    private String stage;
    private String subject;
    private String pushTime;

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }
}
