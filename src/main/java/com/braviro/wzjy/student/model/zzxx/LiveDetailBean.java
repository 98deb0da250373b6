/*
 * Carries the details of one live item: its state, name, introduction, start time, duration and
 * playback values as strings, an int evalType, and lists of LiveDocumentBean, LiveEvalBean and
 * LiveDiscussBean entries. It implements Serializable, so instances can be written with Java
 * serialization, for example as an Intent extra, which only succeeds when every object in the
 * three lists is serializable too. No serialVersionUID is declared, so Java derives one from the
 * class shape, and adding or removing members makes older serialized copies unreadable.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.io.Serializable;
import java.util.List;

public class LiveDetailBean implements Serializable {
    private String liveState;
    private String introduce;
    private String liveName;
    private String liveDuration;
    /**
     * playBack, liveState and condition are plain strings, so any check against them is a string
     * comparison.
     */
    private String playBack;
    private String subject;
    private String imageAddress;

    public int getEvalType() {
        return evalType;
    }

    public void setEvalType(int evalType) {
        this.evalType = evalType;
    }

    /**
     * A primitive int, so evalType reads 0 when no value was given, while the String fields read
     * null.
     */
    private int evalType;
    private String email;
    private String liveStartTime;
    /**
     * documentData, eval and discuss are stored and returned by reference; LiveEvalBean is
     * serializable, and LiveDocumentBean and LiveDiscussBean must be as well for serialization to
     * work.
     */
    private List<LiveDocumentBean> documentData;
    private String condition;
    private List<LiveEvalBean> eval;
    private String webinarId;
    private String currId;//直播ID


    private String kValue;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The accessors keep the field's lowercase first letter, getkValue and setkValue, so callers
     * must use that exact spelling.
     */
    public String getkValue() {
        return kValue;
    }

    public void setkValue(String kValue) {
        this.kValue = kValue;
    }

    public String getLiveState() {
        return liveState;
    }

    public void setLiveState(String liveState) {
        this.liveState = liveState;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPlayBack() {
        return playBack;
    }

    public void setPlayBack(String playBack) {
        this.playBack = playBack;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public List<LiveDocumentBean> getDocumentData() {
        return documentData;
    }

    public void setDocumentData(List<LiveDocumentBean> documentData) {
        this.documentData = documentData;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public List<LiveEvalBean> getEval() {
        return eval;
    }

    public void setEval(List<LiveEvalBean> eval) {
        this.eval = eval;
    }

    public String getWebinarId() {
        return webinarId;
    }

    public void setWebinarId(String webinarId) {
        this.webinarId = webinarId;
    }

    public String getLiveDuration() {
        return liveDuration;
    }

    public void setLiveDuration(String liveDuration) {
        this.liveDuration = liveDuration;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getTransUrl() {
        return transUrl;
    }

    public void setTransUrl(String transUrl) {
        this.transUrl = transUrl;
    }

    private String transUrl;//跳转链接

    public List<LiveDiscussBean> getDiscuss() {
        return discuss;
    }

    public void setDiscuss(List<LiveDiscussBean> discuss) {
        this.discuss = discuss;
    }

    private List<LiveDiscussBean> discuss;//讨论区列表
}
