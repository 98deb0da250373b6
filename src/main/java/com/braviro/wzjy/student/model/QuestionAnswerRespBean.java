/*
 * Wraps a single QuestionAnswerBean under the pageAnswer field, which stays null until
 * setPageAnswer is called.
 */
package com.braviro.wzjy.student.model;

public class QuestionAnswerRespBean {
    private QuestionAnswerBean pageAnswer;

    public QuestionAnswerBean getPageAnswer() {
        return pageAnswer;
    }

    public void setPageAnswer(QuestionAnswerBean pageAnswer) {
        this.pageAnswer = pageAnswer;
    }
}
