/*
 * Holds a data name and a data address string. It has the same two fields as YuxiItem but shares
 * no type with it, so values must be copied across by hand.
 */
package com.braviro.wzjy.student.model.hdkt;

public class getHdCurrPreviewListBean {
    private String dataName;
    private String dataAddress;

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getDataAddress() {
        return dataAddress;
    }

    public void setDataAddress(String dataAddress) {
        this.dataAddress = dataAddress;
    }
}
