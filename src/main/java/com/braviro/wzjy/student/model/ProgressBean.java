/*
 * Holds four plain int counters, a total and a finished count for homework and the same pair for
 * preview, each read and written through its own getter and setter.
 */
package com.braviro.wzjy.student.model;

public class ProgressBean {
    private int homeworkCount;  //作业总数量
    /**
     * No setter checks that this stays at or below homeworkCount; both start at 0, so any ratio
     * built from the pair must handle a zero total.
     */
    private int homeworkCountfinished;//作业已完成
    private int previewCount;   //预习总数
    private int previewCountfinished;   //预习已完成

    public int getHomeworkCount() {
        return homeworkCount;
    }

    public void setHomeworkCount(int homeworkCount) {
        this.homeworkCount = homeworkCount;
    }

    public int getHomeworkCountfinished() {
        return homeworkCountfinished;
    }

    public void setHomeworkCountfinished(int homeworkCountfinished) {
        this.homeworkCountfinished = homeworkCountfinished;
    }

    public int getPreviewCount() {
        return previewCount;
    }

    public void setPreviewCount(int previewCount) {
        this.previewCount = previewCount;
    }

    public int getPreviewCountfinished() {
        return previewCountfinished;
    }

    public void setPreviewCountfinished(int previewCountfinished) {
        this.previewCountfinished = previewCountfinished;
    }
}
