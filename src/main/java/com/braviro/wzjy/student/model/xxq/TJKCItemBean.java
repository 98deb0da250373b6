/*
 * Carries five String fields for one TJKCItemBean entry, each with a getter and setter; every
 * value, even maxPerson and isOpen, is kept as text without parsing or checks.
 */
package com.braviro.wzjy.student.model.xxq;

public class TJKCItemBean {
    private String currId;
    /**
     * A String, so any numeric comparison needs parsing by the caller, which must handle null and
     * non-numeric text.
     */
    private String maxPerson;
    private String currName;
    private String imageAddress;
    private String isOpen;

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public String getMaxPerson() {
        return maxPerson;
    }

    public void setMaxPerson(String maxPerson) {
        this.maxPerson = maxPerson;
    }

    public String getCurrName() {
        return currName;
    }

    public void setCurrName(String currName) {
        this.currName = currName;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
