// Stand-in for the AutoLayout AutoLayoutConifg: the screen size, and the design size the layouts'
// px values were drawn for, read like AutoLayout from the manifest <meta-data> "design_width" and
// "design_height". Without that meta-data the design size is the screen size (no scaling).
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();
    private boolean initialized;
    private int screenWidth;
    private int screenHeight;
    private int designWidth;
    private int designHeight;

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        setSizes(context.getResources().getDisplayMetrics());
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                designWidth = meta.getInt("design_width", designWidth);
                designHeight = meta.getInt("design_height", designHeight);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // keeps the screen size as the design size
        }
    }

    private void setSizes(DisplayMetrics dm) {
        screenWidth = designWidth = dm.widthPixels;
        screenHeight = designHeight = dm.heightPixels;
    }

    private void check() {
        if (screenWidth == 0) {
            setSizes(Resources.getSystem().getDisplayMetrics());
        }
    }

    public int getScreenWidth() {
        check();
        return screenWidth;
    }

    public int getScreenHeight() {
        check();
        return screenHeight;
    }

    public int getDesignWidth() {
        check();
        return designWidth;
    }

    public int getDesignHeight() {
        check();
        return designHeight;
    }
}
