/*
 * Holds a single introduction string, null until set and returned exactly as stored.
 */
package com.braviro.wzjy.student.model.zzxx;

public class CircleJianjieBean {
    private String introduction;

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
