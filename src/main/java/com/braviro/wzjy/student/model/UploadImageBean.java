/*
 * Holds one path string, which is null until set and returned unchanged.
 */
package com.braviro.wzjy.student.model;

public class UploadImageBean {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
