/*
 * Describes one course entry with a name, an id, an image address, an isOpen string and an int
 * maxPerson that reads 0 when never set.
 */
package com.braviro.wzjy.student.model.zzxx;

public class FourthFragmentCurrItem {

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

    private int maxPerson;
    private String curriculumId;

    public String getCurriculumId() {
        return curriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        this.curriculumId = curriculumId;
    }

    /**
     * getMageAddress and setMageAddress read and write the same imageAddress field as
     * getImageAddress and setImageAddress, so setMageAddress("a.png") makes getImageAddress return
     * "a.png" as well.
     */
    public String getMageAddress() {
        return imageAddress;
    }

    public void setMageAddress(String mageAddress) {
        imageAddress = mageAddress;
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
