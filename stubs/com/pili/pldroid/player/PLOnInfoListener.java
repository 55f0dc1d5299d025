// Stand-in for the PLDroidPlayer (Qiniu) listener for player info events.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_CONNECTED = 200;

    void onInfo(int what, int extra);
}
