// Stand-in for the PLDroidPlayer (Qiniu) listener for the end of playback.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
