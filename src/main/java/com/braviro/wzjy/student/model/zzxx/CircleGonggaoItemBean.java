/*
 * Holds a name, notice content and a notice create date, all as strings. The date is not parsed,
 * so ordering items by it compares text unless callers convert it first.
 */
package com.braviro.wzjy.student.model.zzxx;

public class CircleGonggaoItemBean {
    private String name;
    private String noticeContent;
    private String noticeCreateDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getNoticeCreateDate() {
        return noticeCreateDate;
    }

    public void setNoticeCreateDate(String noticeCreateDate) {
        this.noticeCreateDate = noticeCreateDate;
    }
}
