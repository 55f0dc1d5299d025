// Stand-in for the Baidu location SDK options. The set location always carries its address, so these change nothing.
package com.baidu.location;

public class LocationClientOption {

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setAddrType(String addrType) {
    }
}
