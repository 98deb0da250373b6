/*
 * Holds two lists of CircleItemBean, one under perStudycircle and one under hotStudycircle, each
 * null until its setter is called.
 */
package com.braviro.wzjy.student.model;

import com.braviro.wzjy.student.model.zzxx.CircleItemBean;

import java.util.List;

public class ThirdFragmentBean {

    /**
     * Package-private fields, so code in this package can bypass the setters.
     */
    List<CircleItemBean> perStudycircle;
    List<CircleItemBean> hotStudycircle;

    public List<CircleItemBean> getPerStudycircle() {
        return perStudycircle;
    }

    public void setPerStudycircle(List<CircleItemBean> perStudycircle) {
        this.perStudycircle = perStudycircle;
    }

    public List<CircleItemBean> getHotStudycircle() {
        return hotStudycircle;
    }

    public void setHotStudycircle(List<CircleItemBean> hotStudycircle) {
        this.hotStudycircle = hotStudycircle;
    }
}
