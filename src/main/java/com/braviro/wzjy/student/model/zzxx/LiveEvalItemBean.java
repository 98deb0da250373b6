/*
 * Holds one pair of strings, levelContent and levelNum; being Serializable lets it travel inside
 * LiveEvalBean's list when that bean is serialized.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.io.Serializable;

public class LiveEvalItemBean implements Serializable {
    private String levelContent;
    private String levelNum;

    public String getLevelContent() {
        return levelContent;
    }

    public void setLevelContent(String levelContent) {
        this.levelContent = levelContent;
    }

    public String getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(String levelNum) {
        this.levelNum = levelNum;
    }
}
