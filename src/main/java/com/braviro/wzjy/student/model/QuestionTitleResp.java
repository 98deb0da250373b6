/*
 * Pairs one QuestionPaperDetail with a list of QuestionTitleItemBean entries, both null until set.
 */
package com.braviro.wzjy.student.model;

import java.util.List;

public class QuestionTitleResp {

    private QuestionPaperDetail paperPublish;
    /**
     * The field name already begins with get, so its accessors become getGetTestTitlebarOptions
     * and setGetTestTitlebarOptions; renaming the field means renaming those accessors too.
     */
    private List<QuestionTitleItemBean> getTestTitlebarOptions;
    
    public QuestionPaperDetail getPaperPublish() {
        return paperPublish;
    }
    public void setPaperPublish(QuestionPaperDetail paperPublish) {
        this.paperPublish = paperPublish;
    }
    public List<QuestionTitleItemBean> getGetTestTitlebarOptions() {
        return getTestTitlebarOptions;
    }
    public void setGetTestTitlebarOptions(List<QuestionTitleItemBean> getTestTitlebarOptions) {
        this.getTestTitlebarOptions = getTestTitlebarOptions;
    }
}
