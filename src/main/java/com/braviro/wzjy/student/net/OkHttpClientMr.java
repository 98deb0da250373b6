/*
 * Keeps one process-wide OkHttpClient behind a lazily created singleton and builds multipart form
 * uploads with it. A caller gets the instance, takes its PostDelegate and calls postAsyn, which
 * hands the finished request and its NSCallback to DefaultRequest.enqueue.
 */
package com.braviro.wzjy.student.net;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpClientMr {

    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private static OkHttpClientMr instance;

    private final OkHttpClient client = new OkHttpClient();

    private final PostDelegate postDelegate = new PostDelegate();

    /**
     * Synchronized so that two threads racing on first use still share one instance and one
     * OkHttpClient.
     */
    public static synchronized OkHttpClientMr getInstance() {
        if (instance == null) {
            instance = new OkHttpClientMr();
        }
        return instance;
    }

    OkHttpClient getClient() {
        return client;
    }

    public PostDelegate getPostDelegate() {
        return postDelegate;
    }

    public class PostDelegate {

        public void postAsyn(String url, Map<String, String> params, File file, Map<String, String> header,
                             NSCallback callback, Object tag) {
            // A single file becomes a one-element list, so it must not be null: the loop calls
            // getName on it.
            postAsyn(url, params, Collections.singletonList(file), header, callback, tag);
        }

        public void postAsyn(String url, Map<String, String> params, List<File> files, Map<String, String> header,
                             NSCallback callback, Object tag) {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Text fields go in first, then every file as its own part named "file". params, files
            // and header must be non-null; empty ones are fine.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (File file : files) {
                body.addFormDataPart("file", file.getName(), RequestBody.create(FILE_TYPE, file));
            }
            Request.Builder builder = new Request.Builder().url(url).tag(tag).post(body.build());
            // addHeader keeps duplicates rather than replacing a header of the same name.
            for (Map.Entry<String, String> entry : header.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            DefaultRequest.enqueue(builder.build(), callback);
        }
    }
}
