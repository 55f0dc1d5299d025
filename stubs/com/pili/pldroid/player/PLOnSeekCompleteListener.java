// Stand-in for the PLDroidPlayer (Qiniu) listener for a finished seek.
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
