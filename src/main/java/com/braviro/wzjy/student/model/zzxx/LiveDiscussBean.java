/*
 * Holds a question's title, content, creator name and time as strings, plus a list of
 * LiveDiscussItemBean answers. It implements Serializable, and its string fields serialize as they
 * are.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.io.Serializable;
import java.util.List;

public class LiveDiscussBean implements Serializable {
    private String questionTitle;
    private String questionContent;
    private String createName;
    private String questionTime;
    /**
     * For Java serialization to succeed, the list object itself must be serializable, as an
     * ArrayList is; its LiveDiscussItemBean elements already are, and a null list serializes as
     * null.
     */
    private List<LiveDiscussItemBean> answer;

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    public List<LiveDiscussItemBean> getAnswer() {
        return answer;
    }

    public void setAnswer(List<LiveDiscussItemBean> answer) {
        this.answer = answer;
    }
}
