// Stand-in for the Xlink Wi-Fi SDK's SdkConfig: resend timing, and where the appliance on this machine listens.
package io.xlink.wifi.sdk.config;

import java.net.InetSocketAddress;

public class SdkConfig {
    /** Milliseconds between resends of an unanswered packet. */
    public static int resendInterval = 2000;
    public static int maxResendCount = 3;
    /** Pipe timeouts in a row before the device is reconnected. */
    public static int maxTimeoutCount = 5;
    public static boolean debug = Boolean.getBoolean("fangtai.xlink.debug");

    /** Setting (system property) with the appliance's UDP address, host:port; it also answers the SDK login. */
    public static final String APPLIANCE = "fangtai.appliance";
    public static final int DEFAULT_PORT = 5987;

    public static InetSocketAddress applianceAddress() {
        String value = System.getProperty(APPLIANCE, "127.0.0.1:" + DEFAULT_PORT).trim();
        int colon = value.lastIndexOf(':');
        String host = colon < 0 ? value : value.substring(0, colon);
        int port = colon < 0 ? DEFAULT_PORT : Integer.parseInt(value.substring(colon + 1));
        return new InetSocketAddress(host, port);
    }
}
