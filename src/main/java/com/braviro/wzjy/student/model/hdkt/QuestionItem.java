/*
 * A row in a question list that is either a type heading or an actual question, depending on
 * isTitle. It also carries an id, a type name, two indexes, and answered and child flags.
 */
package com.braviro.wzjy.student.model.hdkt;

/**
 * 试题对象
 */
public class QuestionItem {

    private int frontTitles;//子题序号
    private boolean isFinished = false;//是否作答
    private String questionId;//题目id
    private String questionTypeName;//题目类型
    /**
     * Set independently of frontTitles; both default to 0, so an unset item cannot be told apart
     * from one placed at 0.
     */
    private int questionIndex;
    private boolean isTitle = false;//是否题型标题
    /**
     * Defaults to false; nothing here links it to frontTitles, so callers set both.
     */
    private boolean hasChild;

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public int getFrontTitles() {
        return frontTitles;
    }

    public void setFrontTitles(int frontTitles) {
        this.frontTitles = frontTitles;
    }
}
