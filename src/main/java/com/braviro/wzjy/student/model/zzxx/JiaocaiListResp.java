/*
 * Wraps a single list of JiaocaiItemBean entries, exposed through getTeachMateJson and null until
 * set.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

/**
 * 教材
 */
public class JiaocaiListResp  {

    private List<JiaocaiItemBean> teachMateJson;

    public List<JiaocaiItemBean> getTeachMateJson() {
        return teachMateJson;
    }

    public void setTeachMateJson(List<JiaocaiItemBean> teachMateJson) {
        this.teachMateJson = teachMateJson;
    }
}
