/*
 * Holds one detail row: an int type plus seven optional payload fields, one per kind of content,
 * each with plain accessors. Nothing here ties type to a payload or stops several payloads being
 * set at once. Code that builds rows and code that reads them must therefore agree on which type
 * value goes with which field. Unset payloads read null.
 */
package com.braviro.wzjy.student.model.hdkt;

public class HdktDetailItem {
    /**
     * Defaults to 0 when never set, so 0 shows up as a type whether or not a caller chose it.
     */
    private int type;

    /**
     * 预习
     */
    private YuxiItem yuxiItem;

    /**
     * 复习
     */
    private FuxiTestItem fuxiTestItem;
    private FuxiKCJTItem fuxiKCJTItem;
    private FuxiHDWDItem fuxiHDWDItem;

    /**
     * 作业
     */
    private HomeworkTadkItem homeworkTadkItem;
    private HomeworkTestPaperItem homeworkTestPaperItem;
    /**
     * The note payload follows the 作业 fields but is a separate NoteItem, not one of the homework
     * types.
     */
    private NoteItem noteItem;

    public NoteItem getNoteItem() {
        return noteItem;
    }

    public void setNoteItem(NoteItem noteItem) {
        this.noteItem = noteItem;
    }

    public HomeworkTestPaperItem getHomeworkTestPaperItem() {
        return homeworkTestPaperItem;
    }

    public void setHomeworkTestPaperItem(HomeworkTestPaperItem homeworkTestPaperItem) {
        this.homeworkTestPaperItem = homeworkTestPaperItem;
    }

    public HomeworkTadkItem getHomeworkTadkItem() {
        return homeworkTadkItem;
    }

    public void setHomeworkTadkItem(HomeworkTadkItem homeworkTadkItem) {
        this.homeworkTadkItem = homeworkTadkItem;
    }

    public FuxiHDWDItem getFuxiHDWDItem() {
        return fuxiHDWDItem;
    }

    public void setFuxiHDWDItem(FuxiHDWDItem fuxiHDWDItem) {
        this.fuxiHDWDItem = fuxiHDWDItem;
    }

    public FuxiKCJTItem getFuxiKCJTItem() {
        return fuxiKCJTItem;
    }

    public void setFuxiKCJTItem(FuxiKCJTItem fuxiKCJTItem) {
        this.fuxiKCJTItem = fuxiKCJTItem;
    }

    public FuxiTestItem getFuxiTestItem() {
        return fuxiTestItem;
    }

    public void setFuxiTestItem(FuxiTestItem fuxiTestItem) {
        this.fuxiTestItem = fuxiTestItem;
    }

    public YuxiItem getYuxiItem() {
        return yuxiItem;
    }

    public void setYuxiItem(YuxiItem yuxiItem) {
        this.yuxiItem = yuxiItem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
