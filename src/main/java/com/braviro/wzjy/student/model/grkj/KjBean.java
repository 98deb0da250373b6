/*
 * Stores three strings, a data type, a data address and a data name, with no checks; the fields
 * have package access, so same-package code can set them directly.
 */
package com.braviro.wzjy.student.model.grkj;

public class KjBean {

    String data_type;
    String data_address;
    String dataName;

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getData_address() {
        return data_address;
    }

    public void setData_address(String data_address) {
        this.data_address = data_address;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }
}
