/*
 * Builds an OkHttp request from a method, URL, headers and params, sends it asynchronously through
 * the shared client from OkHttpClientMr, and reports the outcome to an NSCallback. Callers set
 * headers and params first, then call doRequest, which reads both maps at that moment. POST sends
 * params as a form body, POST_JSON sends them as a JSON object, and any other method sends no
 * body. The callback gets onStart first, then onResponse with the body text or onError.
 */
package com.braviro.wzjy.student.net;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DefaultRequest implements NSRequest {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    RequestMethod method;
    String url;
    /**
     * Both maps start empty, so doRequest works without any setter call. The setters replace the
     * reference rather than copying it, and a null headers map makes doRequest throw
     * NullPointerException.
     */
    Map<String, String> params = new HashMap<>();
    Map<String, String> header = new HashMap<>();
    NSCallback callback;

    public DefaultRequest(RequestMethod method, String url, NSCallback callback) {
        this.method = method;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public void setHeaders(Map<String, String> headers) {
        this.header = headers;
    }

    @Override
    public NSRequest doRequest() {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> entry : header.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        // Any other method attaches no body, so the builder keeps OkHttp's default GET and params
        // go unused.
        if (method == RequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            builder.post(form.build());
        } else if (method == RequestMethod.POST_JSON) {
            // fastjson writes the map as a flat JSON object, so a map holding a=1 is sent as
            // {"a":"1"}, since every value is a string.
            builder.post(RequestBody.create(JSON_TYPE, JSON.toJSONString(params)));
        }
        enqueue(builder.build(), callback);
        return this;
    }

    static void enqueue(Request request, final NSCallback callback) {
        // onStart runs on the calling thread before the call is queued; the later callbacks run on
        // an OkHttp background thread, not the main thread.
        callback.onStart();
        OkHttpClientMr.getInstance().getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures and cancellations report code -1, which keeps them apart from
                // HTTP status codes.
                callback.onError(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        callback.onResponse(response.body().string());
                    } else {
                        callback.onError(response.code(), response.message());
                    }
                } finally {
                    // Closing in finally releases the connection even when the callback throws.
                    response.close();
                }
            }
        });
    }
}
