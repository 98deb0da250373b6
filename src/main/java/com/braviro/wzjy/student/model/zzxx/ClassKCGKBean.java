/*
 * Holds two String fields, introduce and point, with plain accessors; neither is validated, so
 * either may be null or empty.
 */
package com.braviro.wzjy.student.model.zzxx;

public class ClassKCGKBean {
    private String introduce;
    private String point;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
