/*
 * Contract for a request: callers set params and headers, then doRequest sends it and returns a
 * request handle.
 */
package com.braviro.wzjy.student.net;

import java.util.Map;

public interface NSRequest {

    public enum RequestMethod {

        GET,
        POST,
        POST_JSON,
        POST_FILE

    }


    void setParams(Map<String, String> params);


    void setHeaders(Map<String, String> headers);


    NSRequest doRequest();


}
