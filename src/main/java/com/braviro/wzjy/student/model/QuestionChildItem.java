/*
 * Holds one child question: its answer way, picture list, answer type, choose type, id, option
 * text, title text and the student's answer. Fields are declared between the accessors rather than
 * at the top of the class. The answer type is stored as a String but read back as an int, so the
 * setter and getter types differ.
 */
package com.braviro.wzjy.student.model;

import java.util.List;

public class QuestionChildItem {
    private int childAnswerWay;
    private List<String> piclist;

    public int getChildAnswerWay() {
        return childAnswerWay;
    }

    public void setChildAnswerWay(int childAnswerWay) {
        this.childAnswerWay = childAnswerWay;
    }

    public List<String> getPiclist() {
        return piclist;
    }

    public void setPiclist(List<String> piclist) {
        this.piclist = piclist;
    }

    /**
     * Parses the stored text on every call: a stored "2" returns 2, while a null or non-numeric
     * value makes Integer.parseInt throw NumberFormatException.
     */
    public int getChildAnswerType() {
        return Integer.parseInt(childAnswerType);
    }
    /**
     * Accepts any String, so whatever is stored here must be a plain decimal integer for
     * getChildAnswerType to succeed later.
     */
    public void setChildAnswerType(String childAnswerType) {
        this.childAnswerType = childAnswerType;
    }
    private String childAnswerType; //	答案类型


    public int getChildChooseType() {
        return childChooseType;
    }
    public void setChildChooseType(int childChooseType) {
        this.childChooseType = childChooseType;
    }
    private int childChooseType; //		多选和单选
    private int childId;
    public int getChildId() {
        return childId;
    }
    public void setChildId(int childId) {
        this.childId = childId;
    }
    public String getChildOptions() {
        return childOptions;
    }
    public void setChildOptions(String childOptions) {
        this.childOptions = childOptions;
    }
    public String getChildQuestionTitles() {
        return childQuestionTitles;
    }
    public void setChildQuestionTitles(String childQuestionTitles) {
        this.childQuestionTitles = childQuestionTitles;
    }
    public String getChildStudentAnswer() {
        return childStudentAnswer;
    }
    public void setChildStudentAnswer(String childStudentAnswer) {
        this.childStudentAnswer = childStudentAnswer;
    }
    private String childOptions;
    private String childQuestionTitles;
    private String childStudentAnswer;
}
