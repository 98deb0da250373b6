/*
 * Mutable holder for one question: a type name, titles, options, three int codes, the student's
 * answer, a list of picture strings and a list of QuestionChildItem entries. Each getter returns
 * exactly what its setter stored. Nothing is validated or defaulted, so unset strings and lists
 * read as null and unset ints read as 0.
 */
package com.braviro.wzjy.student.model;

import java.util.List;

public class QuestionItemBean {
    private String questionTypeName;
    private String questionTitles;
    private String options;
    /**
     * These int codes read 0 when never set, so an unset code cannot be told apart from an
     * explicit 0.
     */
    private int answerType;
    private int chooseType;
    private String studentAnswer;
    private int answerWay;
    /**
     * Kept by reference: the getter hands back the same list, so an edit made through either side
     * shows up in the bean.
     */
    private List<String> piclist;
    /**
     * Null until set; an empty list stays empty rather than turning into null.
     */
    private List<QuestionChildItem> childQuestionAnswerAo;

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public String getQuestionTitles() {
        return questionTitles;
    }

    public void setQuestionTitles(String questionTitles) {
        this.questionTitles = questionTitles;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    public int getChooseType() {
        return chooseType;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public int getAnswerWay() {
        return answerWay;
    }

    public void setAnswerWay(int answerWay) {
        this.answerWay = answerWay;
    }

    public List<String> getPiclist() {
        return piclist;
    }

    public void setPiclist(List<String> piclist) {
        this.piclist = piclist;
    }

    public List<QuestionChildItem> getChildQuestionAnswerAo() {
        return childQuestionAnswerAo;
    }

    public void setChildQuestionAnswerAo(List<QuestionChildItem> childQuestionAnswerAo) {
        this.childQuestionAnswerAo = childQuestionAnswerAo;
    }
}
