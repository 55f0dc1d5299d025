// Stand-in for the PLDroidPlayer (Qiniu) listener for player errors.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
