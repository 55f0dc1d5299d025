package com.fq.android.fangtai.configure;

import com.fq.android.fangtai.http.CoreUrls;

/**
 * The addresses of the server calls: one CoreUrls, built on first use from the SystemVariable
 * bases then current.
 */
public class Constants {
    private static CoreUrls coreUrls;

    private Constants() {
    }

    public static synchronized CoreUrls getCoreUrls() {
        if (coreUrls == null) {
            coreUrls = new CoreUrls();
        }
        return coreUrls;
    }
}
