/*
 * Multipart POST request that uploads either one file or a list, chosen by which constructor was
 * used.
 */
package com.braviro.wzjy.student.net;

import java.io.File;
import java.util.List;

public class MultipartRequest extends DefaultRequest {
    File file;

    List<File> fileList;

    MultipartRequest(RequestMethod method, String url, File file, NSCallback callback) {
        super(method, url, callback);
        this.file = file;
    }

    MultipartRequest(RequestMethod method, String url, List<File> fileList, NSCallback callback) {
        super(method, url, callback);
        this.fileList = fileList;
    }

    @Override
    public NSRequest doRequest() {
        // A null fileList means the single-file constructor ran. Both branches pass the inherited
        // url, params, header and callback with the fixed tag "tag".
        if (fileList == null) {
            OkHttpClientMr.getInstance().getPostDelegate().postAsyn(url, params, file, header, callback, "tag");
        } else {
            OkHttpClientMr.getInstance().getPostDelegate().postAsyn(url, params, fileList, header, callback, "tag");
        }

        return this;
    }
}
