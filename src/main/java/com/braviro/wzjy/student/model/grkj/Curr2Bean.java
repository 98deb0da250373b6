/*
 * Holds one course record as eight String fields, each with a plain getter and setter that store
 * and return the value unchanged. Nothing is parsed or checked, so ids and times stay text and a
 * field never set reads back as null.
 */
package com.braviro.wzjy.student.model.grkj;

public class Curr2Bean {
    /**
     * Each accessor repeats the upper-case field spelling after get or set, so property names
     * derived from the accessors match the field names exactly.
     */
    private String CLASS_ID;
    private String CREATE_ID;
    private String CURR_NAME;
    private String END_TIME;
    private String HD_CURR_ID;
    /**
     * START_TIME and END_TIME are plain strings, so ordering them depends on the text format the
     * caller stores.
     */
    private String START_TIME;
    private String SUBJECT_NAME;
    private String TEACHERNAME;

    public String getHD_CURR_ID() {
        return HD_CURR_ID;
    }

    public void setHD_CURR_ID(String HD_CURR_ID) {
        this.HD_CURR_ID = HD_CURR_ID;
    }

    public String getCURR_NAME() {
        return CURR_NAME;
    }

    public void setCURR_NAME(String CURR_NAME) {
        this.CURR_NAME = CURR_NAME;
    }

    public String getTEACHERNAME() {
        return TEACHERNAME;
    }

    public void setTEACHERNAME(String TEACHERNAME) {
        this.TEACHERNAME = TEACHERNAME;
    }

    public String getCREATE_ID() {
        return CREATE_ID;
    }

    public void setCREATE_ID(String CREATE_ID) {
        this.CREATE_ID = CREATE_ID;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    public String getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }

    public String getSUBJECT_NAME() {
        return SUBJECT_NAME;
    }

    public void setSUBJECT_NAME(String SUBJECT_NAME) {
        this.SUBJECT_NAME = SUBJECT_NAME;
    }

    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }
}
