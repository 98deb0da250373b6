/*
 * Holds one answer's name, time and content as strings and implements Serializable, which lets
 * LiveDiscussBean serialize its answer list. The time is kept as text with no format check.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.io.Serializable;

public class LiveDiscussItemBean implements Serializable {
    private String answerName;
    private String answerTime;
    private String answerContent;

    public String getAnswerName() {
        return answerName;
    }

    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }
}
