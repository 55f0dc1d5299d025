package com.fq.android.fangtai;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.fq.android.fangtai";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String FLAVOR = "huawei";
    public static final int VERSION_CODE = 466;
    public static final String VERSION_NAME = "4.6.6";
}
