// Stand-in for the PLDroidPlayer (Qiniu) listener for decoded video frames.
package com.pili.pldroid.player;

public interface PLOnVideoFrameListener {
    void onVideoFrameAvailable(byte[] data, int size, int width, int height, int format, long ts);
}
