/*
 * Groups one HotCircle and one MyCircle, each null until set, so callers reach the item lists
 * through two levels of getters.
 */
package com.braviro.wzjy.student.model.xxq;

public class XXQResp {
    private HotCircle hotclrcle;
    private MyCircle mystudycircle;

    public HotCircle getHotclrcle() {
        return hotclrcle;
    }

    public void setHotclrcle(HotCircle hotclrcle) {
        this.hotclrcle = hotclrcle;
    }

    public MyCircle getMystudycircle() {
        return mystudycircle;
    }

    public void setMystudycircle(MyCircle mystudycircle) {
        this.mystudycircle = mystudycircle;
    }
}
