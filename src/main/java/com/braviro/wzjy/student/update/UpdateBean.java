/*
 * Holds the server's version-check reply; only versionCode takes part in any logic.
 */
package com.braviro.wzjy.student.update;

import com.braviro.wzjy.student.BuildConfig;

public class UpdateBean {

    private int versionCode;
    private String versionNote;
    private String jumpUpdateHTML;

    /**
     * True only for a strictly newer code: server 12 against installed 11 is true, equal codes are
     * false, and a missing code, left at 0, is false.
     */
    public boolean needUpdate() {
        return versionCode > BuildConfig.VERSION_CODE;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionNote() {
        return versionNote;
    }

    public void setVersionNote(String versionNote) {
        this.versionNote = versionNote;
    }

    public String getJumpUpdateHTML() {
        return jumpUpdateHTML;
    }

    public void setJumpUpdateHTML(String jumpUpdateHTML) {
        this.jumpUpdateHTML = jumpUpdateHTML;
    }
}
