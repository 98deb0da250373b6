/*
 * Holds one answer record: the answer text, answer way, correct flag, creation time, two ids, a
 * picture list, a source name and a list of nested records of this same class, which makes a tree
 * of answers. Every field goes through a plain getter and setter with no checks, and mark is the
 * only field given a starting value.
 */
package com.braviro.wzjy.student.model;

import java.util.List;

public class QuestionAnswerItemBean {
    private String answer;
    private int answerWay;
    private int correct;
    private long createTime;
    private long paperPublishId;
    /**
     * Child records use this same class, so nesting can go to any depth; the field stays null
     * until set, so code walking the tree must check for null at each level.
     */
    private List<QuestionAnswerItemBean> paperStuChildAnswer;
    private long paperTestScoreId;
    /**
     * Null until set; the setter keeps the caller's list reference, so later changes to that list
     * show up through getPiclist.
     */
    private List<String> piclist;
    private String sourceName; //	 文件名称


    /**
     * Starts at 1 rather than 0, unlike the other int fields, so a freshly built record reports a
     * mark of 1 until setMark changes it.
     */
    private int mark = 1;
    public int getMark() {
        return mark;
    }
    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getAnswer() {
        return answer;
    }
    public void setAnswer(String answer) {
        this.answer = answer;
    }
    public int getAnswerWay() {
        return answerWay;
    }

    public void setAnswerWay(int answerWay) {
        this.answerWay = answerWay;
    }
    public int getCorrect() {
        return correct;
    }
    public void setCorrect(int correct) {
        this.correct = correct;
    }
    public long getCreateTime() {
        return createTime;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public long getPaperPublishId() {
        return paperPublishId;
    }
    public void setPaperPublishId(long paperPublishId) {
        this.paperPublishId = paperPublishId;
    }
    public List<QuestionAnswerItemBean> getPaperStuChildAnswer() {
        return paperStuChildAnswer;
    }
    public void setPaperStuChildAnswer(List<QuestionAnswerItemBean> paperStuChildAnswer) {
        this.paperStuChildAnswer = paperStuChildAnswer;
    }
    public long getPaperTestScoreId() {
        return paperTestScoreId;
    }
    public void setPaperTestScoreId(long paperTestScoreId) {
        this.paperTestScoreId = paperTestScoreId;
    }
    public List<String> getPiclist() {
        return piclist;
    }
    public void setPiclist(List<String> piclist) {
        this.piclist = piclist;
    }
    public String getSourceName() {
        return sourceName;
    }
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
