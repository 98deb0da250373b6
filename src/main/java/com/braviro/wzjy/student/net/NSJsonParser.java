/*
 * Turns a raw JSON reply into callback calls. It reads the status and code envelope with fastjson,
 * then dispatches on the runtime type of data, converting an object, or each element of an array,
 * to the target class. Success requires status or code to be 200, and a toast shows the reply's
 * message on most paths. Parse errors and null access end in onFail(-1, "").
 */
package com.braviro.wzjy.student.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonSyntaxException;
import com.lib.utils.AppTips;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于解析接口返回的JSON字符串
 *
 */
class NSJsonParser {


    public static final String TAG = NSJsonParser.class.getSimpleName();


    public <T> void parse(String result, Class<T> target, NSCallback<T> callback, Context context) {
        try {
            JsonResponse json = JSONObject.parseObject(result, JsonResponse.class);
            // code defaults to 3333, so a reply without a code field succeeds only on status 200.
            // A reply that parses to null throws NullPointerException here, which is caught below.
            if (json.getStatus() == 200 || json.getCode() == 200) {
                if (target == null) {
                    Log.w(TAG, "null parse class");
                    AppTips.showToast(context, json.getMsg());
                    callback.onSuccess(null);
                } else {
                    if (json.getData() == null) {
                        Log.w(TAG, result);
                        AppTips.showToast(context, json.getMsg());
                        callback.onSuccess(null);
                    } else if (json.getData() instanceof JSONArray) {
                        JSONArray array = (JSONArray) json.getData();
                        List<T> list = new ArrayList<>();
                        // Each element is reserialized and parsed as target, so an array of 3
                        // objects yields a 3-item list passed along with its size.
                        for (int i = 0; i < array.size(); i++) {
                            list.add(JSONObject.parseObject(JSONObject.toJSONString(array.get(i)), target));
                        }
                        AppTips.showToast(context, json.getMsg());
                        callback.onSuccess(list, list.size());
                    } else if (json.getData() instanceof JSONObject) {
                        callback.onSuccess(JSONObject.parseObject(JSONObject.toJSONString(json.getData()), target));
                        AppTips.showToast(context, json.getMsg());
                    } else if (json.getData() instanceof String) {
                        if (TextUtils.isEmpty(json.getData().toString())) {
                            callback.onSuccess(null);
                        } else {
                            // A non-empty string payload goes to the two-argument onSuccess with a
                            // null second argument, not to the single-object form.
                            callback.onSuccess(json.getData().toString(), null);
                        }
                        AppTips.showToast(context, json.getMsg());

                    } else {
                        // Numbers, booleans and other payload types are not converted; the
                        // callback gets null and no toast appears.
                        callback.onSuccess(null);
                    }
                }
            } else {
                AppTips.showToast(context, json.getMsg());
                // Reports status, not code, so a failing reply that has only code set passes
                // status at its default of 0.
                callback.onFail(json.getStatus(), "");
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Log.e(TAG, "解析异常");
            callback.onFail(-1, "");
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onFail(-1, "");
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.e(TAG, "解析异常");
            callback.onFail(-1, "");
        }

    }


    static class JsonResponse {
        int status;
        String msg;
        String message;
        /**
         * mustShow is 0 unless the reply sets it, so message is hidden by default.
         */
        int mustShow = 0;

        public int getMustShow() {
            return mustShow;
        }

        public void setMustShow(int mustShow) {
            this.mustShow = mustShow;
        }

        int code = 3333;

        Object data;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Prefers msg. When msg is empty, returns message only if mustShow is 1, otherwise "".
         * Example: msg "", message "done", mustShow 0 gives "".
         */
        public String getMsg() {
            if (TextUtils.isEmpty(msg)) {
                if (mustShow == 1) {
                    return message;
                } else {
                    return "";
                }
            } else {
                return msg;
            }
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
