/*
 * Holds one entry of a course list as plain strings, including a play address, a cover image and a
 * video length; every getter returns its field unchanged except getIsPlay, which substitutes a
 * default.
 */
package com.braviro.wzjy.student.model.zzxx;

import android.text.TextUtils;

public class ClassKeshiliebiaoItem {
    private String courseFileImg;
    private String videoLength;
    private String isComplete;
    private String courseId;

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so an unset or blank value
     * comes back as "0", while setIsPlay("1") makes this return "1".
     */
    public String getIsPlay() {
        if (TextUtils.isEmpty(isPlay))
            return "0";
        return isPlay;
    }

    public void setIsPlay(String isPlay) {
        this.isPlay = isPlay;
    }

    private String isPlay;

    public String getPlayAddress() {
        return playAddress;
    }

    public void setPlayAddress(String playAddress) {
        this.playAddress = playAddress;
    }

    private String playAddress;
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourseFileImg() {
        return courseFileImg;
    }

    public void setCourseFileImg(String courseFileImg) {
        this.courseFileImg = courseFileImg;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }
}
