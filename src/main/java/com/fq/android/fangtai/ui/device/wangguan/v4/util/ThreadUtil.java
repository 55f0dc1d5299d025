package com.fq.android.fangtai.ui.device.wangguan.v4.util;

import android.os.Looper;

/**
 * Which thread the gateway tasks run on.
 */
public class ThreadUtil {
    public static boolean currentThreadIsMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
