/*
 * Holds one lazily created instance that caches the default display's metrics, both the app-usable
 * size and the real full-screen size, read when init is called. The getters return the cached
 * objects, so init must run first or they yield null and the ratio throws.
 */
package com.fq.android.fangtai.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

/**
 * Window工具类，记录公共窗口参数
 */
public class MWindowManager {

    private static final String TAG = "MWindowManager";

    private static MWindowManager sInstance;
    private DisplayMetrics mDisplayMetrics;
    private DisplayMetrics mRealDisplayMetrics;

    private MWindowManager() {
    }

    public static MWindowManager getInstance() {
        if (sInstance == null) {
            sInstance = new MWindowManager();
        }
        return sInstance;
    }


    public void init(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            Display display = manager.getDefaultDisplay();
            mDisplayMetrics = new DisplayMetrics();
            mRealDisplayMetrics = new DisplayMetrics();
            display.getMetrics(mDisplayMetrics);
            display.getRealMetrics(mRealDisplayMetrics);
        } else {
            Log.e(TAG, "MWindowManager init err !!");
        }
    }

    /**
     * Real height divided by real width; e.g. 2340 by 1080 gives about 2.17. The real metrics
     * include the system bars.
     */
    public float getWindowProportionValue() {
        float height = mRealDisplayMetrics.heightPixels;
        float width = Float.parseFloat("" + mRealDisplayMetrics.widthPixels);
        float proportion = height / width;
        return proportion;
    }

    public DisplayMetrics getDisplayMetrics() {
        return mDisplayMetrics;
    }

    public DisplayMetrics getRealDisplayMetrics() {
        return mRealDisplayMetrics;
    }
}
