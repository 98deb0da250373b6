/*
 * Static entry point that builds and sends requests. Each call first merges the session fields
 * from addParams into the caller's map. GET calls then encode the map into the query string, while
 * POST and upload calls attach it with setParams, and doRequest sends the request at once. Three
 * base strings select the target: BASE_URL from init, BASE_URL_TK_base, and BASE_URL_TK, which
 * adds "/app". init must run first, or all three stay empty.
 */
package com.braviro.wzjy.student.net;

import android.text.TextUtils;

import com.lib.utils.AppLog;
import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.StuApplication;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class NSHttpClent {

    private static String Tag = NSHttpClent.class.getSimpleName();

    private static String BASE_URL = "";

    public static String BASE_URL_TK_base = "";

    private static String BASE_URL_TK = "";

    public static void init(String baseUrl) {
        BASE_URL = baseUrl;
        if (Constants.DEBUG) {
            BASE_URL_TK_base = "http://exam-host.example/esApi";
        } else {
            BASE_URL_TK_base = "http://exam-host.example/esApi";
        }
        // BASE_URL_TK is always BASE_URL_TK_base plus "/app". The FromTK methods use it, while
        // getFromTK2 and uploadFiles use the base without the suffix.
        BASE_URL_TK = BASE_URL_TK_base + "/app";
    }

    public static NSRequest get(Map<String, String> pamas, String url, NSCallback callback) {
        String queryUrl = buildUrl(url, addParams(pamas));
        NSRequest request = new DefaultRequest(NSRequest.RequestMethod.GET, BASE_URL + queryUrl, callback);
        return request.doRequest();
    }

    public static NSRequest getFromTK(Map<String, String> pamas, String url, NSCallback callback) {
        String queryUrl = buildUrl(url, addParams(pamas));
        NSRequest request = new DefaultRequest(NSRequest.RequestMethod.GET, BASE_URL_TK + queryUrl, callback);
        return request.doRequest();
    }


    public static NSRequest getUpdate(Map<String, String> pamas, String url, NSCallback callback) {
        String queryUrl = buildUrl(url, addParams(pamas));
        // Ignores init: the update host is fixed, so the result does not depend on BASE_URL.
        NSRequest request = new DefaultRequest(NSRequest.RequestMethod.GET, "http://update-host.example/" + queryUrl, callback);
        return request.doRequest();
    }

    public static NSRequest getFromTK2(Map<String, String> pamas, String url, NSCallback callback) {
        String queryUrl = buildUrl(url, addParams(pamas));
        NSRequest request = new DefaultRequest(NSRequest.RequestMethod.GET, BASE_URL_TK_base + queryUrl, callback);
        return request.doRequest();
    }



    public static NSRequest post(Map<String, String> pamas, String url, NSCallback callback) {
        Map<String, String> map = addParams(pamas);
        NSRequest request = new DefaultRequest(NSRequest.RequestMethod.POST, BASE_URL + url, callback);
        request.setParams(map);
        return request.doRequest();
    }

    public static NSRequest postFromTK(Map<String, String> pamas, String url, NSCallback callback) {
        Map<String, String> map = addParams(pamas);
        NSRequest request = new DefaultRequest(NSRequest.RequestMethod.POST, BASE_URL_TK + url, callback);
        request.setParams(map);
        return request.doRequest();
    }

    /**
     * Unlike post, this takes url first. The request is marked POST_JSON, and how that body is
     * encoded is left to DefaultRequest.
     */
    public static NSRequest postJson(String url, Map<String, String> pamas, NSCallback callback) {
        Map<String, String> map = addParams(pamas);
        NSRequest request = new DefaultRequest(NSRequest.RequestMethod.POST_JSON, BASE_URL + url, callback);
        request.setParams(map);
        return request.doRequest();
    }

    public static NSRequest upload(String url, Map<String, String> pamas, File file, NSCallback callback) {
        Map<String, String> map = addParams(pamas);
        NSRequest request = new MultipartRequest(NSRequest.RequestMethod.POST, BASE_URL + url, file, callback);
        request.setParams(map);
        return request.doRequest();
    }

    public static NSRequest uploadFromTK(String url, Map<String, String> pamas, File file, NSCallback callback) {
        Map<String, String> map = addParams(pamas);
        NSRequest request = new MultipartRequest(NSRequest.RequestMethod.POST, BASE_URL_TK + url, file, callback);
        request.setParams(map);
        return request.doRequest();
    }

    public static NSRequest uploadFiles(String url, Map<String, String> pamas, List<File> file, NSCallback callback) {
        Map<String, String> map = addParams(pamas);
        NSRequest request = new MultipartRequest(NSRequest.RequestMethod.POST, BASE_URL_TK_base + url, file, callback);
        request.setParams(map);
        return request.doRequest();
    }


    public static void download(String url, File target, FileDownloadCallback listener) {
        // An empty url or a null target returns without calling any listener method, so the caller
        // gets no onFailure.
        if (TextUtils.isEmpty(url) || target == null) {
            return;
        }
        FileDownloadTask downloadTask = new FileDownloadTask(url, target, listener);
        downloadTask.execute();
    }

    /**
     * Mutates and returns the caller's map, so the map must be non-null and mutable; these five
     * keys overwrite any caller values with the same names. userType is always "0", and
     * loginNameCommon falls back to "" when no login name is stored.
     */
    public static Map<String, String> addParams(Map<String, String> pamas) {
        pamas.put("userId", SharedPreferencesUtil.getToken(StuApplication.getInstance().getApplicationContext()));
        pamas.put("classId", SharedPreferencesUtil.getClassId(StuApplication.getInstance().getApplicationContext()));
        pamas.put("schoolcode", SharedPreferencesUtil.getSchoolcode(StuApplication.getInstance().getApplicationContext()));
        pamas.put("userType", "0");
        String loginName = SharedPreferencesUtil.getString(StuApplication.getInstance().getApplicationContext(),
                "key_login_name", "");
        pamas.put("loginNameCommon", loginName);
        return pamas;
    }


    /**
     * Example: url "a/b" with {userId=5} gives "a/b?userId=5&", keeping the trailing '&'. Keys and
     * values are UTF-8 form-encoded, so a space becomes '+', and pairs follow the map's iteration
     * order. If any step throws, such as encoding a null value, the whole query is dropped and the
     * bare url is returned.
     */
    private static String buildUrl(String url, Map<String, String> pamas) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : pamas.entrySet()) {
                sb.append(URLEncoder.encode(entry.getKey(), "utf-8"));
                sb.append('=');
                sb.append(URLEncoder.encode(entry.getValue(), "utf-8"));
                sb.append('&');
            }
            return url + "?" + sb.toString();

        } catch (Exception e) {
            AppLog.e(Tag, e.getMessage());
        }
        return url;
    }
}
