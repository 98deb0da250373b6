/*
 * Stores one reply as four strings: its id, its answer text, the name attached to it and its
 * creation date. The date is kept as the raw string it was set with, so any parsing or formatting
 * is left to the caller, and unset fields read as null.
 */
package com.braviro.wzjy.student.model.zzxx;

public class ClassTaolunquAnswerItem{

    private String replyId;
    private String replyAnswer;
    private String replyName;
    private String replyCreateDate;

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyAnswer() {
        return replyAnswer;
    }

    public void setReplyAnswer(String replyAnswer) {
        this.replyAnswer = replyAnswer;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getReplyCreateDate() {
        return replyCreateDate;
    }

    public void setReplyCreateDate(String replyCreateDate) {
        this.replyCreateDate = replyCreateDate;
    }
}
