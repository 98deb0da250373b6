/*
 * Splits notes into a student list and a teacher list of the same NoteItem type, so one routine
 * can read either; each list is null until set.
 */
package com.braviro.wzjy.student.model.hdkt;

import java.util.List;

public class NoteDate {
    private List<NoteItem> StudentNote;
    private List<NoteItem> TeacherNote;

    public List<NoteItem> getStudentNote() {
        return StudentNote;
    }

    public void setStudentNote(List<NoteItem> studentNote) {
        StudentNote = studentNote;
    }

    public List<NoteItem> getTeacherNote() {
        return TeacherNote;
    }

    public void setTeacherNote(List<NoteItem> teacherNote) {
        TeacherNote = teacherNote;
    }
}
