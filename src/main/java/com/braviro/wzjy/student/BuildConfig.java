package com.braviro.wzjy.student;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.braviro.wzjy.student";
    public static final String FLAVOR = "wzjy";
    public static final int VERSION_CODE = 59;
    public static final String VERSION_NAME = "1.4.8";
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
