/*
 * Describes one entry in a test title list: its index, type name, id and whether it is finished.
 */
package com.braviro.wzjy.student.model;

public class TestTitleBean {

    /**
     * These fields have package-private access, so classes in this package can read and write them
     * without going through the accessors.
     */
    int questionIndex;//题目序号
    String questionTypeName;//题目类型
    String questionId;
    /**
     * Defaults to false until setFinished(true) is called.
     */
    boolean finished;//是否完成

    public int getQuestionIndex() {
        return questionIndex;
    }
    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }
    public String getQuestionTypeName() {
        return questionTypeName;
    }
    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }
    public String getQuestionId() {
        return questionId;
    }
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
