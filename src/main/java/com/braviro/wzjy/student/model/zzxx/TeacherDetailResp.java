/*
 * Data holder that groups one TeacherDetailInfoBean, a list of FourthFragmentCurrItem and a
 * PageInfoBean, each with a getter and setter. All three start null, so callers check them before
 * use.
 */
package com.braviro.wzjy.student.model.zzxx;

import java.util.List;

public class TeacherDetailResp {
    private TeacherDetailInfoBean userInfo;
    private List<FourthFragmentCurrItem> teachingCurr;
    private PageInfoBean page;

    public TeacherDetailInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(TeacherDetailInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<FourthFragmentCurrItem> getTeachingCurr() {
        return teachingCurr;
    }

    public void setTeachingCurr(List<FourthFragmentCurrItem> teachingCurr) {
        this.teachingCurr = teachingCurr;
    }

    public PageInfoBean getPage() {
        return page;
    }

    public void setPage(PageInfoBean page) {
        this.page = page;
    }
}
