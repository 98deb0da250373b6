/*
 * Holds a question's title, name, create date and author name, plus a reply count and a list of
 * ClassTaolunquAnswerItem replies. Each value is stored and returned as given, and nothing is
 * validated.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class ClassTaolunquItem {
    private String questionTitle;
    private String questionName;
    private String questionCreateDate;
    private String userName;
    /**
     * Stored apart from replyAnswers and never computed from it, so the two can disagree, for
     * example a count of 3 alongside a list of 1 or a null list.
     */
    private int replyNum;
    /**
     * Null until set; the getter returns the same list reference that was set.
     */
    private List<ClassTaolunquAnswerItem> replyAnswers;

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getQuestionCreateDate() {
        return questionCreateDate;
    }

    public void setQuestionCreateDate(String questionCreateDate) {
        this.questionCreateDate = questionCreateDate;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public List<ClassTaolunquAnswerItem> getReplyAnswers() {
        return replyAnswers;
    }

    public void setReplyAnswers(List<ClassTaolunquAnswerItem> replyAnswers) {
        this.replyAnswers = replyAnswers;
    }
}
