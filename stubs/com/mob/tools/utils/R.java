// Stand-in for Mob's tools helper R.getCachePath: a folder (with a trailing slash) under the app's cache dir.
package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

public class R {

    private R() {
    }

    public static String getCachePath(Context context, String category) {
        File dir = category == null ? context.getCacheDir() : new File(context.getCacheDir(), category);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}
