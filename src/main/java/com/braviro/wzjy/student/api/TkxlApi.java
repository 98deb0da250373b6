/*
 * Static calls for test-list and completion-status requests. Each builds a fresh field map and
 * passes it, with a path and the callback, to postFromTK, post or getFromTK inherited from
 * NSHttpClent.
 */
package com.braviro.wzjy.student.api;

import com.braviro.wzjy.student.model.tkxl.TkxlResp;
import com.braviro.wzjy.student.net.NSCallback;
import com.braviro.wzjy.student.net.NSHttpClent;

import java.util.HashMap;
import java.util.Map;

public class TkxlApi extends NSHttpClent {


    /**
     * Shorthand for the overload below with currentPage 1. Both fix pageSize at 100, so one page
     * holds at most 100 entries.
     */
    public static void getQBankCompleteDetal(String status,String date, NSCallback<TkxlResp> callback){
        Map<String,String> params = new HashMap<>();
        params.put("status",status);
        params.put("currentPage", "1");
        params.put("pageSize", "100");
        params.put("date",date);
        postFromTK(params, "/test/isOrNotFinishTest", callback);
    }

    /**
     * currentPage becomes a string by concatenation, so 3 is sent as "3".
     */
    public static void getQBankCompleteDetal(String status,String date,int currentPage, NSCallback<TkxlResp> callback){
        Map<String,String> params = new HashMap<>();
        params.put("status",status);
        params.put("currentPage", "" + currentPage);
        params.put("pageSize", "100");
        params.put("date",date);
        postFromTK(params, "/test/isOrNotFinishTest", callback);
    }

    public static void compeleteStatus(String status, NSCallback<Map> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("compeleteStatus", status);
        post(params, "/currs/compeleteStatus", callback);
    }

    public static void homeworkcompeleteStatus(String status, NSCallback<Map> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("compeleteStatus", status);
        post(params, "/currs/homeworkcompeleteStatus", callback);
    }

    /**
     * The paper id is sent under "paperPublishId", and the callback receives the response as a
     * String.
     */
    public static void startTest(String paperId,NSCallback<String> callback){
        Map<String,String> params = new HashMap<String, String>();
        params.put("paperPublishId",paperId);
        getFromTK(params,"/stu/startTest",callback);
    }
}
