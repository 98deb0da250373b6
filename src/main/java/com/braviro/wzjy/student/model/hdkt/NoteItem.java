/*
 * Holds one note as text in contentNote and an image string in imageNote; both can be null at
 * once, since nothing requires either.
 */
package com.braviro.wzjy.student.model.hdkt;

public class NoteItem {
    private String contentNote;
    private String imageNote;

    public String getContentNote() {
        return contentNote;
    }

    public void setContentNote(String contentNote) {
        this.contentNote = contentNote;
    }

    public String getImageNote() {
        return imageNote;
    }

    public void setImageNote(String imageNote) {
        this.imageNote = imageNote;
    }
}
