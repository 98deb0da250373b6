/*
 * Download event hooks with empty bodies; subclasses override only the events they need.
 */
package com.braviro.wzjy.student.net;

/**
 * 文件下载回调
 *
 */

public class FileDownloadCallback {
    public void onStart() {

    }


    public void onProgress(int progress, long networkSpeed) {

    }


    public void onFailure() {

    }


    public void onDone() {

    }
}
