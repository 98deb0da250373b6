/*
 * Holds two lists for the homework part of KCXQResp: HomeworkTadkItem entries and
 * HomeworkTestPaperItem entries.
 */
package com.braviro.wzjy.student.model.hdkt;

import java.util.List;

public class HomeworkDate {

    private List<HomeworkTadkItem> TastList;
    /**
     * Holds the whole list of test paper items, not an id; the setter stores the caller's list.
     */
    private List<HomeworkTestPaperItem> TestPaperId;

    public List<HomeworkTadkItem> getTastList() {
        return TastList;
    }

    public void setTastList(List<HomeworkTadkItem> tastList) {
        TastList = tastList;
    }

    public List<HomeworkTestPaperItem> getTestPaperId() {
        return TestPaperId;
    }

    public void setTestPaperId(List<HomeworkTestPaperItem> testPaperId) {
        TestPaperId = testPaperId;
    }
}
