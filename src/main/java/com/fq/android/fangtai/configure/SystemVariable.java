package com.fq.android.fangtai.configure;

/**
 * Server bases and app ids that CoreUrls and the http callers join into addresses.
 * <p>
 * Every base comes from one setting, the Java system property {@value #SETTING} (for example
 * "http://127.0.0.1:8700"), read once when this class is loaded; without it the bases point at
 * {@value #DEFAULT_SERVER} on this machine. Each base is the setting plus its own first path segment,
 * so the calls of the different servers cannot mix on the one host that answers them all.
 * SERVER__REAL_IP is the setting itself: the old logic layer and the business server's calls hang
 * directly under it.
 */
public class SystemVariable {

    public static final String SETTING = "fangtai.server";

    public static final String DEFAULT_SERVER = "http://127.0.0.1:8700";

    /** The setting without a trailing slash. */
    public static final String SERVER = trim(System.getProperty(SETTING, DEFAULT_SERVER));

    /**
     * 0 production, 1 test, anything else pre-release; CoreUrls and XlinkManage pick addresses by it.
     */
    public static int TYPE = 0;

    /** Business server: ads, home page, recipes lists, college, store, orders, comments. */
    public static String SERVER__REAL_IP = SERVER;

    /** Device cloud: tokens, homes, family, devices, messages (/v2/...). */
    public static String host = SERVER + "/cloud";

    /** Account proxy: login, register, verify codes, passwords. */
    public static String USER_SERVER_HOST = SERVER + "/account";

    /** Recipe and operate-position modules. */
    public static String RECIPES_SERVER = SERVER + "/recipes";

    /** Web pages shown in the web views. */
    public static String H5_HOST = SERVER + "/h5";

    public static String H5_SERVER_HOST = SERVER + "/h5";

    /** Health consultation server. */
    public static String HEALTH_SERVER = SERVER + "/health";

    /** Firmware upgrade server. */
    public static String OTA_DOMAIN = SERVER + "/ota";

    public static String RECIPES_APP_ID = "recipes";

    public static String OPERATE_APP_ID = "operate";

    public static String MANAGE_APP_ID = "manage";

    public static String COMPANY_ID = "fangtai";

    public static String ANDROID_NOTIFY_ID = "android";

    private static String trim(String base) {
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }
}
