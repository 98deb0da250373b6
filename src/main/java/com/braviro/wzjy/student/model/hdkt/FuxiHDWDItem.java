/*
 * Holds three strings: question type, content and question id. The id is a String here, so
 * comparing two items' ids needs equals rather than ==, and nothing is checked on set.
 */
package com.braviro.wzjy.student.model.hdkt;

public class FuxiHDWDItem {
    private String questionType;
    private String content;
    private String questionId;

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
