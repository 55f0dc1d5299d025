// Stand-in for the PLDroidPlayer (Qiniu) listener for video size changes.
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
