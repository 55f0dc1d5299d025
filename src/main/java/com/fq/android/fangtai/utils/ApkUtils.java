package com.fq.android.fangtai.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version, compared with the server's by the update checks.
 */
public class ApkUtils {

    /**
     * The versionCode of this package, or 0 when the package manager does not know it.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
