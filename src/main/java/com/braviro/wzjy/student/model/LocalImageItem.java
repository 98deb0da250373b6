/*
 * Serializable holder that pairs an image path with a flag, so it can be passed between components
 * through serialization.
 */
package com.braviro.wzjy.student.model;

import java.io.Serializable;

public class LocalImageItem implements Serializable{

    private String imagepath;
    /**
     * Starts false and stays false until setIsnew is called.
     */
    private boolean isnew=false;

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public boolean isIsnew() {
        return isnew;
    }

    public void setIsnew(boolean isnew) {
        this.isnew = isnew;
    }

}
