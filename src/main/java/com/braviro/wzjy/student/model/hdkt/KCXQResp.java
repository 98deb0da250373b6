/*
 * Top-level container that groups course info, a YuxiItem list, a HomeworkDate, a NoteDate and a
 * FuxiDate. Reaching a leaf such as a NoteItem goes through getNoteList, then getStudentNote or
 * getTeacherNote, then the list. Any step left unset returns null, so each level needs a check.
 */
package com.braviro.wzjy.student.model.hdkt;

import java.util.List;

public class KCXQResp {


    private ClassDate currInfo;
    private List<YuxiItem> yuxi;
    private HomeworkDate homework;
    private NoteDate noteList;
    private FuxiDate fuxi;

    public ClassDate getCurrInfo() {
        return currInfo;
    }

    public void setCurrInfo(ClassDate currInfo) {
        this.currInfo = currInfo;
    }

    public List<YuxiItem> getYuxi() {
        return yuxi;
    }

    public void setYuxi(List<YuxiItem> yuxi) {
        this.yuxi = yuxi;
    }

    public HomeworkDate getHomework() {
        return homework;
    }

    public void setHomework(HomeworkDate homework) {
        this.homework = homework;
    }

    public NoteDate getNoteList() {
        return noteList;
    }

    public void setNoteList(NoteDate noteList) {
        this.noteList = noteList;
    }

    public FuxiDate getFuxi() {
        return fuxi;
    }

    public void setFuxi(FuxiDate fuxi) {
        this.fuxi = fuxi;
    }
}
