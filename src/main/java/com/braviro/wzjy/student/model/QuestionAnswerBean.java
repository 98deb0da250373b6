/*
 * Wraps one list of QuestionAnswerItemBean records; the setter keeps the given reference, so null
 * or empty lists pass through as they are.
 */
package com.braviro.wzjy.student.model;

import java.util.List;

public class QuestionAnswerBean {
    private List<QuestionAnswerItemBean> records;

    public List<QuestionAnswerItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<QuestionAnswerItemBean> records) {
        this.records = records;
    }
}
