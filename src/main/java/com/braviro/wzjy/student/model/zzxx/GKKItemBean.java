/*
 * Describes one course entry with a name, an id, an image address, an isOpen string and an int
 * maxPerson. It holds the same fields as FourthFragmentCurrItem, without that class's second
 * accessor pair for the image address.
 */
package com.braviro.wzjy.student.model.zzxx;

public class GKKItemBean{

    private String curriculumName;

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public int getMaxPerson() {
        return maxPerson;
    }

    public void setMaxPerson(int maxPerson) {
        this.maxPerson = maxPerson;
    }

    /**
     * As a primitive int, maxPerson reads 0 rather than null when no value was set.
     */
    private int maxPerson;
    private String curriculumId;

    public String getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }

    private String imageAddress;

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    private String isOpen;


}
