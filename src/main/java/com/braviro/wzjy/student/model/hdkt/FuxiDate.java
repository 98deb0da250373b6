/*
 * Groups three lists for one KCXQResp: FuxiHDWDItem, FuxiKCJTItem and FuxiTestItem entries.
 * Setters keep the caller's list reference, and an unset list reads back as null rather than
 * empty, so check before iterating.
 */
package com.braviro.wzjy.student.model.hdkt;

import java.util.List;

public class FuxiDate {

    private List<FuxiHDWDItem> hudongwenda;
    private List<FuxiKCJTItem> kechengjietu;
    private List<FuxiTestItem> test;

    public List<FuxiTestItem> getTest() {
        return test;
    }

    public void setTest(List<FuxiTestItem> test) {
        this.test = test;
    }

    public List<FuxiKCJTItem> getKechengjietu() {
        return kechengjietu;
    }

    public void setKechengjietu(List<FuxiKCJTItem> kechengjietu) {
        this.kechengjietu = kechengjietu;
    }

    public List<FuxiHDWDItem> getHudongwenda() {
        return hudongwenda;
    }

    public void setHudongwenda(List<FuxiHDWDItem> hudongwenda) {
        this.hudongwenda = hudongwenda;
    }
}
