// Stand-in for the Xlink Wi-Fi SDK's EventNotify: a message the Xlink cloud pushes to the app. There is no
// cloud here, so nothing raises one unless a test builds it.
package io.xlink.wifi.sdk.bean;

import java.util.Arrays;

public class EventNotify {
    public int messageType;
    public byte[] notifyData = new byte[0];

    @Override
    public String toString() {
        return "EventNotify{messageType=" + messageType + ", notifyData=" + Arrays.toString(notifyData) + "}";
    }
}
