/*
 * Pairs a String index with an int score; the score reads 0 until set and no range is enforced.
 */
package com.braviro.wzjy.student.model.zzxx;

public class CirclePingjiaStarItem {
    private String index;
    private int score;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
