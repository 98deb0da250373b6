/*
 * Stores an int id, a type name, an answer string and a hasChild flag, each returned exactly as
 * set.
 */
package com.braviro.wzjy.student.model;

public class QuestionTitleItemBean {
    private int id;
    private String questionTypeName;
    private String answer;
    /**
     * False until setHasChild(true) is called; the accessor for it is hasChild().
     */
    private boolean hasChild;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean hasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }
}
