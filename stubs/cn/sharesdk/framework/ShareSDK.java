// Stand-in for the Mob ShareSDK entry point: no platform is configured here, so the list is empty.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
    }

    public static Platform[] getPlatformList() {
        return new Platform[0];
    }
}
