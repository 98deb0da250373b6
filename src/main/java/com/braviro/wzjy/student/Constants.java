/*
 * Holds app-wide settings: the server host and API base URL, which initDebug fills in at run time,
 * plus fixed codes, labels, storage keys, regex separators and fragment ids shared across screens.
 */
package com.braviro.wzjy.student;

public class Constants {
    public static boolean DEBUG;
    public static String API_BASE_HOST;
    public static String API_BASE_URL;

    public static void initDebug(boolean debug) {
        DEBUG = debug;
        if (DEBUG) {

        }
        API_BASE_HOST = "http://school-app.example";

        API_BASE_URL = API_BASE_HOST + (DEBUG ? "/a/app" : "/testtest/a/app");
    }

    public static final String SEARCH_TYPE_JIANJIE = "0";
    public static final String SEARCH_TYPE_KCLB = "1";
    public static final String SEARCH_TYPE_PJLB = "2";
    public static final String SEARCH_TYPE_GGLB = "3";
    public static final String SEARCH_TYPE_BJLB = "4";
    public static final String SEARCH_TYPE_SZLB = "5";
    /**
     * Index 0 holds an empty string, so the three labels sit at indexes 1 to 3.
     */
    public static final String[] QUESTION_TYPES = new String[]{"", "选择题", "判断题", "问答题"};
    public static final String[] TEST_STATUS = new String[]{"未完成", "已完成", "已批改"};
    public final static int VN = 1;
    /**
     * Both separators are regexes with their parentheses and asterisks escaped, so String.split
     * matches the literal text, such as "(*!#!*)", instead of reading it as a group.
     */
    public static final String get_label_separator = "\\(\\*!#!\\*\\)";
    public static final String get_option_separator = "\\(#!\\*!#\\)";
    public static final String CLIENT_TYPE = "A";
    public static final String USER_INFO = "user_info";
    public static final String KEY_TOKEN = "key_token";
    public static final String KEY_CLASSID = "key_classid";
    public static final String KEY_LOGIN_NAME = "key_login_name";
    public static final String KEY_SCHOOLCODE = "key_schoolcode";
    public static final String KEY_TK_TOKEN = "key_tk_token";
    public static final String KEY_WEB_URL = "key_web_url";
    public static final int PageSize = 20;
    public static final String BASE_FOLDER = "/qkl";
    public final static int REQUEST_LOGIN = 1009;
    public static final int FRAGMENT_KQYX = 1;
    public static final int FRAGMENT_FX = 2;
    public static final int FRAGMENT_ZY = 3;
    public static final int FRAGMENT_BJ = 4;
    public static final int FRAGMENT_ZB = 5;
    public static final int FRAGMENT_ZZXX = 6;
    public static final int FRAGMENT_TKXL = 7;
    public static final int FRAGMENT_WD = 8;
    public static final int FRAGMENT_DATI = 9;



}
