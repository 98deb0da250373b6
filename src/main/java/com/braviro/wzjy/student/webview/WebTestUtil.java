/*
 * Builds file URLs into the bundled Vue page and opens them in WebSiteActivity. Each go method
 * picks a route constant and lets getBaseWeb append the class id, login name, school code and
 * token read from SharedPreferences. It then appends its own arguments joined by '&' and passes
 * the URL to WebSiteActivity.display. Arguments are concatenated as they are, without URL
 * encoding, so a null argument becomes the text "null".
 */
package com.braviro.wzjy.student.webview;

import android.content.Context;

import com.braviro.wzjy.student.StuApplication;
import com.braviro.wzjy.student.utils.SharedPreferencesUtil;

public class WebTestUtil {

    /**
     * Hash routes inserted right after index.html, ahead of the query string that getBaseWeb adds.
     */
    public static final String Url_zxcs = "#/paper";
    public static final String Url_stcs = "#/stuOnline";
    public static final String Url_ctj = "#/errorpaper"; //针对 错题集
    public static final String Url_bbdt = "#/stuwboard"; // 针对 白板答题
    public static final String Url_hdwd = "#/stuhdwd"; //针对 互动问答
    public static final String Url_ckda = "#/stuckda"; //针对 查看答案

    public static void goZXCS(Context context,String paperType,String paperId,String isAnswer){
        // With paperType "1", paperId "9" and isAnswer "0", the URL ends in
        // "...&userId=<token>&paperType=1&paperId=9&isAnswer=0".
        String weburl = getBaseWeb(Url_zxcs) + "&paperType="+paperType+"&paperId="+paperId+"&isAnswer="+isAnswer;

        WebSiteActivity.display(context, weburl);
    }

    public static void goSTCS(Context context,String paperType,String paperId,String isAnswer){
        String weburl = getBaseWeb(Url_stcs) + "&paperType="+paperType+"&paperId="+paperId+"&isAnswer="+isAnswer;

        WebSiteActivity.display(context, weburl);
    }

    public static void goCTJ(Context context,String paperType,String paperId,String questionId){
        String weburl = getBaseWeb(Url_ctj) + "&paperType="+paperType+"&paperId="+paperId+"&questionId="+questionId;

        WebSiteActivity.display(context, weburl);
    }

    public static void goHDWD(Context context,String isLive, String questionId, String broadId, String currid, String isInclass){
        // Parameters are written in a different order from the signature, with currId before
        // broadId, and the key is spelled currId.
        String weburl = getBaseWeb(Url_hdwd) +"&isLive="+isLive+"&questionId="+questionId+"&currId="+currid+"&broadId="+broadId+"&isInclass="+isInclass;
        WebSiteActivity.display(context, weburl);
    }

    public static void goCKDA(Context context,String questionId,String questionChildId){
        String weburl = getBaseWeb(Url_ckda) + "&questionId="+questionId+"&questionChildId="+questionChildId;

        WebSiteActivity.display(context, weburl);
    }

/**
     * 基准地址
     */
    public static String getBaseWeb(String actionurl) {
        // The query string follows the hash route, so every parameter sits inside the fragment;
        // userType is always 0, and userId carries the value returned by getToken.
        return "file:///android_asset/vue/index.html"+actionurl+"?classId="+ SharedPreferencesUtil.getClassId(StuApplication.getInstance().getApplicationContext())+"&loginNameCommon="+ SharedPreferencesUtil.getString(StuApplication.getInstance().getApplicationContext(),"key_login_name","")
                +"&userType=0"+"&schoolcode="+SharedPreferencesUtil.getSchoolcode(StuApplication.getInstance().getApplicationContext())+"&userId="+SharedPreferencesUtil.getToken(StuApplication.getInstance().getApplicationContext());
    }

}
