/*
 * Reads and writes strings in one private preferences file and stores objects there as fastjson
 * text. The token, class id and school code getters default to an empty string, and a non-empty
 * token counts as logged in.
 */
package com.braviro.wzjy.student.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.braviro.wzjy.student.Constants;
import com.braviro.wzjy.student.model.LoginInfoBean;

public class SharedPreferencesUtil {

    private static final String FILE_NAME = "wzjy_student";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply updates memory at once and writes the file in the background, so a read that
        // follows already sees the value.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getToken(Context context) {
        return getString(context, Constants.KEY_TOKEN, "");
    }

    public static String getClassId(Context context) {
        return getString(context, Constants.KEY_CLASSID, "");
    }

    public static String getSchoolcode(Context context) {
        return getString(context, Constants.KEY_SCHOOLCODE, "");
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static LoginInfoBean getLofinInfo(Context context) {
        LoginInfoBean bean = StringToJson(getString(context, Constants.USER_INFO, ""), LoginInfoBean.class);
        // Never returns null: when no user info is stored, an empty LoginInfoBean comes back.
        return bean == null ? new LoginInfoBean() : bean;
    }

    public static <T> T StringToJson(String json, Class<T> clazz) {
        // Null or empty text gives null without a parse attempt.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    public static String JsonToString(Object object) {
        return JSON.toJSONString(object);
    }
}
