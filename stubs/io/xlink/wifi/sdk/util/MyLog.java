// Stand-in for the Xlink Wi-Fi SDK's MyLog: SDK logging, printed only when the setting fangtai.xlink.debug is true.
package io.xlink.wifi.sdk.util;

import io.xlink.wifi.sdk.config.SdkConfig;

public class MyLog {
    public static void e(String tag, String msg) {
        if (SdkConfig.debug) {
            System.err.println(tag + ": " + msg);
        }
    }
}
