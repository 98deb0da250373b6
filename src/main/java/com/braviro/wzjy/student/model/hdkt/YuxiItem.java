/*
 * Holds six string fields for one data entry: two type values, a name, two ids and an address.
 * None are parsed or checked, so ids and addresses stay as whatever text was set, and unset fields
 * read as null.
 */
package com.braviro.wzjy.student.model.hdkt;

public class YuxiItem {
    private String dataType;
    private String dataName;
    /**
     * Independent of dataType above; setting one leaves the other untouched.
     */
    private String type;
    private String currId;
    private String dataLibId;
    private String dataAddress;

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getDataLibId() {
        return dataLibId;
    }

    public void setDataLibId(String dataLibId) {
        this.dataLibId = dataLibId;
    }

    public String getDataAddress() {
        return dataAddress;
    }

    public void setDataAddress(String dataAddress) {
        this.dataAddress = dataAddress;
    }
}
