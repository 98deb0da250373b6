/*
 * Carries six String fields for one CircleZhengshuItemBean, each with a getter and setter; the
 * accessors are declared in a different order from the fields, which has no effect on behavior.
 */
package com.braviro.wzjy.student.model.zzxx;

public class CircleZhengshuItemBean {
    /**
     * certificateImgId and imageAddress are independent fields; setting one leaves the other
     * unchanged.
     */
    private String certificateImgId;
    private String content;
    /**
     * Text, not a date type, so any date handling and null checks fall to callers.
     */
    private String certificateDate;
    private String imageAddress;
    private String certificateName;
    private String certificateOrganization;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCertificateDate() {
        return certificateDate;
    }

    public void setCertificateDate(String certificateDate) {
        this.certificateDate = certificateDate;
    }

    public String getCertificateImgId() {
        return certificateImgId;
    }

    public void setCertificateImgId(String certificateImgId) {
        this.certificateImgId = certificateImgId;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificateOrganization() {
        return certificateOrganization;
    }

    public void setCertificateOrganization(String certificateOrganization) {
        this.certificateOrganization = certificateOrganization;
    }
}
