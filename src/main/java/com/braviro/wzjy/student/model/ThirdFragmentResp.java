/*
 * Wraps a list of ThirdFragmentBean entries in dataList, which stays null until setDataList is
 * called.
 */
package com.braviro.wzjy.student.model;

import java.util.List;

public class ThirdFragmentResp {
    List<ThirdFragmentBean> dataList;

    public List<ThirdFragmentBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ThirdFragmentBean> dataList) {
        this.dataList = dataList;
    }
}
