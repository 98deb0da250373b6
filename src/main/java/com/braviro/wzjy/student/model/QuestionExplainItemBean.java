/*
 * Holds the explanation content for one question: title, options, answer, text explanation, a
 * micro-lesson path, a list of explanation images and a list of child question strings. Each field
 * is exposed through a plain getter and setter with no checks, and every field starts null.
 */
package com.braviro.wzjy.student.model;

import java.util.List;

public class QuestionExplainItemBean {

    private String answer;//题目答案
    /**
     * Null until setExplainImgs is called; the setter keeps the caller's list reference, so later
     * edits to that list are visible here.
     */
    private List<String> explainImgs;//解析图片集
    private String microExplainPath;// 微课解析
    private String options;//选项
    /**
     * Child questions are held as plain strings here, not as QuestionChildItem objects.
     */
    private List<String> questionChildInfo;// 子问题集
    private String textParsing;//文字解析
    private String title;//题目

    public String getAnswer() {
        return answer;
    }
    public List<String> getExplainImgs() {
        return explainImgs;
    }
    public void setExplainImgs(List<String> explainImgs) {
        this.explainImgs = explainImgs;
    }
    public void setAnswer(String answer) {
        this.answer = answer;
    }
    public String getMicroExplainPath() {
        return microExplainPath;
    }
    public void setMicroExplainPath(String microExplainPath) {
        this.microExplainPath = microExplainPath;
    }
    public String getOptions() {
        return options;
    }
    public void setOptions(String options) {
        this.options = options;
    }
    public List<String> getQuestionChildInfo() {
        return questionChildInfo;
    }
    public void setQuestionChildInfo(List<String> questionChildInfo) {
        this.questionChildInfo = questionChildInfo;
    }
    public String getTextParsing() {
        return textParsing;
    }
    public void setTextParsing(String textParsing) {
        this.textParsing = textParsing;
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
