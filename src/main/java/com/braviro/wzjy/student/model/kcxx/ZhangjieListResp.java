/*
 * Wraps one list of ZhangjieItemBean values without copying it, so edits to the passed list show
 * through the getter.
 */
package com.braviro.wzjy.student.model.kcxx;

import com.braviro.wzjy.student.model.zzxx.ZhangjieItemBean;

import java.util.List;

public class ZhangjieListResp {
    private List<ZhangjieItemBean> chapterJson;

    public List<ZhangjieItemBean> getChapterJson() {
        return chapterJson;
    }

    public void setChapterJson(List<ZhangjieItemBean> chapterJson) {
        this.chapterJson = chapterJson;
    }
}
