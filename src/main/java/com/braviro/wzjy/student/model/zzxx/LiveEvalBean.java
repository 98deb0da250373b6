/*
 * Holds one evaluation: a creation time, a creator name, its text and a list of LiveEvalItemBean
 * entries, which are serializable along with this bean.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.io.Serializable;
import java.util.List;

public class LiveEvalBean implements Serializable {
    private String contentCreateTime;
    private String CreateName;
    private String content;
    private List<LiveEvalItemBean> evallevel;

    public String getContentCreateTime() {
        return contentCreateTime;
    }

    public void setContentCreateTime(String contentCreateTime) {
        this.contentCreateTime = contentCreateTime;
    }

    public String getCreateName() {
        return CreateName;
    }

    /**
     * The field is named CreateName with a capital C, so plain assignment reaches it without this,
     * because the parameter createName is a different name.
     */
    public void setCreateName(String createName) {
        CreateName = createName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<LiveEvalItemBean> getEvallevel() {
        return evallevel;
    }

    public void setEvallevel(List<LiveEvalItemBean> evallevel) {
        this.evallevel = evallevel;
    }
}
