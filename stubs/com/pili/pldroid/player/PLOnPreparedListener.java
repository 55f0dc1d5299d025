// Stand-in for the PLDroidPlayer (Qiniu) listener for a prepared stream.
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
