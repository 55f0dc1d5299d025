// Stand-in for the PLDroidPlayer (Qiniu) DNS pre-resolving service: there is no CDN here, so nothing is resolved.
package com.pili.pldroid.player;

import android.content.Context;

import java.net.UnknownHostException;

public class PLNetworkManager {
    private static final PLNetworkManager INSTANCE = new PLNetworkManager();

    private PLNetworkManager() {
    }

    public static PLNetworkManager getInstance() {
        return INSTANCE;
    }

    public void startDnsCacheService(Context context, String[] domains) throws UnknownHostException {
    }
}
