/*
 * Holds one entry with an int id, a separate String questionId, a type, two content strings and a
 * push time kept as text. Nothing is validated, and unset strings read as null.
 */
package com.braviro.wzjy.student.model.hdkt;

public class getHdQuesListBean {
    /**
     * This int id is distinct from questionId; the class never links the two, so one can be set
     * without the other.
     */
    private int id;
    private String questionId;
    private String questionType;
    /**
     * Independent of questionContent; setting one does not fill the other.
     */
    private String content;
    private String questionContent;
    private String pushTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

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

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }
}
