/*
 * Holds a quota id, an index and a score, all as strings. Unlike CirclePingjiaStarItem, whose
 * score is an int, this score must be parsed before any arithmetic.
 */
package com.braviro.wzjy.student.model.zzxx;

public class CirclePingTextItem {
    private String quotaId;
    private String index;
    private String score;

    public String getQuotaId() {
        return quotaId;
    }

    public void setQuotaId(String quotaId) {
        this.quotaId = quotaId;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
