/*
 * Describes one homework entry with six strings and an int status, all stored exactly as given.
 * Unset strings read null and status reads 0.
 */
package com.braviro.wzjy.student.model.hdkt;

public class HomeworkTadkItem {
    private String dataAddress;
    private String textName;
    private String dataDize;
    private String dataName;
    /**
     * No range is enforced, so any int a caller passes becomes the status.
     */
    private int status;
    /**
     * fileType and dataAddress are independent strings; nothing checks that the type matches the
     * address beside it.
     */
    private String fileType;
    private String dataLibId;
    public String getDataLibId() {
        return dataLibId;
    }

    public void setDataLibId(String dataLibId){
        this.dataLibId = dataLibId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDataAddress() {
        return dataAddress;
    }

    public void setDataAddress(String dataAddress) {
        this.dataAddress = dataAddress;
    }

    public String getTextName() {
        return textName;
    }

    public void setTextName(String textName) {
        this.textName = textName;
    }

    public String getDataDize() {
        return dataDize;
    }

    public void setDataDize(String dataDize) {
        this.dataDize = dataDize;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }
}
