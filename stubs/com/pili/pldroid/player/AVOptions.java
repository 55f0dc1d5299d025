// Stand-in for the PLDroidPlayer (Qiniu) player options. No decoder runs here, so none is kept.
package com.pili.pldroid.player;

public class AVOptions {

    public void setInteger(String key, int value) {
    }
}
