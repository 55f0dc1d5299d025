// Stand-in for HiFlying SmartLink's SmartLinkedModule: a Wi-Fi module that answered, with its MAC and IP.
package com.hiflying.smartlink;

public class SmartLinkedModule {
    private final String mac;
    private final String moduleIP;

    public SmartLinkedModule(String mac, String moduleIP) {
        this.mac = mac;
        this.moduleIP = moduleIP;
    }

    public String getMac() {
        return mac;
    }

    public String getModuleIP() {
        return moduleIP;
    }

    @Override
    public String toString() {
        return "SmartLinkedModule{" + mac + "@" + moduleIP + "}";
    }
}
