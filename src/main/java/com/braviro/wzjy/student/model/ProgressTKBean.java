/*
 * Plain holder for a finished count and a total count, each stored and returned unchanged; nothing
 * checks that the finished count stays within the total.
 */
package com.braviro.wzjy.student.model;

public class ProgressTKBean {
    private int allfinishNum;
    private int totalNum;

    public int getAllfinishNum() {
        return allfinishNum;
    }

    public void setAllfinishNum(int allfinishNum) {
        this.allfinishNum = allfinishNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
