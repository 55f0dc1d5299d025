// Stand-in for the Baidu wallet SDK's LogUtil (only d(String) is used): android.util.Log under the tag "LogUtil".
package com.baidu.wallet.core.utils;

import android.util.Log;

public class LogUtil {
    private LogUtil() {
    }

    public static void d(String msg) {
        Log.d("LogUtil", String.valueOf(msg));
    }
}
