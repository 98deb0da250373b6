/*
 * Holds a note's name, content and create date as strings, each returned exactly as set.
 * CircleBijiItemBean extends it without changes, so any field added here also appears there.
 */
package com.braviro.wzjy.student.model.zzxx;

public class ClassBijiItem {
    private String noteName;
    private String noteContent;
    private String noteCreateDate;

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public String getNoteCreateDate() {
        return noteCreateDate;
    }

    public void setNoteCreateDate(String noteCreateDate) {
        this.noteCreateDate = noteCreateDate;
    }
}
