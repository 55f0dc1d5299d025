// Stand-in for the PLDroidPlayer (Qiniu) listener for decoded audio frames.
package com.pili.pldroid.player;

public interface PLOnAudioFrameListener {
    void onAudioFrameAvailable(byte[] data, int size, int sampleRate, int channels, int dataWidth, long ts);
}
