// Stand-in for HiFlying SmartLink's ISmartLinker: hands SSID and password to Wi-Fi modules and reports the ones
// that join.
package com.hiflying.smartlink;

import android.content.Context;

public interface ISmartLinker {
    void setOnSmartLinkListener(OnSmartLinkListener listener);

    void start(Context context, String password, String... ssid) throws Exception;

    void stop();
}
