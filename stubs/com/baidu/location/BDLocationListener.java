// Stand-in for the Baidu location SDK listener. onConnectHotSpotMessage came with a later SDK; listeners
// written for the earlier one (manager/BaiduLocationManager) leave it out, so it does nothing by default.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    default void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }
}
